/*
 * Saves a UserInfo to the database on a pool thread for UserManager.setUserInfo. Any exception is
 * only printed, so a failed save is never reported to the caller.
 */
package app.data;

import com.pelletia.jiuwei.bean.UserInfo;
import com.pelletia.jiuwei.db.DaoManager;

class UserInfoSaveTask implements Runnable {
    final UserManager owner;
    final UserInfo userInfo;

    UserInfoSaveTask(UserManager manager, UserInfo userInfo) {
        this.owner = manager;
        this.userInfo = userInfo;
    }

    @Override
    public void run() {
        try {
            DaoManager.getInstance().getCachedDao().saveUserInfo(userInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
