/*
 * Handles the tag request started by TagLoadTask. A status-200 result goes to the owning
 * TelrorioTagManager's saveTags; null results and other statuses are dropped here.
 */
package app.data;

import app.misc.JsonCallback;
import com.pelletia.jiuwei.bean.TelrorioTags;

import java.lang.reflect.Type;

class TagCallback extends JsonCallback {
    final TagLoadTask owner;

    TagCallback(TagLoadTask manager, Type type) {
        super(type);
        this.owner = manager;
    }

    @Override
    public void onResponse(Object object, int id) {
        deliverTags((TelrorioTags) object, id);
    }

    public void deliverTags(TelrorioTags tags, int id) {
        if (tags != null && tags.getStatus() == 200) {
            owner.owner.saveTags(tags);
        }
    }
}
