/*
 * Runnable posted by SearchSubmitClickListener that hides the soft keyboard for the search field
 * after the 100 ms delay.
 */
package com.pelletia.jiuwei.ui.activity;

class SearchKeyboardRunnable implements Runnable {
    final SearchSubmitClickListener owner;

    SearchKeyboardRunnable(SearchSubmitClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.hideKeyboard(owner.activity.searchEdit);
    }
}
