/*
 * Runs on an executor when the emoji metadata load is requested and reports failure to the loader
 * callback.
 */
package app.signing;

import androidx.emoji2.text.EmojiCompat;

import java.util.concurrent.ThreadPoolExecutor;

/**
 * Background step of TaggedHolder.load (kind 1): the emoji metadata load on the loader's own executor.
 */
public final class EmojiLoadTask implements Runnable {
    public final TaggedHolder holder;
    public final EmojiCompat.MetadataRepoLoaderCallback callback;
    public final ThreadPoolExecutor executor;
    public final int kind;

    public EmojiLoadTask(TaggedHolder holder, EmojiCompat.MetadataRepoLoaderCallback callback, ThreadPoolExecutor executor, int kind) {
        this.holder = holder;
        this.callback = callback;
        this.executor = executor;
        this.kind = kind;
    }

    @Override
    public void run() {
        // No downloadable emoji font provider is present, so the load fails and the executor is released.
        this.callback.onFailed(new RuntimeException("EmojiCompat font provider not available on this device."));
        // Shutdown comes after the failure report, so the executor takes no new tasks after this
        // one, and its threads end once this task completes.
        this.executor.shutdown();
    }
}
