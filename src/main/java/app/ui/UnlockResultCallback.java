/*
 * A one-argument callback that writes the check result and resets two input states; it keeps
 * nothing of its own beyond the three MutableState handles it was given.
 */
package app.ui;

import androidx.compose.runtime.MutableState;

import app.sharing.CheckResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Result callback of "Unlock and check": shows the CheckResult, then clears the pending locked
 * file and the typed record code.
 */
public final class UnlockResultCallback implements Function1 {
    public final MutableState resultState;
    public final MutableState pendingState;
    public final MutableState codeState;

    public UnlockResultCallback(MutableState resultState, MutableState pendingState, MutableState codeState) {
        this.resultState = resultState;
        this.pendingState = pendingState;
        this.codeState = codeState;
    }

    @Override
    public final Object invoke(Object value) {
        CheckResult result = (CheckResult) value;
        // A null result throws here before any state changes, so the pending file and the typed
        // code are kept.
        Intrinsics.checkNotNullParameter(result, "it");
        this.resultState.setValue(result);
        this.pendingState.setValue(null);
        this.codeState.setValue("");
        return Unit.INSTANCE;
    }
}
