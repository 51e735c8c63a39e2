/*
 * Resets the push tags to only "systemMessageTag", removes the stored "friend_tag" entry, empties
 * the in-memory list and drops the singleton, so the next getInstance starts fresh.
 */
package app.data;

import app.common.ListUtil;
import app.util.UmengManager;

class TagClearTask implements Runnable {
    final TelrorioTagManager owner;

    TagClearTask(TelrorioTagManager owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        UmengManager.getInstance().updateTags("systemMessageTag");
        TelrorioTagManager.cacheStore.remove("friend_tag");

        if (!ListUtil.isEmpty(owner.tagList)) {
            owner.tagList.clear();
        }

        TelrorioTagManager.instance = null;
    }
}
