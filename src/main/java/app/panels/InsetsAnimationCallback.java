package app.panels;

import android.view.View;
import android.view.WindowInsetsAnimation;

import compat.Bounds;
import windowinsets.AnimationCallback;
import windowinsets.ApplyInsetsListener;
import windowinsets.InsetsAnimation;
import windowinsets.InsetsImpl;
import windowinsets.WindowInsetsData;

import java.util.List;

/**
 * Keeps imeTarget current on every insets pass. imeSource and the holder's full update wait until
 * no animation is holding them back.
 */
public final class InsetsAnimationCallback extends AnimationCallback implements Runnable, ApplyInsetsListener, View.OnAttachStateChangeListener {
    public boolean isDeferred;
    public boolean isRunning;
    public WindowInsetsData pendingInsets;
    public final InsetsHolder insetsHolder;

    public InsetsAnimationCallback(InsetsHolder insetsHolder) {
        // The mode passed up depends only on whether the holder consumes insets.
        super(insetsHolder.consumesInsets ? 0 : 1);
        this.insetsHolder = insetsHolder;
    }

    @Override
    public final void onEnd(InsetsAnimation animation) {
        this.isRunning = false;
        this.isDeferred = false;
        WindowInsetsData insets = this.pendingInsets;
        // A zero-duration animation leaves the holder untouched. The pending insets are dropped
        // either way.
        if (((WindowInsetsAnimation) animation.impl.animation).getDurationMillis() > 0L && insets != null) {
            InsetsImpl impl = insets.impl;
            InsetsHolder holder = this.insetsHolder;
            holder.imeSource.setValue(InsetsConversions.toValues(impl.getInsets(8)));
            holder.imeTarget.setValue(InsetsConversions.toValues(impl.getInsets(8)));
            InsetsHolder.update(holder, insets);
        }
        this.pendingInsets = null;
    }

    @Override
    public final void onPrepare() {
        this.isRunning = true;
        // Both flags hold updates back. onStart clears only isRunning, so updates stay deferred
        // until onEnd or run.
        this.isDeferred = true;
    }

    @Override
    public final WindowInsetsData onApplyInsets(WindowInsetsData insets) {
        this.pendingInsets = insets;
        InsetsHolder holder = this.insetsHolder;
        InsetsState imeTarget = holder.imeTarget;
        InsetsImpl impl = insets.impl;
        imeTarget.setValue(InsetsConversions.toValues(impl.getInsets(8)));
        // During an animation only the target moves; onProgress and onEnd carry the rest.
        if (!this.isRunning && !this.isDeferred) {
            holder.imeSource.setValue(InsetsConversions.toValues(impl.getInsets(8)));
            InsetsHolder.update(holder, insets);
        }
        // Consumed insets are not passed on to child views.
        if (holder.consumesInsets) {
            return WindowInsetsData.CONSUMED;
        }
        return insets;
    }

    @Override
    public final WindowInsetsData onProgress(WindowInsetsData insets, List runningAnimations) {
        InsetsHolder holder = this.insetsHolder;
        InsetsHolder.update(holder, insets);
        if (holder.consumesInsets) {
            return WindowInsetsData.CONSUMED;
        }
        return insets;
    }

    @Override
    public final Bounds onStart(InsetsAnimation animation, Bounds bounds) {
        this.isRunning = false;
        return bounds;
    }

    @Override
    public final void onViewAttachedToWindow(View v) {
        // Requests a fresh insets pass once the view is attached, so the fields fill without
        // waiting for the next change.
        v.requestApplyInsets();
    }

    @Override
    public final void onViewDetachedFromWindow(View v) {
    }

    @Override
    public final void run() {
        // Acts only between onPrepare and onStart. If onStart never came, this releases the
        // deferral and applies the pending insets itself.
        if (this.isRunning) {
            this.isRunning = false;
            this.isDeferred = false;
            WindowInsetsData insets = this.pendingInsets;
            if (insets != null) {
                InsetsHolder holder = this.insetsHolder;
                holder.imeSource.setValue(InsetsConversions.toValues(insets.impl.getInsets(8)));
                InsetsHolder.update(holder, insets);
                this.pendingInsets = null;
            }
        }
    }
}
