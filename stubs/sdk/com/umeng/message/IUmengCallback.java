// Stand-in for the Umeng push SDK: callback of a push switch operation.
package com.umeng.message;

public interface IUmengCallback {

    void onSuccess();

    void onFailure(String s, String s1);
}
