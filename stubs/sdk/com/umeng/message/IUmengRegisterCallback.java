// Stand-in for the Umeng push SDK: callback of PushAgent.register, given the device token.
package com.umeng.message;

public interface IUmengRegisterCallback {

    void onSuccess(String deviceToken);

    void onFailure(String s, String s1);
}
