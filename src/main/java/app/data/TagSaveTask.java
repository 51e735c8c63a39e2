package app.data;

import app.common.ListUtil;
import app.util.UmengManager;
import com.pelletia.jiuwei.application.AppPrefs;
import com.pelletia.jiuwei.bean.TelrorioTags;

class TagSaveTask implements Runnable {
    final TelrorioTagManager owner;
    final TelrorioTags tags;

    TagSaveTask(TelrorioTagManager owner, TelrorioTags tags) {
        this.owner = owner;
        this.tags = tags;
    }

    @Override
    public void run() {
        // The tags are stored without an expiry argument, unlike the timed caches.
        TelrorioTagManager.cacheStore.put("friend_tag", tags);
        owner.telrorioTags = tags;

        // 先设置为"systemMessageTag"，确保至少能收到系统messageTag
        UmengManager.getInstance().updateTags("systemMessageTag");

        // Each tag is added on top of systemMessageTag only when the list is non-empty and the
        // telrorio notice preference is on.
        owner.tagList = tags.getDatalist();

        // 标签存在且友播提醒开启的状况，需要将标签加入到友盟中
        // 否则只用"systemMessageTag"
        if (!ListUtil.isEmpty(owner.tagList)
                && AppPrefs.noticeTelrorioOpen.get()) {
            UmengManager.getInstance()
                    .addTags(owner.tagList.toArray(new String[owner.tagList.size()]));
        }
    }
}
