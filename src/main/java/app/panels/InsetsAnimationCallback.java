/*
 * Keeps a WindowInsetsHolder in step with a view's window insets and with insets animations on it.
 * onApplyWindowInsets stores each new WindowInsetsCompat as pendingInsets and always sets the IME
 * animation target, using type mask 8, the IME type in WindowInsetsCompat.Type. It writes the
 * source and calls holder.update at once only while neither flag is set. onPrepare sets both
 * flags, onStart clears isRunning, and onProgress feeds each frame's insets to the holder. onEnd,
 * or run() when onStart never arrived, writes the pending insets and clears the flags.
 */
package app.panels;

import android.view.View;

import androidx.compose.foundation.layout.ValueInsets;
import androidx.compose.foundation.layout.WindowInsetsHolder;
import androidx.compose.foundation.layout.WindowInsets_androidKt;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsAnimationCompat;
import androidx.core.view.WindowInsetsCompat;

import java.util.List;

public final class InsetsAnimationCallback extends WindowInsetsAnimationCompat.Callback implements Runnable, OnApplyWindowInsetsListener, View.OnAttachStateChangeListener {
    /**
     * True from onPrepare until onEnd or run() clears it; while set, onApplyWindowInsets leaves
     * the source and the holder to the animation callbacks.
     */
    public boolean isDeferred;
    /**
     * True only between onPrepare and onStart, so run() flushes pending insets only when an
     * animation was prepared but never started.
     */
    public boolean isRunning;
    public WindowInsetsCompat pendingInsets;
    public final WindowInsetsHolder insetsHolder;

    public InsetsAnimationCallback(WindowInsetsHolder insetsHolder) {
        // Dispatch mode 0 (DISPATCH_MODE_STOP) keeps the animation from reaching child views when
        // the holder consumes insets; otherwise mode 1 (DISPATCH_MODE_CONTINUE_ON_SUBTREE) passes
        // it on.
        super(insetsHolder.getConsumes() ? 0 : 1);
        this.insetsHolder = insetsHolder;
    }

    @Override
    public final void onEnd(WindowInsetsAnimationCompat animation) {
        this.isRunning = false;
        this.isDeferred = false;
        WindowInsetsCompat insets = this.pendingInsets;
        // A zero-duration animation or no pending insets skips the flush, but pendingInsets is
        // still cleared below.
        if (animation.getDurationMillis() > 0L && insets != null) {
            WindowInsetsCompat impl = insets;
            WindowInsetsHolder holder = this.insetsHolder;
            holder.getImeAnimationSource().setValue(WindowInsets_androidKt.toInsetsValues(impl.getInsets(8)));
            holder.getImeAnimationTarget().setValue(WindowInsets_androidKt.toInsetsValues(impl.getInsets(8)));
            holder.update(insets, 0);
        }
        this.pendingInsets = null;
    }

    @Override
    public final void onPrepare(WindowInsetsAnimationCompat animation) {
        this.isRunning = true;
        this.isDeferred = true;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        this.pendingInsets = insets;
        WindowInsetsHolder holder = this.insetsHolder;
        ValueInsets imeTarget = holder.getImeAnimationTarget();
        WindowInsetsCompat impl = insets;
        imeTarget.setValue(WindowInsets_androidKt.toInsetsValues(impl.getInsets(8)));
        if (!this.isRunning && !this.isDeferred) {
            holder.getImeAnimationSource().setValue(WindowInsets_androidKt.toInsetsValues(impl.getInsets(8)));
            holder.update(insets, 0);
        }
        if (holder.getConsumes()) {
            return WindowInsetsCompat.CONSUMED;
        }
        return insets;
    }

    @Override
    public final WindowInsetsCompat onProgress(WindowInsetsCompat insets, List runningAnimations) {
        WindowInsetsHolder holder = this.insetsHolder;
        holder.update(insets, 0);
        if (holder.getConsumes()) {
            return WindowInsetsCompat.CONSUMED;
        }
        return insets;
    }

    @Override
    public final WindowInsetsAnimationCompat.BoundsCompat onStart(WindowInsetsAnimationCompat animation, WindowInsetsAnimationCompat.BoundsCompat bounds) {
        this.isRunning = false;
        return bounds;
    }

    @Override
    public final void onViewAttachedToWindow(View v) {
        // Asks for a new insets pass so onApplyWindowInsets runs with the insets of the window
        // just attached.
        v.requestApplyInsets();
    }

    @Override
    public final void onViewDetachedFromWindow(View v) {
    }

    @Override
    public final void run() {
        if (this.isRunning) {
            this.isRunning = false;
            this.isDeferred = false;
            WindowInsetsCompat insets = this.pendingInsets;
            if (insets != null) {
                WindowInsetsHolder holder = this.insetsHolder;
                holder.getImeAnimationSource().setValue(WindowInsets_androidKt.toInsetsValues(insets.getInsets(8)));
                holder.update(insets, 0);
                this.pendingInsets = null;
            }
        }
    }
}
