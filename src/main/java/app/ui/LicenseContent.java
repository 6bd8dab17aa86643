package app.ui;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.SurfaceKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.evidence.Record;

import com.lanlalor.bearing.BearingApplication;

import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

public final class LicenseContent implements Function4 {
    public final List key;
    public final boolean param;
    public final Function1 update;
    public final Function1 field;
    public final Set owner;
    public final BearingApplication state;

    public LicenseContent(List records, boolean enabled, Function1 firstCallback, Function1 secondCallback, Set expanded, BearingApplication app) {
        this.key = records;
        this.param = enabled;
        this.update = firstCallback;
        this.field = secondCallback;
        this.owner = expanded;
        this.state = app;
    }

    @Override
    public final Object invoke(Object scopeArg, Object indexArg, Object composerArg, Object changedArg) {
        // The index selects the record from key; one out of range throws
        // IndexOutOfBoundsException.
        int scheme = ((Number) indexArg).intValue();
        Composer composer = (Composer) composerArg;
        int flags = ((Number) changedArg).intValue();
        LazyItemScope colorScheme = (LazyItemScope) scopeArg;
        // With neither bit of mask 6 set, bits 4 or 2 are filled from composer.changed: 4 when it
        // returns true, else 2. Mask 48 gets 32 or 16 the same way.
        if ((flags & 6) == 0) {
            flags = (composer.changed(colorScheme) ? 4 : 2) | flags;
        }
        if ((flags & 48) == 0) {
            flags |= composer.changed(scheme) ? 32 : 16;
        }
        // 147 is 1|2|16|128; the second argument is false only when bits 2, 16 and 128 are set and
        // bit 1 is clear. If shouldExecute returns false, the row is skipped.
        if (!composer.shouldExecute((flags & 147) != 146, flags & 1)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        } else {
            Record item = (Record) this.key.get(scheme);
            // Every startReplaceGroup call here is matched by endReplaceGroup before returning; the
            // skip path calls neither.
            composer.startReplaceGroup(544560922);
            boolean enabled = this.param;
            // Non-short-circuit | makes every composer check run, even after one has returned
            // true.
            boolean flag1 = composer.changed(enabled) | composer.changed(this.update);
            boolean dataChanged = flag1 | composer.changedInstance(item);
            Function1 onClick = this.field;
            boolean cond = dataChanged | composer.changed(onClick);
            Object slot = composer.rememberedValue();
            // RecallAction is rebuilt only when a check reports true or the slot holds
            // Composer.Empty; otherwise the stored one is reused.
            if (cond || slot == Composer.Companion.getEmpty()) {
                Function1 saved1 = this.update;
                Function1 saved2 = this.field;
                slot = new RecallAction(enabled, saved1, item, saved2);
                composer.updateRememberedValue(slot);
            }
            Function0 onClickAction = (Function0) slot;
            RoundedCornerShape containerShape = RoundedCornerShapeKt.RoundedCornerShape(20);
            ColorScheme elevation = (ColorScheme) composer.consume(ColorSchemeKt.getLocalColorScheme());
            long shadowElevation = elevation.getSurfaceContainerLowest();
            Function1 savedCallback = this.update;
            BearingApplication app = this.state;
            boolean savedEnabled = this.param;
            Set expandedSet = this.owner;
            SurfaceKt.Surface(
                    onClickAction,
                    null,
                    false,
                    containerShape,
                    shadowElevation,
                    0L, 0.0f, 0.0f, null, null,
                    ComposableLambdaKt.rememberComposableLambda(-194343682, true, new RecordRow(savedEnabled, expandedSet, item, savedCallback, app), composer, 54),
                    composer, 0, 0, 998);
            composer.endReplaceGroup();
            return Unit.INSTANCE;
        }
    }
}
