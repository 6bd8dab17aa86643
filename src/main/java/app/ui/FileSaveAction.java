package app.ui;

import java.io.File;

public final class FileSaveAction implements g7.e_2 {
    public final int changedBits;
    public final int layoutId;
    public final File file;
    public final n2.p_2 settings;
    public final int defaultsBits;

    public FileSaveAction(File file, n2.p_2 settings, int layoutId, int changedBits, int defaultsBits) {
        this.file = file;
        this.settings = settings;
        this.layoutId = layoutId;
        this.changedBits = changedBits;
        this.defaultsBits = defaultsBits;
    }

    @Override
    public final Object j(Object composer, Object changed) {
        b2.u_2 currentComposer = (b2.u_2) composer;
        RecordComponents.FieldPhoto(this.file, this.settings, this.layoutId, currentComposer, b2.b_2.A(this.changedBits | 1), this.defaultsBits);
        return t6.x_2.a;
    }
}
