/*
 * Creates DirtyWordManager's shared SensitiveWordFilter on first run and adds the given words to
 * it. Each later run adds to that same filter rather than building a new one.
 */
package app.data;

import app.util.SensitiveWordFilter;

import java.util.List;

class WordFilterUpdateTask implements Runnable {
    final DirtyWordManager owner;
    final List words;

    WordFilterUpdateTask(DirtyWordManager owner, List words) {
        this.owner = owner;
        this.words = words;
    }

    @Override
    public void run() {
        if (DirtyWordManager.wordFilter == null) {
            DirtyWordManager.wordFilter = new SensitiveWordFilter();
        }

        DirtyWordManager.wordFilter.addWords(words);
    }

}
