/*
 * Shows a splash screen, loads system parameters from the server, and then routes the user onward.
 * onCreate binds the image view and calls requestSystemInfo. That method stores the saved token in
 * adUrl, fixes the language preference on first run and hands a SystemInfoCallback to
 * SystemInfoManager. Callback classes reach back through the static access$ bridges:
 * handleSystemInfo picks the splash delay and calls scheduleEnter, showUpdateDialog may offer a
 * new version, and downloadApk, updateProgress and installApk carry an update from download to
 * install. checkWhitelist separately sets the useWsSdk preference from a comma-separated level
 * list.
 */
package com.pelletia.jiuwei.ui.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import app.api.ApiRequests;
import app.core.DeviceInfo;
import app.core.ThreadPools;
import app.data.LevelResolver;
import app.data.SystemInfoManager;
import app.dialog.DialogHelper;
import app.imageloader.ImageLoader;
import app.util.AppUtils;
import app.util.FileUtil;

import com.pelletia.core.http.okhttp.OkHttpUtils;
import com.pelletia.jiuwei.R;
import com.pelletia.jiuwei.application.AppPrefs;
import com.pelletia.jiuwei.application.UserPrefs;
import com.pelletia.jiuwei.bean.SystemInfoResult;

import java.io.File;
import java.text.DecimalFormat;
import java.util.Locale;

/**
 * 欢迎界面
 * 
 */
public class SplashActivity extends BaseActivity {
    private String tag = "SplashActivity";
    private ImageView splashImage;
    /**
     * Milliseconds the Handler waits before moving on; handleSystemInfo sets it to 1500 when an ad
     * image is shown and 10 otherwise.
     */
    int splashDelay = 1500;
    private View decorView;
    /**
     * Fallback size in bytes for the update dialog when the server's file size cannot be parsed; a
     * successful parse overwrites it for later calls too.
     */
    long apkSize = 13946060l;
    /**
     * Holds the stored user token, not an address; scheduleEnter only tests whether it is empty.
     */
    private String adUrl;
    /**
     * Name under the app files directory that downloadApk passes to ApkDownloadCallback; the
     * delete step in downloadApk spells the same name out.
     */
    private final String apkFileName = "waashow.apk";
    /**
     * Created by the first downloadApk call and reused after that; updateProgress needs it to
     * exist.
     */
    private ProgressDialog progressDialog;

    // 供同包内的回调类调用
    static void access$3200(SplashActivity activity, int total) {
        // The dialog's maximum is 100, so the value is read as a percentage.
        activity.updateProgress(total);
    }

    static void access$3300(SplashActivity activity, long delay) {
        activity.startMainAfterDelay(delay);
    }

    static void access$3400(SplashActivity activity, File file) {
        activity.installApk(file);
    }

    static boolean access$3600(SplashActivity activity, SystemInfoResult responseObject) {
        return activity.showUpdateDialog(responseObject);
    }

    static void access$3800(SplashActivity activity, long delay) {
        activity.startNextAfterDelay(delay);
    }

    static void access$3900(SplashActivity activity, SystemInfoResult responseObject) {
        activity.handleSystemInfo(responseObject);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        decorView = getWindow().getDecorView();
        // findViews must run before requestSystemInfo, because handleSystemInfo loads the ad image
        // into splashImage.
        findViews();
        requestSystemInfo();
    }

    /** 请求系统参数 */
    private void requestSystemInfo() {
        adUrl = UserPrefs.token.get();
        // Runs before the request starts, so lanType already holds a value by then.
        initLanguage();
        SystemInfoManager.getInstance().load(
                new SystemInfoCallback(this, SystemInfoResult.class));
    }

    /** 处理获取到的系统信息 */
    void handleSystemInfo(SystemInfoResult responseObject) {
        // Saving the configuration runs on a pool thread and is not awaited; the splash timing
        // below goes on at once.
        ThreadPools.getDefaultExecutor().execute(new SaveSystemConfigRunnable(this,responseObject));
        if (responseObject.getAdInfo() != null && !TextUtils.isEmpty(responseObject.getAdInfo().getImagePath())) {
            // The image path from the response is joined directly onto the server host.
            String url = ApiRequests.getServerHost() + responseObject.getAdInfo().getImagePath();
            ImageLoader.loadWithPlaceholder(this, splashImage, url, R.drawable.ad_default);
            splashDelay = 1500;
        } else {
            // With no ad image the screen moves on after only 10 ms.
            splashDelay = 10;
        }
        scheduleEnter();// 计划停留一段时间后，再进入
    }


    /** 是否显示升级对话框 */
    boolean showUpdateDialog(final SystemInfoResult responseObject) {
        SystemInfoResult.AppVersion version = responseObject.getAppVersion();
        boolean needUpdate = false;
        if (version != null) {
            try {
                // A missing or non-numeric size throws here and leaves apkSize unchanged.
                apkSize = Long.parseLong(version.getFileSize());
            } catch (Exception e) {
                // 解析失败时保留原来的大小
            }
            // Bytes to megabytes with two decimals: 5242880 bytes gives 5.0, formatted as "5.00"
            // and shown as "5.00M".
            float size = (float) apkSize * 1.0f / 1024f / 1024f;
            DecimalFormat df = new DecimalFormat("##0.00");
            String displaySize = df.format(size);
            int currentVersion = DeviceInfo.getInstance().getVersionCode();
            // An update is offered only when the server's version code is higher than the
            // installed one; equal codes show no dialog.
            if (version.getVersionCode() > currentVersion) {
                needUpdate = true;
                // Force means the installed version is below the server's minimum: with installed
                // 40, latest 42 and minimum 41, the dialog appears and force is true; with minimum
                // 40 it is false.
                boolean force = version.getMinVersionCode() > currentVersion;
                String title = getString(R.string.system_update);
                StringBuffer contentBuffer = new StringBuffer();
                contentBuffer.append(getString(R.string.system_update_hint));
                contentBuffer.append(version.getVersionName());
                contentBuffer.append("\n" + getString(R.string.system_updata_size));
                contentBuffer.append(displaySize + "M").append("\n");
                contentBuffer.append("\n" + version.getUpdateContent());
                String content = contentBuffer.toString();
                String confirmText = getString(R.string.system_installnow);
                String cancelText = getString(R.string.cancel);
                DialogHelper.showCustomDialog(this, false, title, content, confirmText,
                        cancelText, new AppVersionClickListener(this, version),
                        new UpdateDialogClickListener(this, force, responseObject));
            }
        }
        // True only when the dialog was shown; a response with no version block also returns
        // false.
        return needUpdate;
    }

    // 下载Apk
    final void downloadApk(String downUrl) {
        try {
            // Removes a copy left by an earlier download; a failure here is only logged and the
            // download still goes ahead.
            FileUtil.deleteRecursive(new File(AppUtils.getFilesDirectory().getAbsolutePath(), "waashow.apk"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The dialog is built once, cannot be cancelled by the user, and shows a horizontal bar
        // from 0 to 100.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(SplashActivity.this);
            progressDialog.setCancelable(false);
            progressDialog.setIcon(R.drawable.app_icon);
            progressDialog.setMessage(getString(R.string.system_download_new_version));
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progressDialog.setMax(100);
        }
        // The download starts after the dialog shows; Accept-Encoding identity asks the server for
        // an uncompressed body, and ApkDownloadCallback writes it into the files directory under
        // apkFileName.
        progressDialog.show();
        // 开启下载
        OkHttpUtils.get().url(downUrl).addHeader("Accept-Encoding", "identity").build().execute(new ApkDownloadCallback(this, AppUtils.getFilesDirectory().getAbsolutePath(), apkFileName));
    }

    private void initLanguage() {
        // 语言设置：如果没有设置语言，默认为系统语言
        String userLanguage = Locale.getDefault().getLanguage();
        // 通过是否设置该参数，来判断是否已经设置了，如果已经设置了，则不会再做语言处理
        if (!TextUtils.isEmpty(AppPrefs.lanType.get())) {
            return;
        }
        // Only Chinese and English are kept from the device language; any other, such as fr,
        // stores vi.
        if ("zh".equals(userLanguage) || "en".equals(userLanguage)) {
            AppPrefs.lanType.set(userLanguage);
        } else {
            AppPrefs.lanType.set("vi");
        }
    }

    private void findViews() {
        splashImage = (ImageView) findViewById(R.id.splashImage);
    }
    void startMainAfterDelay(long delay) {
        // Each call makes a new Handler bound to the calling thread's Looper, so it must run on a
        // thread that has one, such as the main thread.
        new Handler().postDelayed(new RedirectToMainRunnable(this), delay);
    }

    void startNextAfterDelay(long delay) {
        new Handler().postDelayed(new RedirectToLoginRunnable(this), delay);
    }

    private void scheduleEnter() {
        // Without a stored token the next screen follows after splashDelay; with one the login
        // status is requested first and SplashUserInfoCallback decides the next step, so
        // splashDelay is not applied here.
        if (TextUtils.isEmpty(adUrl)) {
            startNextAfterDelay(splashDelay);
        } else {
            ApiRequests.checkLoginStatus().execute(new SplashUserInfoCallback(this));
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The flags are reapplied each time the window regains focus, keeping the status and
        // navigation bars hidden after dialogs or other windows have taken focus.
        if (hasFocus) {
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    // hide status bar
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    // hide nav bar
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }

    void installApk(File file) {
        // Does nothing if the file does not exist.
        if (file.exists()) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setDataAndType(Uri.parse("file://" + file.toString()),
                    "application/vnd.android.package-archive");
            startActivity(intent);
            android.os.Process.killProcess(android.os.Process.myPid());
        }
    }

    void updateProgress(int total) {
        // Assumes downloadApk has already created progressDialog.
        progressDialog.setProgress(total);
    }
    
    public void checkWhitelist(String responseObject) {
        // Reset first, so an empty list, or a list without the user's level, leaves the flag
        // false.
        AppPrefs.useWsSdk.set(false);
        String levels = responseObject;
        if (TextUtils.isEmpty(levels)) {
            return;
        }
        String[] levelArray = levels.split(",");
        if (levelArray == null || levelArray.length == 0) {
            return;
        }
        String userLevel = String.valueOf(LevelResolver.getInstance().getLevel());
        for (String configLevel : levelArray) {
            // Exact string match with no trimming: for "3,5,7" and level 5 the flag becomes true,
            // but "3, 5" holds the entry " 5", which does not match.
            if (TextUtils.equals(configLevel, userLevel)) {
                AppPrefs.useWsSdk.set(true);
                break;
            }
        }
    }
}
