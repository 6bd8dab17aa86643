package app.ui;

public final class StateFactory implements g7.a_2 {
    public final int mode;
    public final String label;

    public StateFactory(String label, int mode) {
        this.mode = mode;
        this.label = label;
    }

    @Override
    public final Object a() {
        switch (mode) {
            case 0:
                {
                    // Mode 0 gives 2 when label is non-null and 0 otherwise. Any other mode holds
                    // the label, with null replaced by "".
                    int initial = this.label != null ? 2 : 0;
                    return new b2.o1_2(initial);
                }
            default:
                {
                    String label = this.label;
                    return b2.b_2.s(label == null ? "" : label);
                }
        }
    }
}
