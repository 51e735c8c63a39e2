/*
 * Fills the tag list when it is null or empty: first from the stored "friend_tag" entry, and
 * otherwise by requesting it, with TagCallback passing a successful reply on to saveTags. Loading
 * from the store only sets the fields and does not add the tags to the push service.
 */
package app.data;

import app.api.ApiRequests;
import app.common.ListUtil;
import com.pelletia.jiuwei.bean.TelrorioTags;

class TagLoadTask implements Runnable {
    final TelrorioTagManager owner;

    TagLoadTask(TelrorioTagManager telrorioTagManager) {
        this.owner = telrorioTagManager;
    }

    @Override
    public void run() {
        if (ListUtil.isEmpty(owner.tagList)) {
            Object cachedResult = TelrorioTagManager.cacheStore.get("friend_tag");
            if (cachedResult != null && cachedResult instanceof TelrorioTags) {
                owner.telrorioTags = (TelrorioTags) cachedResult;
                owner.tagList = owner.telrorioTags.getDatalist();
            } else {
                ApiRequests.getFriendTelrorioTags().execute(new TagCallback(this, TelrorioTags.class));
            }
        }
    }
}
