package app.ui;

import app.evidence.Record;
import com.lanlalor.bearing.BearingApplication;

import y1.g5_2;

/**
 * One class serves five bodies. screenIndex is set by whichever constructor is used (0 to 4), and
 * the four Object fields change meaning with it. Each case casts them back the way its constructor
 * stored them.
 */
public final class RecordDetailsLambda implements g7.e_2 {
    public final int screenIndex;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * This constructor sets index 2: four text-field states for the dated-addition form.
     */
    public RecordDetailsLambda(b2.i1_2 stateHolder, b2.i1_2 stateSetSignature, b2.i1_2 stateLock, b2.i1_2 stateAction) {
        this.screenIndex = 2;
        this.first = stateHolder;
        this.second = stateSetSignature;
        this.third = stateLock;
        this.fourth = stateAction;
    }

    @Override
    public final Object j(Object p1, Object p2) {
        // Cases 0, 1 and 4 break to the shared return at the end; cases 2 and 3 return from
        // inside.
        switch (this.screenIndex) {
            case 0:
                {
                    // These casts rely on the index-0 constructor: first holds the application,
                    // second the record, and third and fourth the actions.
                    BearingApplication bearingApplication = (BearingApplication) this.first;
                    Record record = (Record) this.second;
                    g7.a_2 action = (g7.a_2) this.third;
                    g7.a_2 action2 = (g7.a_2) this.fourth;
                    b2.u_2 $composer = (b2.u_2) p1;
                    ((Integer) p2).getClass();
                    ScreensKt.RecordDetailScreen(bearingApplication, record, action, action2, $composer, b2.b_2.A(73));
                    break;
                }
            case 1:
                {
                    BearingApplication bearingApplication = (BearingApplication) this.first;
                    // The third action passed to CaptureOptionsScreen is read from second,
                    // matching where the index-1 constructor stored action3.
                    g7.a_2 action = (g7.a_2) this.third;
                    g7.a_2 action2 = (g7.a_2) this.fourth;
                    g7.a_2 action3 = (g7.a_2) this.second;
                    b2.u_2 $composer = (b2.u_2) p1;
                    ((Integer) p2).getClass();
                    ScreensKt.CaptureOptionsScreen(bearingApplication, action, action2, action3, $composer, b2.b_2.A(9));
                    break;
                }
            case 2:
                {
                    b2.i1_2 stateHolder = (b2.i1_2) this.first;
                    b2.i1_2 stateSetSignature = (b2.i1_2) this.second;
                    b2.i1_2 stateLock = (b2.i1_2) this.third;
                    b2.i1_2 stateAction = (b2.i1_2) this.fourth;
                    b2.u_2 thisComposer2 = (b2.u_2) p1;
                    int $changed2 = (Integer) p2;
                    if (thisComposer2.R($changed2 & 1, ($changed2 & 3) != 2)) {
                        n2.p_2 modifier = p7.k_2.D(n2.m_2.a, p7.k_2.A(thisComposer2), true);
                        c1.t_2 measurePolicy$iv = c1.r_2.a(c1.j_2.g(8), n2.c_2.m, thisComposer2, 6);
                        int compoundKeyHash$iv = Long.hashCode(thisComposer2.T);
                        b2.y1_2 localMap$iv = thisComposer2.l();
                        n2.p_2 materialized$iv = n2.a_2.c(thisComposer2, modifier);
                        l3.j_2.H0.getClass();
                        l3.a0_2 factory$iv$iv = l3.i_2.b;
                        // Emit the column layout node
                        thisComposer2.c0();
                        if (thisComposer2.S) {
                            thisComposer2.k(factory$iv$iv);
                        } else {
                            thisComposer2.m0();
                        }
                        b2.b_2.y(thisComposer2, l3.i_2.e, measurePolicy$iv);
                        b2.b_2.y(thisComposer2, l3.i_2.d, localMap$iv);
                        l3.h_2 setKeyHash$iv = l3.i_2.f;
                        if (thisComposer2.S || !h7.j_2.a(thisComposer2.O(), compoundKeyHash$iv)) {
                            org.bouncycastle.jcajce.provider.symmetric.a_2.s(compoundKeyHash$iv, thisComposer2, compoundKeyHash$iv, setKeyHash$iv);
                        }
                        b2.b_2.y(thisComposer2, l3.i_2.c, materialized$iv);
                        g5_2.b("This dated addition is signed separately. The original metadata and stamps are retained.",
                                null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, thisComposer2, 6, 131070);
                        // Each field reads its own state on every pass and writes back through a
                        // StateSetterCallback tagged 7 to 10. Every callback is built once, when
                        // the sentinel is read back.
                        String value = (String) stateHolder.getValue();
                        Object rememberedValue = thisComposer2.O();
                        // The sentinel is read once and reused for all four checks.
                        b2.d1_2 empty = b2.n_2.a;
                        if (rememberedValue == empty) {
                            rememberedValue = new StateSetterCallback(stateHolder, 7);
                            thisComposer2.j0(rememberedValue);
                        }
                        y1.q2_2.a(value, (g7.c_2) rememberedValue, null, false, null, ScreensKt.FilterLabelContent, null, null, null, 0, 0, null, null, thisComposer2,
                                1572912, 0, 8388540);
                        String value2 = (String) stateSetSignature.getValue();
                        Object rememberedValue2 = thisComposer2.O();
                        if (rememberedValue2 == empty) {
                            rememberedValue2 = new StateSetterCallback(stateSetSignature, 8);
                            thisComposer2.j0(rememberedValue2);
                        }
                        y1.q2_2.a(value2, (g7.c_2) rememberedValue2, null, false, null, ScreensKt.FilterIconContent, null, null, null, 0, 0, null, null,
                                thisComposer2, 1572912, 0, 8388540);
                        String value3 = (String) stateLock.getValue();
                        Object rememberedValue3 = thisComposer2.O();
                        if (rememberedValue3 == empty) {
                            rememberedValue3 = new StateSetterCallback(stateLock, 9);
                            thisComposer2.j0(rememberedValue3);
                        }
                        y1.q2_2.a(value3, (g7.c_2) rememberedValue3, null, false, null, ScreensKt.FilterChipContent, null, null, null, 0, 0, null, null,
                                thisComposer2, 1572912, 0, 8388540);
                        String value4 = (String) stateAction.getValue();
                        Object rememberedValue4 = thisComposer2.O();
                        if (rememberedValue4 == empty) {
                            rememberedValue4 = new StateSetterCallback(stateAction, 10);
                            thisComposer2.j0(rememberedValue4);
                        }
                        y1.q2_2.a(value4, (g7.c_2) rememberedValue4, null, false, null, ScreensKt.ChipLabelContent, null, null, null, 0, 0, null, null,
                                thisComposer2, 1572912, 0, 8388540);
                        thisComposer2.p(true);
                    } else {
                        thisComposer2.U();
                    }
                    return t6.x_2.a;
                }
            case 3:
                {
                    // In index 3, third holds the CaptureFlags and fourth the camera-permission
                    // state, not actions.
                    CaptureFlags captureFlags = (CaptureFlags) this.third;
                    BearingApplication bearingApplication = (BearingApplication) this.first;
                    Record record = (Record) this.second;
                    b2.i1_2 cameraPermission = (b2.i1_2) this.fourth;
                    b2.u_2 thisComposer = (b2.u_2) p1;
                    int $changed = (Integer) p2;
                    if (thisComposer.R($changed & 1, ($changed & 3) != 2)) {
                        // Plain | runs all three change checks on every pass rather than stopping
                        // at the first change.
                        boolean changedInputs = thisComposer.f(captureFlags) | thisComposer.h(bearingApplication) | thisComposer.h(record);
                        Object rememberedValue5 = thisComposer.O();
                        if (changedInputs || rememberedValue5 == b2.n_2.a) {
                            // The task is rebuilt when captureFlags, application or record
                            // changes. cameraPermission is not checked, so the task keeps the
                            // holder it was first built with.
                            rememberedValue5 = new BearingTask(cameraPermission, captureFlags, bearingApplication, record);
                            thisComposer.j0(rememberedValue5);
                        }
                        y1.z2_2.h((g7.a_2) rememberedValue5, null, false, null, null, null, ScreensKt.FieldHintContent, thisComposer, 805306368, 510);
                    } else {
                        thisComposer.U();
                    }
                    return t6.x_2.a;
                }
            // Any index other than 0 to 3 lands here; only the last constructor sets 4.
            default:
                {
                    g7.a_2 action = (g7.a_2) this.third;
                    n2.p_2 modifier2 = (n2.p_2) this.first;
                    f1.d0_2 colorScheme = (f1.d0_2) this.second;
                    e1.l_2 typography = (e1.l_2) this.fourth;
                    b2.u_2 thisComposer = (b2.u_2) p1;
                    ((Integer) p2).getClass();
                    f1.w.a(action, modifier2, colorScheme, typography, thisComposer, b2.b_2.A(1));
                    break;
                }
        }
        return t6.x_2.a;
    }

    /**
     * For index 3, arguments are stored in different slots than their parameter order.
     */
    public RecordDetailsLambda(b2.i1_2 cameraPermission, CaptureFlags captureFlags, BearingApplication bearingApplication, Record record) {
        this.screenIndex = 3;
        this.third = captureFlags;
        this.first = bearingApplication;
        this.second = record;
        this.fourth = cameraPermission;
    }

    /**
     * $i is ignored; the signature alone selects this constructor over the one taking a Record.
     */
    public RecordDetailsLambda(BearingApplication bearingApplication, g7.a_2 action, g7.a_2 action2, g7.a_2 action3, int $i) {
        this.screenIndex = 1;
        this.first = bearingApplication;
        this.third = action;
        this.fourth = action2;
        this.second = action3;
    }

    public RecordDetailsLambda(BearingApplication bearingApplication, Record record, g7.a_2 action, g7.a_2 action2, int $i) {
        this.screenIndex = 0;
        this.first = bearingApplication;
        this.second = record;
        this.third = action;
        this.fourth = action2;
    }

    /**
     * $i is ignored here as well.
     */
    public RecordDetailsLambda(g7.a_2 action, n2.p_2 modifier, f1.d0_2 colorScheme, e1.l_2 typography, int $i) {
        this.screenIndex = 4;
        this.third = action;
        this.first = modifier;
        this.second = colorScheme;
        this.fourth = typography;
    }
}
