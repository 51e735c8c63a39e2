/*
 * Login screen with Facebook, Twitter, Google+ and plain login buttons plus a link to a web page.
 * A third-party button authorizes the ShareSDK platform: any stored account is dropped and the
 * user profile is requested. The platform answers through onComplete, onError or onCancel on this
 * activity, which store the profile fields and forward MSG_COMPLETE, MSG_ERROR or MSG_CANCEL to a
 * WelcomeLoginHandler. requestThirdPartyLogin sends the collected id, name, icon and token to the
 * server with UserInfoCallback5, which reports through onLoginSuccess or onLoginFailure.
 */
package com.pelletia.jiuwei.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.framework.ShareSDK;

import app.api.ApiRequests;
import app.misc.MapHandler;

import com.pelletia.jiuwei.R;
import com.pelletia.jiuwei.application.MyApplication;
import com.pelletia.jiuwei.bean.UserInfoResult;

import java.util.HashMap;

public class WelcomeLoginActivity extends BaseActivity implements PlatformActionListener {

    /**
     * Message codes sent to handler for a cancelled, failed or completed profile request.
     */
    private static final int MSG_CANCEL = 2;
    private static final int MSG_ERROR = 3;
    private static final int MSG_COMPLETE = 4;

    private RelativeLayout facebookLayout;
    RelativeLayout loadingLayout;
    private RelativeLayout twitterLayout;
    private RelativeLayout googlePlusLayout;
    private RelativeLayout loginLayout;
    private TextView webViewLink;

    private MapHandler mapHandler;

    public void setMapHandler(MapHandler mapHandler) {
        this.mapHandler = mapHandler;
    }

    Boolean dataReady = true;
    /**
     * When true, onResume schedules ShowProgressRunnable2 after 500 ms and clears the flag.
     */
    Boolean pendingLogin = false;
    /**
     * Profile fields filled in onComplete and sent by requestThirdPartyLogin; they start empty.
     */
    private String loginType = "";
    private String userId = "";
    private String userName = "";
    private String userIcon = "";
    private String token = "";

    Handler handler = new WelcomeLoginHandler(this);
    /**
     * Time of the last back press that showed the quit hint; starting at 0 means the first press
     * always shows the hint.
     */
    private long lastBackTime = 0;

    /**
     * Lets code outside the class reach the private authorizePlatform.
     */
    static void authorize(WelcomeLoginActivity activity, Platform platform) {
        activity.authorizePlatform(platform);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // A failed SDK init is only printed, so the screen is still built and shown.
            ShareSDK.initSDK(this, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        setContentView(R.layout.activity_welcome_login);
        initViews();
        bindListeners();
    }

    private void bindListeners() {
        facebookLayout.setOnClickListener(new FacebookLoginClickListener(this));
        twitterLayout.setOnClickListener(new TwitterLoginClickListener(this));
        googlePlusLayout.setOnClickListener(new GooglePlusLoginClickListener(this));
        loginLayout.setOnClickListener(new LoginClickListener(this));
        webViewLink.setOnClickListener(new OpenWebViewClickListener(this));
    }

    private void authorizePlatform(Platform platform) {

        // A null platform is ignored.
        if (platform != null) {
            if (platform.isValid()) {
                // A valid stored account is removed first, so each attempt authorizes again
                // instead of reusing the old session.
                platform.removeAccount(true);
            }
            platform.setPlatformActionListener(this);
            platform.SSOSetting(false);
            // showUser(null) requests the signed-in user's own profile; its result arrives as
            // ACTION_USER_INFOR in the callbacks below.
            platform.showUser(null);
        }
    }

    private void initViews() {
        loadingLayout = (RelativeLayout) findViewById(R.id.loading_layout);
        facebookLayout = (RelativeLayout) findViewById(R.id.button_facebook);
        twitterLayout = (RelativeLayout) findViewById(R.id.button_twitter);
        googlePlusLayout = (RelativeLayout) findViewById(R.id.button_googleplus);
        loginLayout = (RelativeLayout) findViewById(R.id.button_login);
        webViewLink = (TextView) findViewById(R.id.text_web_hint);
    }

    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
        // Only the profile action is handled; other actions are ignored.
        if (action == Platform.ACTION_USER_INFOR) {
            PlatformDb platDB = platform.getDb(); // 获取平台数据DB
            userId = platDB.getUserId();
            userName = platDB.getUserName();
            userIcon = platDB.getUserIcon();
            String platformName = platDB.getPlatformNname();
            if ("Facebook".equals(platformName)) {
                this.loginType = "";
            } else if ("GooglePlus".equals(platformName)) {
                this.loginType = "";
            } else if ("Twitter".equals(platformName)) {
                this.loginType = "";
            }
            dataReady = true;
            token = platDB.getToken();
            // Completion is handed to the handler as a message rather than handled inside this
            // callback.
            handler.sendMessage(handler.obtainMessage(MSG_COMPLETE));
        }
    }

    protected void requestThirdPartyLogin() {
        loadingLayout.setVisibility(View.VISIBLE);
        // Loading becomes visible before the request; onLoginSuccess hides it again.
        ApiRequests.thirdPartyLogin(loginType, userId, userName, userIcon, token).execute(new UserInfoCallback5(this));
    }

    protected void onLoginSuccess(UserInfoResult result) {
        // Tracked instances of this class are finished, then MainActivity starts and this instance
        // finishes itself.
        MyApplication.getInstance().finishActivityByClass(WelcomeLoginActivity.class);
        loadingLayout.setVisibility(View.GONE);

        startActivity(new Intent(this, MainActivity.class));
        WelcomeLoginActivity.this.finish();
    }

    protected void onLoginFailure(UserInfoResult result) {
        // Falls back to the generic third-party login error when the server sends no message.
        showToast(result.getMessage() == null ? getString(R.string.error_third_login) : result.getMessage());
    }

    @Override
    public void onError(Platform platform, int action, Throwable t) {
        if (action == Platform.ACTION_USER_INFOR) {
            handler.sendMessage(handler.obtainMessage(MSG_ERROR));
            // The account is removed after a failed or cancelled profile request, so the next
            // attempt starts fresh.
            platform.removeAccount();
        }
        // The throwable is printed for every action, not only the profile one.
        t.printStackTrace();
    }

    @Override
    public void onCancel(Platform platform, int action) {
        if (action == Platform.ACTION_USER_INFOR) {
            handler.sendMessage(handler.obtainMessage(MSG_CANCEL));
            platform.removeAccount();
        }
    }

    /**
     * The new Handler uses the calling thread's looper, the main one when called from onResume,
     * and runs ShowProgressRunnable2 after the delay in milliseconds.
     */
    private void retryLoginAfter(long duration) {
        Handler handler = new Handler();
        Runnable loginTask = new ShowProgressRunnable2(this);
        handler.postDelayed(loginTask, duration);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A pending login is retried 500 ms after resuming, and the flag is cleared so each
        // pending login is retried once.
        if (this.pendingLogin) {
            this.retryLoginAfter(500);
            this.pendingLogin = false;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled = false;
        // Only the first down event of a back press counts; repeats and the up event are still
        // consumed, so the default back action never runs.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if ((event.getAction() == KeyEvent.ACTION_DOWN) && (event.getRepeatCount() == 0)) {
                this.handleBackPress();
            }
            handled = true;
        }
        if (!handled) {
            handled = super.onKeyDown(keyCode, event);
        }
        return handled;
    }

    // Quits only on a second back press within 1.5 seconds
    private void handleBackPress() {
        long currentTime = System.currentTimeMillis();
        // Example: presses at 10000 and 11200 ms quit, since the gap of 1200 is not above 1500;
        // presses at 10000 and 12000 only show the hint again.
        if (currentTime - this.lastBackTime > 1500) {
            String message = this.getResources().getString(R.string.press_again_to_quit);
            this.showToast(message);
            this.lastBackTime = System.currentTimeMillis();
        } else {
            MyApplication.getInstance().finishAllActivities();
        }
    }
}
