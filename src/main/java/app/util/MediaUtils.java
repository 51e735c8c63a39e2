/*
 * Builds the app's media folder paths on external storage, starts the camera and gallery for
 * images, and reads a picked image's path and size. The folder getters all build on getRootDir, so
 * when storage is missing each of them returns null too. capturePhoto first inserts a media store
 * entry for the camera to write into, then reads that entry's file path back through
 * getPathFromUri. That path lets the caller find the photo once request 2001 returns.
 */
package app.util;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import app.common.LogUtil;
import app.common.ScreenUtils;

import com.pelletia.jiuwei.R;
import com.pelletia.jiuwei.application.MyApplication;

import java.io.File;

public class MediaUtils {
    public static final String TAG = "MediaUtil";

    /**
     * Only the root, temp and DCIM app folders are made here; the image, video and audio folders
     * are not created by this method.
     */
    public static final void createMediaDirs() {

        FileUtil.createDirectory(getRootDir());
        FileUtil.createDirectory(getTempDir());
        FileUtil.createDirectory(getDcimAppDir());

    }

    /**
     * The root is the "WaaShow" folder under the external storage directory. It is null, with a
     * log line, when storage is not mounted, when the directory is null, or when it does not
     * exist.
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

        // For example, a root of /storage/emulated/0/WaaShow gives
        // /storage/emulated/0/WaaShow/image, and a null root stays null.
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

    public static String getDcimAppDir() {
        // The folder inside public DCIM is named by the icon_app_name string, so the name follows
        // the app's label.
        String appName = MyApplication.getContext().getString(R.string.icon_app_name);
        String dcimDir = getDcimDir() + File.separator + appName;
        return dcimDir;
    }

    public static String getDcimDir() {
        String path = null;
        try {
            path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).toString();
        } catch (Exception e) {
            // Any exception while asking for the public DCIM folder leaves the path null.
            e.printStackTrace();
        }
        return path;
    }

    public static int getMaxImageSize() {
        int max = Math.max(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight());
        // The longest screen side picks the limit: a 1080x1920 screen gives 4096, and a 720x1280
        // screen gives 2048.
        return max >= 1920 ? 4096 : 2048;
    }

    /**
     * Starts the camera (request code 2001) writing to a new file in the DCIM app folder, and
     * returns that file's path. The camera gets the file as a media store entry: a file:// uri may
     * not leave the app.
     */
    public static String capturePhoto(Activity activity) {
        // The time in milliseconds keeps photos taken one after another from sharing a name.
        String name = "IMG_" + System.currentTimeMillis() + ".jpg";
        ContentValues entry = new ContentValues();
        // From API 29 on, the media store places the file from its display name and its relative
        // path. Before that, the DATA column names the full path, so the folder must exist first.
        if (Build.VERSION.SDK_INT >= 29) {
            entry.put(MediaStore.Images.Media.DISPLAY_NAME, name);
            entry.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_DCIM + File.separator
                    + MyApplication.getContext().getString(R.string.icon_app_name));
        } else {
            FileUtil.createDirectory(getDcimAppDir());
            entry.put(MediaStore.Images.Media.DATA, getDcimAppDir() + File.separator + name);
        }
        // The entry is created before the camera starts, so its uri can go to the camera as
        // EXTRA_OUTPUT.
        Uri output = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, entry);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
        activity.startActivityForResult(intent, 2001);
        return getPathFromUri(output, activity);
    }

    /**
     * Opens the gallery to pick an image (request code 2002).
     */
    public static void openGallery(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        activity.startActivityForResult(intent, 2002);
    }

    /**
     * The file path of a picked image: a file uri's path, or the data column of a content uri
     * (null when the provider has none).
     */
    public static String getPathFromUri(Uri uri, Context context) {
        if (uri == null) {
            return null;
        }
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        String path = null;
        // Only the DATA column is asked for, so it is column 0; only the first row is read.
        Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                path = cursor.getString(0);
            }
            // The cursor is closed whether or not a row was found.
            cursor.close();
        }
        return path;
    }

    /**
     * Width and height of the image file, read without decoding its pixels ({-1, -1} when it is
     * not an image).
     */
    public static int[] getImageSize(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        return new int[]{options.outWidth, options.outHeight};
    }
    
}
