/*
 * Bundles a Kotlin object reference cell and a Compose mutable state into one holder with two
 * final public fields.
 */
package app.ui;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.internal.Ref;

public final class CaptureDeps {
    public final Ref.ObjectRef lifecycle;
    public final MutableState navigator;

    public CaptureDeps(Ref.ObjectRef lifecycle, MutableState navigator) {
        this.lifecycle = lifecycle;
        this.navigator = navigator;
    }
}
