/*
 * IUmengCallback held by UmengManager as pushCallback; its success and failure methods both have
 * empty bodies.
 */
package app.util;

import com.umeng.message.IUmengCallback;

class PushCallback implements IUmengCallback {
    final UmengManager owner;

    PushCallback(UmengManager owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess() {
    }

    @Override
    public void onFailure(String s, String s1) {

    }
}
