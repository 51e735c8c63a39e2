/*
 * Base screen class that ties each activity to app-wide bookkeeping. onCreate registers it with
 * MyApplication and calls PushAgent.onAppStart, and onDestroy hands it back through
 * MyApplication.finishActivity. onResume and onPause report to MobclickAgent in matching pairs.
 * Subclasses and the callbacks in this package use the protected helpers to show short network,
 * server, timeout or custom toasts.
 */
package com.pelletia.jiuwei.ui.activity;

import android.os.Bundle;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;
import com.pelletia.jiuwei.R;
import com.pelletia.jiuwei.application.MyApplication;

import base.FrameActivity;

public class BaseActivity extends FrameActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pairs with the finishActivity call in onDestroy.
        MyApplication.getInstance().addActivity(this);
        PushAgent.getInstance(this).onAppStart();
    }

    protected void showNetworkError() {
        Toast.makeText(this, getString(R.string.txt_network_error), Toast.LENGTH_SHORT).show();
    }

    protected void showServerError() {
        Toast.makeText(this, getString(R.string.txt_server_error), Toast.LENGTH_SHORT).show();
    }

    protected void showTimeoutError() {
        Toast.makeText(this, getString(R.string.txt_timeout_error), Toast.LENGTH_SHORT).show();
    }

    protected void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume report is matched by the pause report in onPause below.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MyApplication.getInstance().finishActivity(this);
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }
}
