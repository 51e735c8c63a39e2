package app.util;

import android.os.Environment;

import app.common.LogUtil;
import app.common.ScreenUtils;

import com.pelletia.jiuwei.R;
import com.pelletia.jiuwei.application.MyApplication;

import java.io.File;

public class MediaUtil {
    public static final String TAG = "MediaUtil";

    /**
     * createDirectory returns null for a null path, so nothing is created on unmounted storage.
     */
    public static final void createMediaDirs() {

        FileUtil.createDirectory(getRootDir());
        FileUtil.createDirectory(getTempDir());
        FileUtil.createDirectory(getDcimAppDir());

    }

    /**
     * Returns null when external storage is not mounted or missing. Every subdirectory getter
     * passes that null on, so callers must check for it.
     */
    public static String getRootDir() {

        String rootPath = null;

        String state = Environment.getExternalStorageState();
        if (!state.equals(Environment.MEDIA_MOUNTED)) {
            LogUtil.log(TAG, "no media mounted!");
        } else {

            File sdcard = Environment.getExternalStorageDirectory();
            if (sdcard == null) {
                LogUtil.log(TAG, "External Storage ERROR!!!!!!");
            } else if (!sdcard.exists()) {
                LogUtil.log(TAG, "media not exists!");
            } else {
                rootPath = sdcard.getAbsolutePath() + File.separator + "WaaShow";
            }
        }
        return rootPath;
    }

    public static String getImageDir() {

        String rootPath = getRootDir();
        if (rootPath != null) {
            rootPath = rootPath + File.separator + "image";
        }
        return rootPath;

    }

    public static String getVideoDir() {

        String rootPath = getRootDir();
        if (rootPath != null) {
            rootPath = rootPath + File.separator + "video";
        }
        return rootPath;
    }

    public static String getAudioDir() {

        String rootPath = getRootDir();
        if (rootPath != null) {
            rootPath = rootPath + File.separator + "audio";
        }
        return rootPath;
    }

    public static String getTempDir() {

        String rootPath = getRootDir();
        if (rootPath != null) {
            rootPath = rootPath + File.separator + "temp";
        }
        return rootPath;
    }

    /**
     * The folder under the public DCIM directory is named from the app-name string resource.
     */
    public static String getDcimAppDir() {
        String appName = MyApplication.getContext().getString(R.string.icon_app_name);
        String dcimDir = getDcimDir() + File.separator + appName;
        return dcimDir;
    }

    public static String getDcimDir() {
        String path = null;
        try {
            path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return path;
    }

    /**
     * The longer screen side picks the limit: 1080x1920 gives 4096, and 720x1280 gives 2048.
     */
    public static int getMaxImageSize() {
        int max = Math.max(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight());
        return max >= 1080 ? 4096 : 2048;
    }
    
}
