/*
 * Callback that UmengManager passes to every tag operation; onMessage has an empty body, so tag
 * results are not acted on.
 */
package app.util;

import com.umeng.common.inter.ITagManager;
import com.umeng.message.tag.TagManager;

class TagCallback implements TagManager.TCallBack {
    final UmengManager owner;

    TagCallback(UmengManager owner) {
        this.owner = owner;
    }

    @Override
    public void onMessage(boolean isSuccess, ITagManager.Result result) {

    }
}
