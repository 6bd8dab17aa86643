/*
 * Runs one of two suspend bodies chosen by kind. Kind 0 checks a timestamp token against a digest
 * of a record's seal, using the application's TimestampSeal. Kind 1 launches two gesture-detection
 * jobs on a pointer input scope with a text drag observer. Callers go through invoke, which calls
 * create to make a fresh instance for the given scope and continuation and then runs invokeSuspend
 * on it. For kind 1, create stores the scope argument in input; for kind 0, input already holds
 * the token and the argument is ignored.
 */
package app.ui;

import androidx.compose.foundation.text.LongPressTextDragObserverKt;
import androidx.compose.foundation.text.TextDragObserver;
import androidx.compose.ui.input.pointer.PointerInputScope;

import app.crypto.CryptoUtil;
import app.evidence.Record;
import app.commitment.TimestampSeal;
import com.lanlalor.bearing.BearingApplication;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.serialization.json.JsonObject;

public final class SignatureCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int kind;
    public final Object first;
    public final Object second;
    /**
     * Not final. Kind 0 sets it to the token in its constructor; kind 1 leaves it null until
     * create stores the coroutine scope.
     */
    public Object input;

    public SignatureCoroutine(PointerInputScope pointerScope, TextDragObserver observer, Continuation continuation) {
        super(2, continuation);
        this.kind = 1;
        this.first = pointerScope;
        this.second = observer;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int kind = this.kind;
        CoroutineScope scope = (CoroutineScope) p1;
        Continuation continuation = (Continuation) p2;
        // Both kinds behave the same: build a fresh copy with create, then run it with the unit
        // value.
        switch (kind) {
            case 0:
                return ((SignatureCoroutine) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((SignatureCoroutine) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        switch (this.kind) {
            case 0:
                // The copy reuses this instance's token, application and record, so the value
                // argument has no effect for kind 0.
                return new SignatureCoroutine((JsonObject) this.input, (BearingApplication) this.first, (Record) this.second, continuation);
            default:
                {
                    SignatureCoroutine coroutine = new SignatureCoroutine((PointerInputScope) this.first, (TextDragObserver) this.second, continuation);
                    coroutine.input = value;
                    return coroutine;
                }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.kind) {
            case 0:
                {
                    // Rethrows if the resumed result carries a failure; on the first resume it is
                    // the Unit passed by invoke.
                    ResultKt.throwOnFailure(result);
                    JsonObject token = (JsonObject) this.input;
                    // A null token skips verification and returns null instead of a verification
                    // result, so callers must handle null.
                    if (token != null) {
                        BearingApplication bearingApplication = (BearingApplication) this.first;
                        Record record = (Record) this.second;
                        // The current TimestampSeal is read from the application when the body
                        // runs, not when the coroutine is built.
                        TimestampSeal timestampSeal = (TimestampSeal) bearingApplication.getTimestampSeal().getValue();
                        // SHA digest of the record's text form, checked against the token
                        byte[] bytes = CryptoUtil.sealBytes(record.seal).getBytes(Charsets.UTF_8);
                        // These checks throw if a call unexpectedly returns null; they do not
                        // change the values.
                        Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
                        byte[] digest = CryptoUtil.sha256(bytes);
                        Intrinsics.checkNotNullExpressionValue(digest, "sha(...)");
                        // The digest covers only record.seal in its text form, encoded as UTF-8:
                        // the same digest the timestamp request sends.
                        return timestampSeal.verifyTimestamp(token, digest);
                    }
                    return null;
                }
            default:
                {
                    ResultKt.throwOnFailure(result);
                    CoroutineScope scope = (CoroutineScope) this.input;
                    PointerInputScope pointerScope = (PointerInputScope) this.first;
                    TextDragObserver observer = (TextDragObserver) this.second;
                    // Both jobs share the same pointer scope and observer: the first runs pre-drag
                    // detection, the second drag detection.
                    Function2 firstJob = (s, c) -> LongPressTextDragObserverKt.detectPreDragGesturesWithObserver(pointerScope, observer, (Continuation) c);
                    // UNDISPATCHED runs each job at once in the caller's thread up to its first
                    // suspension, so the pre-drag detector is already waiting before the drag
                    // detector starts.
                    CoroutineStart start = CoroutineStart.UNDISPATCHED;
                    BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, start, firstJob);
                    // Only the second Job is returned; the first keeps running in scope, but its
                    // Job is not handed back.
                    return BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, start, (s, c) -> LongPressTextDragObserverKt.detectDragGesturesWithObserver(pointerScope, observer, (Continuation) c));
                }
        }
    }

    /**
     * The token goes into input rather than first or second, because create and invokeSuspend read
     * it from there for kind 0.
     */
    public SignatureCoroutine(JsonObject token, BearingApplication bearingApplication, Record record, Continuation continuation) {
        super(2, continuation);
        this.kind = 0;
        this.input = token;
        this.first = bearingApplication;
        this.second = record;
    }
}
