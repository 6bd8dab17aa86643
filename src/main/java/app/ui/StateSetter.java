package app.ui;

/**
 * Each valueIndex writes one fixed value into state: Boolean.TRUE, Boolean.FALSE, null, or a
 * screen name. Several indices share a value; for example, 6, 7 and 9 all write options.
 */
public final class StateSetter implements g7.a_2 {
    public final int valueIndex;
    public final b2.i1_2 state;

    public StateSetter(b2.i1_2 state, int valueIndex) {
        this.valueIndex = valueIndex;
        this.state = state;
    }

    @Override
    public final Object a() {
        int i = valueIndex;
        b2.i1_2 state = this.state;
        switch (i) {
            case 0:
                state.setValue(Boolean.FALSE);
                break;
            case 1:
                state.setValue(null);
                break;
            case 2:
                state.setValue(Boolean.TRUE);
                break;
            case 3:
                state.setValue(null);
                break;
            case 4:
                state.setValue(Boolean.FALSE);
                break;
            case 5:
                state.setValue("about");
                break;
            case 6:
                state.setValue("options");
                break;
            case 7:
                state.setValue("options");
                break;
            case 8:
                state.setValue("main");
                break;
            case 9:
                state.setValue("options");
                break;
            case 10:
                state.setValue("recent");
                break;
            case 11:
                state.setValue(Boolean.FALSE);
                break;
            case 12:
                state.setValue(null);
                break;
            case 13:
                state.setValue(Boolean.TRUE);
                break;
            case 14:
                state.setValue("main");
                break;
            case 15:
                state.setValue("zones");
                break;
            case 16:
                state.setValue(Boolean.TRUE);
                break;
            case 17:
                state.setValue(Boolean.FALSE);
                break;
            case 18:
                state.setValue(null);
                break;
            case 19:
                state.setValue(Boolean.TRUE);
                break;
            case 20:
                state.setValue(null);
                break;
            case 21:
                state.setValue(Boolean.FALSE);
                break;
            case 22:
                state.setValue(Boolean.TRUE);
                break;
            case 23:
                state.setValue(Boolean.TRUE);
                break;
            case 24:
                state.setValue(Boolean.FALSE);
                break;
            case 25:
                state.setValue(Boolean.FALSE);
                break;
            case 26:
                state.setValue(Boolean.FALSE);
                break;
            case 27:
                state.setValue(Boolean.FALSE);
                break;
            case 28:
                state.setValue("");
                break;
            default:
                state.setValue(Boolean.TRUE);
        }

        return t6.x_2.a;
    }
}
