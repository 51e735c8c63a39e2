/*
 * Callback that receives the ChatUser picked by whatever view reports a selection.
 */
package app.dialog;

import com.pelletia.jiuwei.bean.ChatUser;

public interface UserCallback {
    public void onUserSelected(ChatUser user);
}
