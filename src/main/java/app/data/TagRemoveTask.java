/*
 * Removes one "telrorio"-prefixed tag from the push tags and from the in-memory list, creating an
 * empty list first when none exists. For example, tag "12" becomes "telrorio12".
 */
package app.data;

import app.util.UmengManager;

import java.util.ArrayList;

class TagRemoveTask implements Runnable {
    final TelrorioTagManager owner;
    final String tag;

    TagRemoveTask(TelrorioTagManager owner, String tag) {
        this.owner = owner;
        this.tag = tag;
    }

    @Override
    public void run() {
        if (owner.tagList == null) {
            owner.tagList = new ArrayList<>();
        }

        // 未发现的话，也移除（确保移除tag）
        String targetTag = "telrorio" + tag;
        UmengManager.getInstance().removeTags(targetTag);

        if (owner.tagList.contains(targetTag)) {
            owner.tagList.remove(targetTag);
        }
    }
}
