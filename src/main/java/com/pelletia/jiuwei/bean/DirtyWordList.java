package com.pelletia.jiuwei.bean;

import java.util.List;

/**
 * Answer of getFilterWords: the words the chat filter masks.
 */
public class DirtyWordList extends BasicBean {
	private int status;
	private List<String> filterwords;

	public int getStatus() {
		return status;
	}

	public List<String> getFilterWords() {
		return filterwords;
	}
}
