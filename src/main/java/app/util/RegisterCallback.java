package app.util;

import com.umeng.common.UmLog;
import com.umeng.message.IUmengRegisterCallback;

class RegisterCallback implements IUmengRegisterCallback {
    final UmengManager owner;

    RegisterCallback(UmengManager owner) {
        this.owner = owner;
    }

    /**
     * Every successful registration adds systemMessageTag, whatever AppPrefs.noticeOpen holds.
     */
    @Override
    public void onSuccess(String deviceToken) {
        UmLog.i("UMengUtils","device token: " + deviceToken);
        owner.addTags("systemMessageTag");
    }

    @Override
    public void onFailure(String s, String s1) {
    }
}
