package app.ui;

public final class ContentWrapper implements g7.e_2 {
    public final String title;
    public final String subtitle;
    public final int changed;
    public final int mode;

    public ContentWrapper(int changed, int mode, String title, String subtitle) {
        this.mode = mode;
        this.title = title;
        this.subtitle = subtitle;
        this.changed = changed;
    }

    @Override
    public final Object j(Object composerArg, Object changedArg) {
        // Mode 0 renders through ScreensKt.LabeledValueRow and any other mode through
        // RecordComponents.LabeledValue.
        switch (this.mode) {
            case 0: {
                b2.u_2 composer = (b2.u_2) composerArg;
                int i = ((Integer) changedArg).intValue();
                // Bit 1 is forced on before b2.b_2.A; changed 6 passes in as 7. The incoming
                // changedArg is only cast.
                int rv = b2.b_2.A(this.changed | 1);
                ScreensKt.LabeledValueRow(this.title, this.subtitle, composer, rv);
                break;
            }
            default: {
                b2.u_2 composer = (b2.u_2) composerArg;
                int i = ((Integer) changedArg).intValue();
                int rv = b2.b_2.A(this.changed | 1);
                RecordComponents.LabeledValue(this.title, this.subtitle, composer, rv);
                break;
            }
        }
        return t6.x_2.a;
    }
}
