package app.ui;

import refs.SharedRef;

import runtime.ComposeRegistry;

/**
 * Pairs a lifecycle reference with the navigator registry. Neither field changes after
 * construction.
 */
public final class CaptureDeps {
    public final SharedRef lifecycle;
    public final ComposeRegistry navigator;

    public CaptureDeps(SharedRef lifecycle, ComposeRegistry composeRegistry) {
        this.lifecycle = lifecycle;
        this.navigator = composeRegistry;
    }
}
