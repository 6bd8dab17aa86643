package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FieldPhotoRestart implements Function2 {
    public final int changedBits;
    public final int layoutId;
    public final File file;
    public final Modifier settings;
    public final int defaultsBits;

    public FieldPhotoRestart(File file, Modifier settings, int layoutId, int changedBits, int defaultsBits) {
        this.file = file;
        this.settings = settings;
        this.layoutId = layoutId;
        this.changedBits = changedBits;
        this.defaultsBits = defaultsBits;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer currentComposer = (Composer) composer;
        RecordComponents.FieldPhoto(this.file, this.settings, this.layoutId, currentComposer, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1), this.defaultsBits);
        return Unit.INSTANCE;
    }
}
