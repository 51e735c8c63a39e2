package app.core;

import android.os.Handler;
import android.os.Looper;

/** Process-wide handles shared by the app's parts. */
public class AppContext {
    private static final AppContext instance = new AppContext();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static AppContext getInstance() {
        return instance;
    }

    /** A handler that runs its work on the main thread. */
    public Handler getMainHandler() {
        return mainHandler;
    }
}
