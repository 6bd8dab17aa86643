// Stands in for emoji2's EmojiCompat (an AAR this build does not unpack): never configured, no emoji font loads.
package androidx.emoji2.text;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class EmojiCompat {
    public static final int LOAD_STATE_LOADING = 0;
    public static final int LOAD_STATE_SUCCEEDED = 1;
    public static final int LOAD_STATE_FAILED = 2;
    public static final int LOAD_STATE_DEFAULT = 3;

    private static volatile EmojiCompat sInstance;

    public final ReadWriteLock mInitLock = new ReentrantReadWriteLock();
    public final Set<InitCallback> mInitCallbacks = new LinkedHashSet<>();
    public volatile int mLoadState = LOAD_STATE_DEFAULT;
    public final Handler mMainHandler = new Handler(Looper.getMainLooper());

    public static EmojiCompat get() {
        // Creates an unconfigured instance on first call, unlike emoji2, where get() throws
        // IllegalStateException until init has run.
        if (sInstance == null) {
            synchronized (EmojiCompat.class) {
                if (sInstance == null) {
                    sInstance = new EmojiCompat();
                }
            }
        }
        return sInstance;
    }

    public int getLoadState() {
        mInitLock.readLock().lock();
        try {
            return mLoadState;
        } finally {
            mInitLock.readLock().unlock();
        }
    }

    public abstract static class InitCallback {
        public void onInitialized() {
        }

        public void onFailed(Throwable throwable) {
        }
    }

    public interface MetadataRepoLoader {
        void load(MetadataRepoLoaderCallback loaderCallback);
    }

    public abstract static class MetadataRepoLoaderCallback {
        public abstract void onFailed(Throwable throwable);
    }

    public static class ListenerDispatcher implements Runnable {
        private final List<InitCallback> mInitCallbacks;
        private final Throwable mThrowable;
        private final int mLoadState;

        public ListenerDispatcher(Collection<InitCallback> initCallbacks, int loadState, Throwable throwable) {
            mInitCallbacks = new ArrayList<>(initCallbacks);
            mLoadState = loadState;
            mThrowable = throwable;
        }

        @Override
        public void run() {
            for (InitCallback callback : mInitCallbacks) {
                if (mLoadState == LOAD_STATE_SUCCEEDED) {
                    callback.onInitialized();
                } else {
                    callback.onFailed(mThrowable);
                }
            }
        }
    }
}
