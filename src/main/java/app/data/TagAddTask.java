package app.data;

import app.util.UmengManager;

import java.util.ArrayList;

class TagAddTask implements Runnable {
    final TelrorioTagManager owner;
    final String tag;

    TagAddTask(TelrorioTagManager owner, String tag) {
        this.owner = owner;
        this.tag = tag;
    }

    @Override
    public void run() {
        if (owner.tagList == null) {
            owner.tagList = new ArrayList<>();
        }

        // Tags carry the "telrorio" prefix. Duplicates are skipped, so the push service gets each tag
        // only once.
        String targetTag = "telrorio" + tag;

        if (!owner.tagList.contains(targetTag)) {
            owner.tagList.add(targetTag);
            UmengManager.getInstance().addTags(new String[]{targetTag});
        }
    }
}
