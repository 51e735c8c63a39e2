// Stand-in for NodeMedia's cn.nodemedia.LivePublisher (static camera RTMP publisher): keeps the camera, preview and publishing state and reports publisher events to the delegate on the main looper; captures and draws nothing.
package cn.nodemedia;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceView;

public class LivePublisher {
    public interface LivePublishDelegate {
        void onEventCallback(int event, String msg);
    }

    public static final int CAMERA_BACK = 0;
    public static final int CAMERA_FRONT = 1;

    private static LivePublishDelegate delegate;
    private static int audioBitrate;
    private static int videoWidth;
    private static int videoHeight;
    private static int videoFps;
    private static int videoBitrate;
    private static SurfaceView preview;
    private static int cameraId = CAMERA_FRONT;
    private static String publishUrl;

    public static void init(Context context) {
    }

    public static void setDelegate(LivePublishDelegate publishDelegate) {
        delegate = publishDelegate;
    }

    public static void setAudioParam(int bitrate, int profile) {
        audioBitrate = bitrate;
    }

    public static void setVideoParam(int width, int height, int fps, int bitrate, int profile) {
        videoWidth = width;
        videoHeight = height;
        videoFps = fps;
        videoBitrate = bitrate;
    }

    /** The audio bitrate, then the video width, height, fps and bitrate, as set last. */
    public static int[] getParams() {
        return new int[] {audioBitrate, videoWidth, videoHeight, videoFps, videoBitrate};
    }

    public static void setDenoiseEnable(boolean enable) {
    }

    /** Opens the camera (CAMERA_BACK/CAMERA_FRONT) into the view. */
    public static int startPreview(SurfaceView view, int rotation, int camera) {
        preview = view;
        cameraId = camera;
        return 0;
    }

    public static int stopPreview() {
        preview = null;
        return 0;
    }

    public static boolean isPreviewing() {
        return preview != null;
    }

    /** Turns to the other camera. */
    public static int switchCamera() {
        if (preview == null) {
            return -1;
        }
        cameraId = cameraId == CAMERA_BACK ? CAMERA_FRONT : CAMERA_BACK;
        return cameraId;
    }

    public static int getCameraId() {
        return cameraId;
    }

    /** Only the back camera has a flash: 0 when set, -1 otherwise. */
    public static int setFlashEnable(boolean enable) {
        return enable && (preview == null || cameraId != CAMERA_BACK) ? -1 : 0;
    }

    /** Publishes to the URL: events 2000 connecting, 2001 publishing. */
    public static int startPublish(String url) {
        publishUrl = url;
        reportEvent(2000, "connecting " + url);
        reportEvent(2001, "publishing " + videoWidth + "x" + videoHeight);
        return 0;
    }

    /** Stops publishing: event 2004 publish end. */
    public static int stopPublish() {
        if (publishUrl == null) {
            return -1;
        }
        publishUrl = null;
        reportEvent(2004, "stopped");
        return 0;
    }

    /** The URL being published to, or null. */
    public static String getPublishUrl() {
        return publishUrl;
    }

    /** Hands an event to the delegate on the main looper (also what the network does on e.g. 2005 network error). */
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
