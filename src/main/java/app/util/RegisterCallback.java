/*
 * Registration callback given to PushAgent.register by UmengManager; it logs the device token on
 * success and has an empty failure body.
 */
package app.util;

import com.pelletia.jiuwei.application.AppPrefs;
import com.umeng.common.UmLog;
import com.umeng.message.IUmengRegisterCallback;

class RegisterCallback implements IUmengRegisterCallback {
    final UmengManager owner;

    RegisterCallback(UmengManager owner) {
        this.owner = owner;
    }

    /**
     * A successful registration applies the saved notice preference again, as init does.
     */
    @Override
    public void onSuccess(String deviceToken) {
        UmLog.i("UMengUtils","device token: " + deviceToken);
        // Relies on init having set pushAgent, since the tag change goes through it.
        owner.setSystemMessageEnabled(AppPrefs.noticeOpen.get());
    }

    @Override
    public void onFailure(String s, String s1) {
    }
}
