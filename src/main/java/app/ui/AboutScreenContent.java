package app.ui;

import android.content.Context;

import androidx.compose.foundation.layout.FillElement;

import app.evidence.Record;

import callbacks.Action;
import callbacks.Callback;
import callbacks.ComposableSlot;

import checks.Checks;

import collections.CollectionSlices;

import com.lanlalor.bearing.BearingApplication;
import com.lanlalor.bearing.R;

import graphics.ImagePaint;

import helpers.ArrayUtils;

import images.ImageBox;

import java.time.Year;

import lambdas.ComposableLambdas;

import layout.ColumnPolicies;
import layout.ColumnPolicy;
import layout.ContentInsets;
import layout.Spacing;

import material.Buttons;
import material.ColorLocal;
import material.Palette;
import material.Panel;
import material.TextLabel;
import material.TextStyleLocal;
import material.TextStyles;

import modifiers.Alignments;
import modifiers.EmptyModifier;
import modifiers.HorizontalAlignment;
import modifiers.ModifierChain;
import modifiers.ModifierMaterializer;

import nodes.NodeFactory;
import nodes.NodeSetter;
import nodes.NodeSetters;

import platform.LinkHandler;

import resources.Painters;

import runtime.ComposeRegistry;
import runtime.CompositionKey;
import runtime.EmptyMarker;
import runtime.LocalValues;
import runtime.NodeUpdates;
import runtime.SlotMarkers;
import runtime.UiComposer;

import shapes.RoundedShapes;

import shared.ScrollSupport;
import shared.TextSupport;

import style.AlignmentValue;

import texts.Affixes;

import typeface.FontSpec;

import unit.Done;

/**
 * Kind 0 renders the about screen body; kind 1 renders the export section of a record.
 */
public final class AboutScreenContent implements ComposableSlot {
    /**
     * model and state hold different types per kind: kind 1 keeps a Record and a TaskRunner, kind
     * 0 a LinkHandler and a second ComposeRegistry. invoke casts them according to kind, so
     * pairing the wrong objects fails with a ClassCastException when the slot runs.
     */
    public final int kind;
    public final Object model;
    public final Object state;
    public final Context context;
    public final BearingApplication application;
    public final ComposeRegistry lockState;

    /**
     * Builds the export section (kind 1). lockState is read for the toggle and is also handed to
     * the export action, so that action sees the current lock choice.
     */
    public AboutScreenContent(Context context, ComposeRegistry lockState, TaskRunner taskRunner, BearingApplication application, Record record) {
        kind = 1;
        this.model = record;
        state = taskRunner;
        this.context = context;
        this.application = application;
        this.lockState = lockState;
    }

    /**
     * Builds the about screen (kind 0). Here lockState is handed on to the data and credits
     * section, and contactState goes to the contact section.
     */
    public AboutScreenContent(BearingApplication application, LinkHandler linkHandler, ComposeRegistry lockState, Context context, ComposeRegistry contactState) {
        kind = 0;
        this.application = application;
        model = linkHandler;
        this.lockState = lockState;
        this.context = context;
        state = contactState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (kind) {
            case 0:
                {
                    LinkHandler linkHandler = (LinkHandler) this.model;
                    ComposeRegistry contactState = (ComposeRegistry) state;
                    ContentInsets padding = (ContentInsets) obj;
                    UiComposer composer = (UiComposer) obj2;
                    int changed = (Integer) obj3;
                    // When the caller has not reported padding's state (bits 2 and 4 both clear),
                    // compare it here. 4 marks it as changed and 2 as unchanged.
                    if ((changed & 6) == 0) {
                        changed |= composer.changed(padding) ? 4 : 2;
                    }
                    // The body is skipped only when the masked flags equal 18, meaning padding is
                    // unchanged (2) plus bit 16, with bit 1 clear. Any other combination runs the
                    // body again.
                    if (composer.shouldExecute(changed & 1, (changed & 0x13) != 18)) {
                        EmptyModifier base = EmptyModifier.INSTANCE;
                        // Padding is applied before scrolling, so the inset stays inside the
                        // scrollable area.
                        ModifierChain content = androidx.compose.foundation.layout.b_2.f(ScrollSupport.scrollable(androidx.compose.foundation.layout.b_2.e(base,
                                padding), ScrollSupport.rememberScroll(composer), true), 24);
                        ColumnPolicy policy = ColumnPolicies.create(Spacing.of(28), Alignments.start, composer, 6);
                        int keyHash = Long.hashCode(composer.compositeKeyHash);
                        LocalValues locals = composer.currentLocals();
                        ModifierChain materialized = ModifierMaterializer.materialize(composer, content);
                        NodeFactory factory = NodeSetters.factory;
                        // The outer column node is opened here and stays open until the last
                        // endGroup. The header and footer nodes nest inside it.
                        composer.startNode();
                        if (composer.inserting) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        NodeSetter setPolicy = NodeSetters.setPolicy;
                        NodeUpdates.set(composer, setPolicy, policy);
                        NodeSetter setLocals = NodeSetters.setLocals;
                        NodeUpdates.set(composer, setLocals, locals);
                        NodeSetter setKeyHash = NodeSetters.setKeyHash;
                        // The key hash is written only for a new node or when the remembered hash
                        // differs, so an unchanged node skips this update.
                        if (composer.inserting || !Checks.equal(composer.rememberedValue(), keyHash)) {
                            org.bouncycastle.jcajce.provider.symmetric.a_2.s(keyHash, composer, keyHash, setKeyHash);
                        }
                        NodeSetter setModifier = NodeSetters.setModifier;
                        NodeUpdates.set(composer, setModifier, materialized);
                        FillElement fillWidth = androidx.compose.foundation.layout.c_2.a;
                        float spacing = 12;
                        ModifierChain headerModifier = androidx.compose.foundation.layout.b_2.h(fillWidth, 0.0F, spacing, 1);
                        HorizontalAlignment center = Alignments.center;
                        ColumnPolicy headerPolicy = ColumnPolicies.create(Spacing.of(spacing), center, composer, 54);
                        int headerKeyHash = Long.hashCode(composer.compositeKeyHash);
                        LocalValues headerLocals = composer.currentLocals();
                        ModifierChain headerMaterialized = ModifierMaterializer.materialize(composer, headerModifier);
                        // Header node. It is closed at the endGroup after the tagline, before the
                        // panel, so that the panel and sections become children of the outer
                        // column.
                        composer.startNode();
                        if (composer.inserting) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdates.set(composer, setPolicy, headerPolicy);
                        NodeUpdates.set(composer, setLocals, headerLocals);
                        if (composer.inserting || !Checks.equal(composer.rememberedValue(), headerKeyHash)) {
                            org.bouncycastle.jcajce.provider.symmetric.a_2.s(headerKeyHash, composer, headerKeyHash, setKeyHash);
                        }
                        NodeUpdates.set(composer, setModifier, headerMaterialized);
                        ImagePaint icon = Painters.load(R.mipmap.ic_launcher, composer);
                        ModifierChain iconModifier = androidx.compose.foundation.layout.c_2.j(base, 80);
                        float corner = 20;
                        ImageBox.show(icon, null, ArrayUtils.clip(iconModifier, RoundedShapes.rounded(corner)), null, null, 0.0F, composer, 48, 120);
                        CompositionKey textStyles = TextStyleLocal.key;
                        TextLabel.show("Bearing", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((TextStyles) composer.consume(textStyles)).headline, composer, 6,
                                65534);
                        FontSpec body = ((TextStyles) composer.consume(textStyles)).body;
                        CompositionKey colors = ColorLocal.key;
                        TextLabel.show("GPS camera for defensible field records", null, ((Palette) composer.consume(colors)).mutedText, 0L, null, 0L,
                                new AlignmentValue(3), 0L, 0, false, 0, 0, body, composer, 6, 65018);
                        // Closes the header column only. The outer column stays open.
                        composer.endGroup(true);
                        Panel.show(null, RoundedShapes.rounded(corner), ((Palette) composer.consume(colors)).panel, 0L, 0.0F, 0.0F, ScreensKt.aboutCardContent, composer, 12582912, 121);
                        ScreensKt.TextSection("How it computes",
                                new String[]{"The shutter fires at once. Bearing then chooses the best Android location fix around the shutter moment. When usable motion and course readings are available, it projects the fix towards the exposure time and accounts for the added uncertainty. The ± value is an estimate, not a directional bias or a guaranteed boundary. Lens direction comes from gravity and the magnetometer; unreliable calibration is disclosed.",
                                "Place names are derived from a built-in GeoNames gazetteer. When available, Android's geocoding provider resolves a street address later as a signed addendum. DIGIPIN, Plus Codes, survey grids and sun position are computed on the phone. Imported values come from source metadata and are labelled as reported, rather than measured by Bearing.",
                                "The local seal binds the original photo, the capture stamp or its absence, and the metadata together. It makes later changes detectable. It does not prove that device sensors, the clock, the operator or imported EXIF were truthful, and it is not a C2PA credential."},
                                composer, 6);
                        ScreensKt.TextSection("What stays on your phone",
                                new String[]{"Original photos, exact locations, notes, signing keys and muted zones stay in private device storage. Android backup and device transfer are disabled for this data. Uninstalling Bearing removes the local library and signing key. Export important evidence packages first.",
                                "Bearing is free, with no ads, accounts, analytics or quality paywall."}, composer, 6);
                        RecordComponents.SectionHeader("Outside services", ScreensKt.outsideServicesContent, composer, 54);
                        // The first paragraph is read from the repository's store on every run of
                        // this body, so it follows the current store status.
                        ScreensKt.TextSection("Trust and security",
                                new String[]{this.application.getRepository().store.statusText(),
                                "A local seal detects changes to the files and recorded fields. It does not identify the photographer or prove that sensors or the device clock were truthful. This is not a C2PA credential.",
                                "Android's mock-location flag is recorded. It cannot detect every form of sensor manipulation. External receiver provenance is not established by Android's standard location API."},
                                composer, 6);
                        // Both sections are wrapped with fixed integer keys. Changing a key makes
                        // the runtime treat the lambda as a different one.
                        RecordComponents.SectionHeader("Data and credits", ComposableLambdas.wrap(-1403101042, new DetailSection(0, linkHandler, lockState), composer), composer, 54);
                        RecordComponents.SectionHeader("Contact", ComposableLambdas.wrap(-1971073265, new SettingsContent(this.context, linkHandler, contactState, 0), composer), composer, 54);
                        ModifierChain footerModifier = androidx.compose.foundation.layout.b_2.h(fillWidth, 0.0F, spacing, 1);
                        ColumnPolicy footerPolicy = ColumnPolicies.create(Spacing.of(8), center, composer, 54);
                        int footerKeyHash = Long.hashCode(composer.compositeKeyHash);
                        LocalValues footerLocals = composer.currentLocals();
                        ModifierChain footerMaterialized = ModifierMaterializer.materialize(composer, footerModifier);
                        // Footer node, built the same way as the header but with 8 spacing.
                        composer.startNode();
                        if (composer.inserting) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdates.set(composer, setPolicy, footerPolicy);
                        NodeUpdates.set(composer, setLocals, footerLocals);
                        if (composer.inserting || !Checks.equal(composer.rememberedValue(), footerKeyHash)) {
                            org.bouncycastle.jcajce.provider.symmetric.a_2.s(footerKeyHash, composer, footerKeyHash, setKeyHash);
                        }
                        NodeUpdates.set(composer, setModifier, footerMaterialized);
                        FontSpec creditStyle = ((TextStyles) composer.consume(textStyles)).caption;
                        TextLabel.show("Designed and built by Alex Rivera", null, ((Palette) composer.consume(colors)).mutedText, 0L,
                                null, 0L, new AlignmentValue(3), 0L, 0, false, 0, 0, creditStyle, composer, 6, 65018);
                        // The year comes from the device clock in the default time zone each time
                        // the body runs.
                        String copyright = Affixes.wrap(Year.now().getValue(), "© ", " Larkspur Apps");
                        FontSpec copyrightStyle = ((TextStyles) composer.consume(textStyles)).caption;
                        TextLabel.show(copyright, null, ((Palette) composer.consume(colors)).mutedText, 0L, null, 0L, new AlignmentValue(3), 0L, 0, false, 0, 0, copyrightStyle, composer,
                                0, 65018);
                        // The first endGroup closes the footer and the second closes the outer
                        // column. The opens and closes must stay balanced, or the runtime loses
                        // its position.
                        composer.endGroup(true);
                        composer.endGroup(true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Done.INSTANCE;
                }
            default:
                {
                    Record record = (Record) this.model;
                    TaskRunner taskRunner = (TaskRunner) state;
                    UiComposer composer = (UiComposer) obj2;
                    int changed = (Integer) obj3;
                    // Kind 1 has no padding argument, so only bits 1 and 16 decide whether it can
                    // skip.
                    if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                        TextLabel.show("One PDF carries the original photo, all stamps, exact metadata and signatures. It can be checked in Bearing or the browser verifier.",
                                null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 131070);
                        TextLabel.show("Includes exact location and all notes, regardless of the link setting above.", null,
                                ((Palette) composer.consume(ColorLocal.key)).hintText, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                                ((TextStyles) composer.consume(TextStyleLocal.key)).caption, composer, 6, 65530);
                        ComposeRegistry lockState = this.lockState;
                        boolean locked = (Boolean) lockState.getValue();
                        // The toggle's callback is created once, when the slot is still empty, and
                        // is never rebuilt. It captures lockState as it was at that moment.
                        Object setter = composer.rememberedValue();
                        EmptyMarker empty = SlotMarkers.EMPTY;
                        if (setter == empty) {
                            setter = new StateSetterCallback(lockState, 12);
                            composer.updateRememberedValue(setter);
                        }
                        ScreensKt.ToggleRow("Lock with record code",
                                "This keeps casual viewers out. The code is printed on the photo's stamp and is not a strong secret.",
                                locked, (Callback) setter, composer, 3126);
                        // the record code is shown in groups of four characters
                        RecordComponents.LabeledValue("Record code", CollectionSlices.joinToString(TextSupport.chunk(4, record.shortId()), " ", null, null, null, 62), composer, 6);
                        // Both buttons are disabled while the task runner reports busy. This value
                        // is read again for each button on the same pass.
                        boolean exportEnabled = !taskRunner.isBusy();
                        FillElement fillWidth = androidx.compose.foundation.layout.c_2.a;
                        boolean runnerChanged = composer.changed(taskRunner);
                        Context context = this.context;
                        // The single | operator, rather than ||, keeps every comparison running on
                        // each pass, so the same remembered-value reads happen in the same order.
                        boolean contextChanged = runnerChanged | composer.changedInstance(context);
                        BearingApplication application = this.application;
                        // The taskRunner is compared by equality, while context, application and
                        // record are compared by instance. A change in any of them rebuilds the
                        // export action.
                        boolean exportInvalid = contextChanged | composer.changedInstance(application) | composer.changedInstance(record);
                        Object exportAction = composer.rememberedValue();
                        if (exportInvalid || exportAction == empty) {
                            exportAction = new ExportPackageAction(context, lockState, taskRunner, application, record);
                            composer.updateRememberedValue(exportAction);
                        }
                        Buttons.filled((Action) exportAction, fillWidth, exportEnabled, null, null, null, null, null, ScreensKt.primaryActionLabel, composer, 805306416, 504);
                        boolean recordEnabled = !taskRunner.isBusy();
                        // Uses the same invalidation inputs as the export action, so both actions
                        // are refreshed together when those inputs change.
                        boolean recordInvalid = composer.changed(taskRunner) | composer.changedInstance(context) | composer.changedInstance(application) | composer.changedInstance(record);
                        Object recordAction = composer.rememberedValue();
                        if (recordInvalid || recordAction == empty) {
                            RecordAction action = new RecordAction(taskRunner, context, application, record, 0);
                            composer.updateRememberedValue(action);
                            recordAction = action;
                        }
                        Buttons.outlined((Action) recordAction, fillWidth, recordEnabled, null, null, null, null, ScreensKt.secondaryActionLabel, composer, 805306416, 504);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Done.INSTANCE;
                }
        }
    }
}
