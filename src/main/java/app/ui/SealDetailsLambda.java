package app.ui;

import android.content.Context;

import androidx.compose.foundation.layout.FillElement;

import app.evidence.Record;
import app.share.LinkLocation;

import b2.i3_2;
import b2.j3_2;

import com.lanlalor.bearing.BearingApplication;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import y1.g5_2;
import y1.m5_2;
import y1.n5_2;

/**
 * Draws one of two Compose bodies, chosen by mode. Mode 0 is the record details page; any other
 * mode is the link-sharing section. The action, extra and sealState fields hold different types
 * per mode, so each branch's casts hold only for the constructor that set its mode.
 */
public final class SealDetailsLambda implements g7.f_2 {

    public final int mode;
    public final b2.i1_2 locationState;
    public final b2.i1_2 includeState;
    public final CaptureFlags capture;
    public final Object action;
    public final BearingApplication app;
    public final Record record;
    public final i3_2 sealState;
    public final Object extra;

    /**
     * Sets mode 1. Here action holds a Context and extra a b2.i1_2, and the b2.i1_2 passed as
     * sealState is read back as the link state.
     */
    public SealDetailsLambda(b2.i1_2 locationState, b2.i1_2 includeState, CaptureFlags capture, Context action, BearingApplication app, Record record, b2.i1_2 sealState, b2.i1_2 extra) {
        this.mode = 1;
        this.locationState = locationState;
        this.includeState = includeState;
        this.capture = capture;
        this.action = action;
        this.app = app;
        this.record = record;
        this.sealState = sealState;
        this.extra = extra;
    }

    /**
     * Sets mode 0. Here action must be a g7.a_2 and extra a g8.y_2, matching the casts in case 0.
     */
    public SealDetailsLambda(BearingApplication app, Record record, CaptureFlags capture, g7.a_2 action, b2.i1_2 sealState, g8.y_2 extra, b2.i1_2 locationState, b2.i1_2 includeState) {
        this.mode = 0;
        this.app = app;
        this.record = record;
        this.capture = capture;
        this.action = action;
        this.sealState = sealState;
        this.extra = extra;
        this.locationState = locationState;
        this.includeState = includeState;
    }

    @Override
    public final Object c(Object o, Object o1, Object o2) {
        switch (this.mode) {
            case 0:
                {
                    g7.a_2 onAction = (g7.a_2) this.action;
                    g8.y_2 scope = (g8.y_2) this.extra;
                    c1.m0_2 padding = (c1.m0_2) o;
                    b2.u_2 composer = (b2.u_2) o1;
                    int changed = (Integer) o2;
                    h7.j_2.e(padding, "padding");
                    // When the bits under mask 6 are unset, they are filled from
                    // composer.f(padding): 4 if it returns true, 2 otherwise.
                    if ((changed & 6) == 0) {
                        changed |= composer.f(padding) ? 4 : 2;
                    }
                    // The body is skipped only when changed masked with 0x13 equals 18. For
                    // example, 18 skips to composer.U(), while 19 or 20 draws.
                    if (composer.R(changed & 1, (changed & 0x13) != 18)) {
                        n2.p_2 scrolled = p7.k_2.D(androidx.compose.foundation.layout.b_2.e(n2.m_2.a, padding), p7.k_2.A(composer), true);
                        float spacing = 20;
                        n2.p_2 padded = androidx.compose.foundation.layout.b_2.f(scrolled, spacing);
                        c1.t_2 column = c1.r_2.a(c1.j_2.g(spacing), n2.c_2.m, composer, 6);
                        int hashCode = Long.hashCode(composer.T);
                        b2.y1_2 locals = composer.l();
                        n2.p_2 modifier = n2.a_2.c(composer, padded);
                        l3.j_2.H0.getClass();
                        l3.a0_2 nodeFactory = l3.i_2.b;
                        composer.c0();
                        if (composer.S) {
                            composer.k(nodeFactory);
                        } else {
                            composer.m0();
                        }
                        b2.b_2.y(composer, l3.i_2.e, column);
                        b2.b_2.y(composer, l3.i_2.d, locals);
                        l3.h_2 setHash = l3.i_2.f;
                        // The hash is written only when composer.S is set or the stored value
                        // differs from hashCode.
                        if (composer.S || !h7.j_2.a(composer.O(), Integer.valueOf(hashCode))) {
                            org.bouncycastle.jcajce.provider.symmetric.a_2.s(hashCode, composer, hashCode, setHash);
                        }
                        b2.b_2.y(composer, l3.i_2.c, modifier);
                        BearingApplication app = this.app;
                        Record record = this.record;
                        String displayName = record.displayName();
                        List derivatives = record.derivatives;
                        File file = app.getRepository().photoFile(record, displayName);
                        FillElement fillWidth = androidx.compose.foundation.layout.c_2.a;
                        RecordComponents.FieldPhoto(file, androidx.compose.foundation.layout.c_2.f(fillWidth, 0.0F, 460, 1), 0, composer, 48, 4);
                        i3_2 sealState = this.sealState;
                        String sealText;
                        // There are three states. TRUE and FALSE are finished checks, and null
                        // means the check is still running. Any other non-null value throws
                        // a9.c_2.
                        Boolean sealValue = (Boolean) sealState.getValue();
                        Boolean intact = Boolean.TRUE;
                        if (h7.j_2.a(sealValue, intact)) {
                            sealText = "Local seal intact";
                        } else if (h7.j_2.a(sealValue, Boolean.FALSE)) {
                            sealText = "The saved record failed verification";
                        } else {
                            if (sealValue != null) throw new a9.c_2(0);
                            sealText = "Checking the local seal…";
                        }
                        j3_2 typography = n5_2.a;
                        w3.o0_2 titleStyle = ((m5_2) composer.j(typography)).h;
                        long color;
                        // Only a failed check uses colour w. An intact seal and a pending check
                        // both use f.
                        if (h7.j_2.a((Boolean) sealState.getValue(), Boolean.FALSE)) {
                            // Every optional block in both branches calls composer.Z on each path,
                            // including empty else branches with 719130051, and is followed by one
                            // composer.p(false). Keep that shape when adding or removing
                            // conditional content.
                            composer.Z(-530938972);
                            color = ((y1.s0_2) composer.j(y1.u0_2.a)).w;
                        } else {
                            composer.Z(-530937784);
                            color = ((y1.s0_2) composer.j(y1.u0_2.a)).f;
                        }
                        composer.p(false);
                        g5_2.b(sealText, null, color, 0L, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 0, 65530);
                        CaptureFlags capture = this.capture;
                        if (capture.isBusy()) {
                            composer.Z(-530936689);
                            y1.x2_2.a(fillWidth, 0L, 0L, 0, 0.0F, composer, 6, 30);
                        } else {
                            composer.Z(719130051);
                        }
                        composer.p(false);
                        // A pending check (null) counts as not intact, so the button stays
                        // disabled until the seal is confirmed and no capture is busy.
                        y1.z2_2.b(onAction, fillWidth, h7.j_2.a((Boolean) sealState.getValue(), intact) && !capture.isBusy(), null, null, null, null, null, ScreensKt.ActionLabelContent, composer, 805306416, 504);
                        // Saving is offered once. After photosSavedAt is set, the button stays
                        // disabled even with an intact seal.
                        boolean canSave = !capture.isBusy() && (record.photosSavedAt == null && h7.j_2.a((Boolean) sealState.getValue(), intact));
                        // Remembered callbacks are rebuilt only when their inputs change.
                        boolean saveInputsChanged = composer.f(capture) | composer.h(app) | composer.h(record);
                        Object saveAction = composer.O();
                        b2.d1_2 empty = b2.n_2.a;
                        if (saveInputsChanged || saveAction == empty) {
                            // The last argument picks the NavigateAction behaviour: 1 for this
                            // save action, 0 for the share action below.
                            saveAction = new NavigateAction(capture, app, record, 1);
                            composer.j0(saveAction);
                        }
                        y1.z2_2.f((g7.a_2) saveAction, fillWidth, canSave, null, null, null, null, j2.i_2.d(-36793043, new RecordLabelContent(record, 2), composer), composer, 805306416, 504);
                        RecordComponents.SectionHeader("At capture", j2.i_2.d(298304630, new CaptureSectionContent(record, scope, 1), composer), composer, 54);
                        if (record.hasPlaceData()) {
                            composer.Z(723412763);
                            RecordComponents.SectionHeader("Place and derived references", j2.i_2.d(1307033700, new CaptureSectionContent(record, scope, 0), composer), composer, 54);
                        } else composer.Z(719130051);
                        composer.p(false);
                        if (!record.annotations.isEmpty()) {
                            composer.Z(-530818891);
                            RecordComponents.SectionHeader("Signed field additions", j2.i_2.d(-296970173, new RecordLabelContent(record, 0), composer), composer, 54);
                        } else composer.Z(719130051);
                        composer.p(false);
                        RecordComponents.SectionHeader("Seal and time", j2.i_2.d(-256306081, new DetailSection(1, record, app), composer), composer, 54);
                        // This is the same enable rule as the main action: an intact seal and no
                        // capture in progress.
                        boolean useDefaultColor = h7.j_2.a((Boolean) sealState.getValue(), intact) && !capture.isBusy();
                        // As with the save action, | rather than || evaluates every composer call
                        // even after one returns true.
                        boolean shareInputsChanged = composer.f(capture) | composer.h(app) | composer.h(record);
                        Object shareAction = composer.O();
                        if (shareInputsChanged || shareAction == empty) {
                            shareAction = new NavigateAction(capture, app, record, 0);
                            composer.j0(shareAction);
                        }
                        y1.z2_2.f((g7.a_2) shareAction, fillWidth, useDefaultColor, null, null, null, null, j2.i_2.d(-162622634, new RecordLabelContent(record, 1), composer), composer, 805306416, 504);
                        if (!derivatives.isEmpty()) {
                            composer.Z(-530776265);
                            // The plural is used for any count but one. For example, 1 gives "1
                            // later stamp." and 3 gives "3 later stamps."
                            g5_2.b((derivatives.size() + " later stamp" + (derivatives.size() == 1 ? "" : "s") + ". Original files are retained."), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((m5_2) composer.j(typography)).l, composer, 0, 65534);
                        } else composer.Z(719130051);
                        composer.p(false);
                        boolean enabled = h7.j_2.a((Boolean) sealState.getValue(), intact) && !capture.isBusy();
                        Object locationAction = composer.O();
                        // There is no input check here. The setter is built once with the
                        // locationState it first received and is reused afterwards.
                        if (locationAction == empty) {
                            locationAction = new StateSetter(locationState, 22);
                            composer.j0(locationAction);
                        }
                        y1.z2_2.f((g7.a_2) locationAction, fillWidth, enabled, null, null, null, null, ScreensKt.HelperTextContent, composer, 805306422, 504);
                        boolean notBusy = !capture.isBusy();
                        Object includeAction = composer.O();
                        // Built once like the setter above, keeping the includeState it first
                        // received.
                        if (includeAction == empty) {
                            includeAction = new StateSetter(includeState, 23);
                            composer.j0(includeAction);
                        }
                        y1.z2_2.h((g7.a_2) includeAction, fillWidth, notBusy, null, null, null, ScreensKt.OpenLinkLabelContent, composer, 805306422, 504);
                        composer.p(true);
                    } else {
                        composer.U();
                    }
                    return t6.x_2.a;
                }
            default:
                {
                    Context context = (Context) this.action;
                    // In mode 1 the sealState field holds the link state from the first
                    // constructor, so this cast holds only there.
                    b2.i1_2 linkState = (b2.i1_2) sealState;
                    b2.i1_2 fullLinkState = (b2.i1_2) this.extra;
                    c1.u_2 section = (c1.u_2) o;
                    b2.u_2 composer = (b2.u_2) o1;
                    int changed = (Integer) o2;
                    h7.j_2.e(section, "$this$Section");
                    // Skipped only when changed masked with 0x11 equals 16. For example, 16 skips,
                    // while 17 draws.
                    if (composer.R(changed & 1, (changed & 0x11) != 16)) {
                        g5_2.b("One tap shows the sealed details and a preview in any browser. Choose what the link reveals.",
                                null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 131070);
                        u6.d_2 entries = LinkLocation.entries;
                        ArrayList options = new ArrayList<>(u6.m_2.L(entries, 10));
                        // Each option pairs the enum name, which serves as its key, with its
                        // label. The selected value below is compared by name(), so the keys must
                        // stay enum names.
                        for (LinkLocation location : (Iterable<LinkLocation>) entries) {
                            org.bouncycastle.jcajce.provider.symmetric.a_2.u(location.name(), location.label, options);
                        }
                        b2.i1_2 locationState = this.locationState;
                        // locationState must always hold a LinkLocation, because a null would
                        // throw NullPointerException on name().
                        String selected = ((LinkLocation) locationState.getValue()).name();
                        boolean locationChanged = composer.f(locationState);
                        Object onLocationChange = composer.O();
                        b2.d1_2 empty = b2.n_2.a;
                        if (locationChanged || onLocationChange == empty) {
                            onLocationChange = new StateValueSetter(locationState, 13);
                            composer.j0(onLocationChange);
                        }
                        ScreensKt.ChoiceField("Location in link", options, selected, (g7.c_2) onLocationChange, composer, 6);
                        b2.i1_2 includeState = this.includeState;
                        // The value is unboxed to boolean, so includeState must never hold null.
                        boolean include = (Boolean) includeState.getValue();
                        boolean includeChanged = composer.f(includeState);
                        Object onIncludeChange = composer.O();
                        if (includeChanged || onIncludeChange == empty) {
                            onIncludeChange = new StateValueSetter(includeState, 14);
                            composer.j0(onIncludeChange);
                        }
                        ScreensKt.SwitchRow("Include project, operator and notes",
                                "These are the capture-time fields. Later additions travel with the Capture Record.",
                                include, (g7.c_2) onIncludeChange, composer, 54);
                        j3_2 typography = n5_2.a;
                        g5_2.b("This setting changes the link. The shared photo keeps its existing stamp and any embedded metadata. A clean original or imported photo may contain source metadata.",
                                null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((m5_2) composer.j(typography)).l, composer, 6, 65534);
                        CaptureFlags capture = this.capture;
                        // Every button in this section is disabled while capture reports busy.
                        boolean notBusy = !capture.isBusy();
                        FillElement fillWidth = androidx.compose.foundation.layout.c_2.a;
                        boolean stateChanged = composer.f(locationState) | composer.f(includeState) | composer.f(capture) | composer.h(context);
                        BearingApplication app = this.app;
                        boolean appChanged = stateChanged | composer.h(app);
                        Record record = this.record;
                        // A change to capture, context, app, record or either link state produces
                        // a new share action.
                        boolean shareInputsChanged = composer.h(record) | appChanged;
                        Object onShare = composer.O();
                        if (shareInputsChanged || onShare == empty) {
                            onShare = new LinkShareAction(capture, locationState, includeState, context, app, record);
                            composer.j0(onShare);
                        }
                        y1.z2_2.b((g7.a_2) onShare, fillWidth, notBusy, null, null, null, null, null, ScreensKt.ShareLinkLabel, composer, 805306416, 504);
                        boolean canCreate = !capture.isBusy();
                        boolean createInputsChanged = composer.f(capture) | composer.h(context) | composer.h(app) | composer.h(record) | composer.f(locationState) | composer.f(includeState);
                        Object onCreate = composer.O();
                        if (createInputsChanged || onCreate == empty) {
                            // The last argument picks the LinkCreateAction behaviour: 0 for create
                            // here, 1 for copy below. Both take the same inputs.
                            onCreate = new LinkCreateAction(capture, context, linkState, app, record, locationState, includeState, 0);
                            composer.j0(onCreate);
                        }
                        y1.z2_2.f((g7.a_2) onCreate, fillWidth, canCreate, null, null, null, null,
                                j2.i_2.d(1890537262, new StateLabelContent(linkState, 2), composer), composer, 805306416, 504);
                        g5_2.b("The link's details are encrypted on this phone. links.example stores only the encrypted copy. Anyone with the whole link can open it.",
                                null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((m5_2) composer.j(typography)).l, composer, 6, 65534);
                        boolean copyInputsChanged = composer.f(capture) | composer.h(context) | composer.h(app) | composer.h(record) | composer.f(locationState) | composer.f(includeState);
                        Object onCopy = composer.O();
                        if (copyInputsChanged || onCopy == empty) {
                            onCopy = new LinkCreateAction(capture, context, linkState, app, record, locationState, includeState, 1);
                            composer.j0(onCopy);
                        }
                        y1.z2_2.h((g7.a_2) onCopy, null, !capture.isBusy(), null, null, null, ScreensKt.CopyLinkLabel, composer, 805306368, 506);
                        g5_2.b("Full links need no upload but can be too long for messaging apps.", null, 0L, 0L, null,
                                0L, null, 0L, 0, false, 0, 0, ((m5_2) composer.j(typography)).l, composer, 6, 65534);
                        Object onFullLink = composer.O();
                        // Built once with no input check, so it keeps the fullLinkState it first
                        // received.
                        if (onFullLink == empty) {
                            onFullLink = new StateAction(fullLinkState, 3);
                            composer.j0(onFullLink);
                        }
                        y1.z2_2.h((g7.a_2) onFullLink, null, !capture.isBusy(), null, null, null, ScreensKt.FullLinkLabel, composer, 805306374, 506);
                    } else {
                        composer.U();
                    }
                    return t6.x_2.a;
                }
        }
    }
}
