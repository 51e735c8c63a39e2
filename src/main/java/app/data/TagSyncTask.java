/*
 * Applies the notice setting to the push tags. When it is on, the in-memory tags are added; when
 * it is off, the tags are reset to only "systemMessageTag". With no tags loaded nothing is sent,
 * even when the setting is turned off.
 */
package app.data;

import app.common.ListUtil;
import app.util.UmengManager;

class TagSyncTask implements Runnable {
    final TelrorioTagManager owner;
    final boolean isOpen;

    TagSyncTask(TelrorioTagManager owner, boolean isOpen) {
        this.owner = owner;
        this.isOpen = isOpen;
    }

    @Override
    public void run() {
        if (!ListUtil.isEmpty(owner.tagList)) {
            String[] tags = owner.tagList.toArray(new String[owner.tagList.size()]);
            if (isOpen) { // 告知umeng tag
                UmengManager.getInstance().addTags(tags);
            } else { // 告知umeng 没有tag
                UmengManager.getInstance().updateTags("systemMessageTag");
            }
        }
    }
}
