package app.util;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Replaces every listed word found in a text with one star per character. Where listed words
 * overlap at a position, the longest one is replaced.
 */
public class SensitiveWordFilter {
	private final Set<String> words = new HashSet<String>();
	private int maxLength;

	public synchronized void addWords(List<String> list) {
		if (list == null) {
			return;
		}
		for (String word : list) {
			if (word != null && word.length() > 0) {
				words.add(word);
				maxLength = Math.max(maxLength, word.length());
			}
		}
	}

	public synchronized String filter(String text) {
		if (text == null || words.isEmpty()) {
			return text;
		}
		StringBuilder result = new StringBuilder(text);
		int i = 0;
		while (i < text.length()) {
			int found = 0;
			for (int len = Math.min(maxLength, text.length() - i); len > 0; len--) {
				if (words.contains(text.substring(i, i + len))) {
					found = len;
					break;
				}
			}
			for (int j = i; j < i + found; j++) {
				result.setCharAt(j, '*');
			}
			i += Math.max(found, 1);
		}
		return result.toString();
	}
}
