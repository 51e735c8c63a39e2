// Stand-in for NodeMedia's cn.nodemedia.LivePlayer (static RTMP player): keeps the player state and reports player events to the delegate on the main looper; draws nothing, a capture writes a blank frame of the stand-in video size.
package cn.nodemedia;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceView;

import java.io.FileOutputStream;
import java.io.IOException;

public class LivePlayer {
    public interface LivePlayerDelegate {
        void onEventCallback(int event, String msg);
    }

    /** Frame size of every stream the stand-in plays. */
    public static final int VIDEO_WIDTH = 640;
    public static final int VIDEO_HEIGHT = 360;

    private static LivePlayerDelegate delegate;
    private static String playUrl;

    public static void init(Context context) {
    }

    public static void setDelegate(LivePlayerDelegate playerDelegate) {
        delegate = playerDelegate;
    }

    public static void setUIVIew(SurfaceView surfaceView) {
    }

    public static void setBufferTime(int ms) {
    }

    public static void setMaxBufferTime(int ms) {
    }

    /** Connects to the stream: events 1000 connecting, 1001 connected, 1104 video size "WxH". */
    public static int startPlay(String url) {
        playUrl = url;
        reportEvent(1000, "connecting " + url);
        reportEvent(1001, "connected");
        reportEvent(1104, VIDEO_WIDTH + "x" + VIDEO_HEIGHT);
        return 0;
    }

    /** Stops the stream: event 1004 play end. */
    public static int stopPlay() {
        if (playUrl == null) {
            return -1;
        }
        playUrl = null;
        reportEvent(1004, "stopped");
        return 0;
    }

    /** The URL being played, or null. */
    public static String getPlayUrl() {
        return playUrl;
    }

    /** Writes the current frame as a JPEG; false when nothing plays or the file can't be written. */
    public static boolean capturePicture(String path) {
        if (playUrl == null) {
            return false;
        }
        Bitmap frame = Bitmap.createBitmap(VIDEO_WIDTH, VIDEO_HEIGHT, Bitmap.Config.ARGB_8888);
        frame.eraseColor(Color.BLACK);
        try (FileOutputStream out = new FileOutputStream(path)) {
            return frame.compress(Bitmap.CompressFormat.JPEG, 80, out);
        } catch (IOException e) {
            return false;
        } finally {
            frame.recycle();
        }
    }

    /** Hands an event to the delegate on the main looper (also what the stream does on e.g. 1005 network error). */
    public static void reportEvent(final int event, final String msg) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (delegate != null) {
                    delegate.onEventCallback(event, msg);
                }
            }
        });
    }
}
