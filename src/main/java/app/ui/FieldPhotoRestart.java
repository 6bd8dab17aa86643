/*
 * Recompose restart lambda: when the composer re-runs a FieldPhoto scope, this calls FieldPhoto
 * again with the file, modifier, size limit and flag bits captured from the earlier call.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FieldPhotoRestart implements Function2 {
    public final int changedBits;
    public final int maxDimension;
    public final File file;
    public final Modifier modifier;
    public final int defaultsBits;

    public FieldPhotoRestart(File file, Modifier modifier, int maxDimension, int changedBits, int defaultsBits) {
        this.file = file;
        this.modifier = modifier;
        this.maxDimension = maxDimension;
        this.changedBits = changedBits;
        this.defaultsBits = defaultsBits;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // The changed int passed to invoke is ignored. The stored bits, with bit 0 set, go through
        // updateChangedFlags, and defaultsBits is passed on unchanged.
        RecordComponents.FieldPhoto(this.file, this.modifier, this.maxDimension, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1), this.defaultsBits);
        return Unit.INSTANCE;
    }
}
