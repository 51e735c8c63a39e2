package app.core;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The background threads that run the app's work off the main thread. */
public class ThreadPools {
    private static final ExecutorService defaultExecutor = Executors.newCachedThreadPool();

    public static Executor getDefaultExecutor() {
        return defaultExecutor;
    }
}
