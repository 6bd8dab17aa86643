// Stand-in for CameraX (camera-core): only the members the app calls, with the real names.
package androidx.camera.core.impl.utils.executor;

import android.os.Handler;
import android.os.Looper;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class CameraXExecutors {
    private static final Executor DIRECT = Runnable::run;
    private static Executor main;
    private static Executor io;

    private CameraXExecutors() {
    }

    public static Executor directExecutor() {
        return DIRECT;
    }

    /**
     * A plain Executor that posts to the main looper, whereas CameraX returns a
     * ScheduledExecutorService here.
     */
    public static synchronized Executor mainThreadExecutor() {
        if (main == null) {
            Handler handler = new Handler(Looper.getMainLooper());
            main = handler::post;
        }
        return main;
    }

    public static synchronized Executor ioExecutor() {
        if (io == null) {
            io = Executors.newCachedThreadPool();
        }
        return io;
    }
}
