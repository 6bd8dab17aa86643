/*
 * Draws one of two Compose screen bodies, chosen by the constructor through kind. Kind 0 builds a
 * scrolling outer column that holds, in order, a centred header (icon, title, tagline), a card,
 * several text sections, two section headers with remembered content lambdas, and a centred footer
 * with credits. Kind 1 builds an export section: explanatory text, a lock toggle bound to
 * lockState, the grouped record code, and two buttons whose click actions are remembered and
 * rebuilt when their inputs change. Every startReusableNode call is matched by an endNode in the
 * same order, and the nesting of the layout depends on where each endNode falls.
 */
package app.ui;

import android.content.Context;

import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.SurfaceKt;
import androidx.compose.material3.TextKt;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.UriHandler;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.text.TextStyle;

import app.evidence.Record;

import com.lanlalor.bearing.BearingApplication;
import com.lanlalor.bearing.R;

import java.time.Year;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Kind 0 renders the about screen body; kind 1 renders the export section of a record.
 */
public final class AboutScreenContent implements Function3 {
    /**
     * model and state hold different types per kind: kind 1 keeps a Record and a TaskRunner, kind
     * 0 a UriHandler and a second MutableState. invoke casts them according to kind, so
     * pairing the wrong objects fails with a ClassCastException when the slot runs.
     */
    public final int kind;
    public final Object model;
    public final Object state;
    /**
     * Both kinds use context and application. In kind 0, lockState is handed to the
     * data-and-credits section. In kind 1, it drives the lock toggle and is also passed to the
     * export task.
     */
    public final Context context;
    public final BearingApplication application;
    public final MutableState lockState;

    /**
     * Builds kind 1. The record becomes model and the task runner becomes state, so the parameter
     * order differs from the field order.
     */
    public AboutScreenContent(Context context, MutableState lockState, TaskRunner taskRunner, BearingApplication application, Record record) {
        kind = 1;
        this.model = record;
        state = taskRunner;
        this.context = context;
        this.application = application;
        this.lockState = lockState;
    }

    /**
     * Builds kind 0. The link handler becomes model and contactState becomes state. contactState
     * only reaches the Contact section content.
     */
    public AboutScreenContent(BearingApplication application, UriHandler linkHandler, MutableState lockState, Context context, MutableState contactState) {
        kind = 0;
        this.application = application;
        model = linkHandler;
        this.lockState = lockState;
        this.context = context;
        state = contactState;
    }

    @Override
    public final Object invoke(Object paddingArg, Object composerArg, Object changedArg) {
        // Only 0 selects the about body; every other value, not just 1, falls through to the
        // export branch.
        switch (kind) {
            case 0:
                {
                    UriHandler linkHandler = (UriHandler) this.model;
                    MutableState contactState = (MutableState) state;
                    PaddingValues padding = (PaddingValues) paddingArg;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    // When the caller's flags carry no information about padding, the composer
                    // compares padding with the previous composition. The outcome is folded into
                    // changed so that shouldExecute can decide whether to skip.
                    if ((changed & 6) == 0) {
                        changed |= composer.changed(padding) ? 4 : 2;
                    }
                    // When shouldExecute returns false, nothing below runs, and skipToGroupEnd
                    // keeps the output from the last composition.
                    if (composer.shouldExecute((changed & 0x13) != 18, changed & 1)) {
                        Modifier.Companion base = Modifier.Companion;
                        // Modifier order matters here. The scaffold padding sits outside the
                        // scroll, so it stays fixed. The 24 padding is applied after
                        // verticalScroll, so it scrolls with the content. rememberScrollState
                        // keeps the scroll position across recompositions.
                        Modifier content = PaddingKt.padding(ScrollKt.verticalScroll(PaddingKt.padding(base,
                                padding), ScrollKt.rememberScrollState(0, composer, 0, 1), true, null, false), 24);
                        MeasurePolicy policy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.spacedBy(28), Alignment.Companion.getStart(), composer, 6);
                        // The key hash, the composition locals and the materialized modifier are
                        // read at the current slot position, before the node opens, because they
                        // describe the node that is about to be created or reused.
                        int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                        Modifier materialized = ComposedModifierKt.materializeModifier(composer, content);
                        Function0 factory = ComposeUiNode.Companion.getConstructor();
                        // The outer column node is opened here and stays open until the last
                        // endNode. The header and footer nodes nest inside it.
                        composer.startReusableNode();
                        // On first composition at this position a new layout node is made from the
                        // factory; on later passes the existing node is reused and only changed
                        // properties are written.
                        if (composer.getInserting()) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        Function2 setPolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
                        Updater.set(composer, policy, setPolicy);
                        Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                        Updater.set(composer, locals, setLocals);
                        Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                        // The key hash is written to the node only on insertion or when it differs
                        // from the remembered integer. The remembered value is updated first, so
                        // the next pass compares against it.
                        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(keyHash))) {
                            composer.updateRememberedValue(Integer.valueOf(keyHash));
                            composer.apply(Integer.valueOf(keyHash), setKeyHash);
                        }
                        Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
                        Updater.set(composer, materialized, setModifier);
                        Modifier fillWidth = SizeKt.fillMaxWidth(Modifier.Companion, 1.0F);
                        float spacing = 12;
                        // The arguments set horizontal padding 0 and vertical padding 12. The same
                        // 12 is also the gap between the header's children.
                        Modifier headerModifier = PaddingKt.padding(fillWidth, 0.0F, spacing);
                        Alignment.Horizontal center = Alignment.Companion.getCenterHorizontally();
                        MeasurePolicy headerPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.spacedBy(spacing), center, composer, 54);
                        int headerKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap headerLocals = composer.getCurrentCompositionLocalMap();
                        Modifier headerMaterialized = ComposedModifierKt.materializeModifier(composer, headerModifier);
                        // Header node. It is closed at the endNode after the tagline, before the
                        // panel, so that the panel and sections become children of the outer
                        // column.
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        // The header node reuses the setter functions fetched for the outer node;
                        // only the policy, locals, key hash and modifier values differ.
                        Updater.set(composer, headerPolicy, setPolicy);
                        Updater.set(composer, headerLocals, setLocals);
                        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(headerKeyHash))) {
                            composer.updateRememberedValue(Integer.valueOf(headerKeyHash));
                            composer.apply(Integer.valueOf(headerKeyHash), setKeyHash);
                        }
                        Updater.set(composer, headerMaterialized, setModifier);
                        // The launcher icon is drawn at size 80 and clipped to corners of 20. The
                        // same corner value is reused for the card below so the shapes match.
                        Painter icon = PainterResources_androidKt.painterResource(R.mipmap.ic_launcher, composer, 0);
                        Modifier iconModifier = SizeKt.size(base, 80);
                        float corner = 20;
                        // The content description is null, so the image gets no spoken label.
                        ImageKt.Image(icon, null, ClipKt.clip(iconModifier, RoundedCornerShapeKt.RoundedCornerShape(corner)), null, null, 0.0F, null, composer, 48, 120);
                        ProvidableCompositionLocal textStyles = TypographyKt.getLocalTypography();
                        TextKt.Text("Bearing", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((Typography) composer.consume(textStyles)).getHeadlineSmall(), composer, 6, 0, 65534);
                        // Typography and colours are read through composition locals, so a theme
                        // change higher up recomposes these texts with the new values.
                        TextStyle body = ((Typography) composer.consume(textStyles)).getBodyMedium();
                        ProvidableCompositionLocal colors = ColorSchemeKt.getLocalColorScheme();
                        // The centred alignment (TextAlign 3) is passed as null: Java cannot box the
                        // TextAlign value class, and the stand-in draws no alignment.
                        TextKt.Text("GPS camera for defensible field records", null, ((ColorScheme) composer.consume(colors)).getOnSurfaceVariant(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, body, composer, 6, 0, 65018);
                        composer.endNode();
                        // The card is a Surface using the shared corner radius and the scheme's
                        // surfaceContainer colour; its body comes from the prebuilt
                        // aboutCardContent lambda.
                        SurfaceKt.Surface(null, RoundedCornerShapeKt.RoundedCornerShape(corner), ((ColorScheme) composer.consume(colors)).getSurfaceContainer(), 0L, 0.0F, 0.0F, null, ScreensKt.aboutCardContent, composer, 12582912, 121);
                        // Each TextSection call takes a title and an array of paragraphs. Every
                        // paragraph here is fixed text except the first paragraph of the trust
                        // section.
                        ScreensKt.TextSection("How it computes",
                                new String[]{"The shutter fires at once. Bearing then chooses the best Android location fix around the shutter moment. When usable motion and course readings are available, it projects the fix towards the exposure time and accounts for the added uncertainty. The ± value is an estimate, not a directional bias or a guaranteed boundary. Lens direction comes from gravity and the magnetometer; unreliable calibration is disclosed.",
                                "Place names are derived from a built-in GeoNames gazetteer. When available, Android's geocoding provider resolves a street address later as a signed addendum. DIGIPIN, Plus Codes, survey grids and sun position are computed on the phone. Imported values come from source metadata and are labelled as reported, rather than measured by Bearing.",
                                "The local seal binds the original photo, the capture stamp or its absence, and the metadata together. It makes later changes detectable. It does not prove that device sensors, the clock, the operator or imported EXIF were truthful, and it is not a C2PA credential."},
                                composer, 6);
                        ScreensKt.TextSection("What stays on your phone",
                                new String[]{"Original photos, exact locations, notes, signing keys and muted zones stay in private device storage. Android backup and device transfer are disabled for this data. Uninstalling Bearing removes the local library and signing key. Export important evidence packages first.",
                                "Bearing is free, with no ads, accounts, analytics or quality paywall."}, composer, 6);
                        RecordComponents.SectionHeader("Outside services", ScreensKt.outsideServicesContent, composer, 54);
                        // The first paragraph is fetched from the repository on each composition,
                        // so it shows the status as of the latest recomposition rather than a
                        // fixed string.
                        ScreensKt.TextSection("Trust and security",
                                new String[]{this.application.getRepository().statusText(),
                                "A local seal detects changes to the files and recorded fields. It does not identify the photographer or prove that sensors or the device clock were truthful. This is not a C2PA credential.",
                                "Android's mock-location flag is recorded. It cannot detect every form of sensor manipulation. External receiver provenance is not established by Android's standard location API."},
                                composer, 6);
                        // rememberComposableLambda with a fixed key keeps one lambda instance
                        // across recompositions. The DetailSection it wraps receives the link
                        // handler and lockState.
                        RecordComponents.SectionHeader("Data and credits", ComposableLambdaKt.rememberComposableLambda(-1403101042, true, new DetailSection(0, linkHandler, lockState), composer, 54), composer, 54);
                        // The Contact content gets the context, the link handler and the contact
                        // state, all captured when the lambda is first remembered under its key.
                        RecordComponents.SectionHeader("Contact", ComposableLambdaKt.rememberComposableLambda(-1971073265, true, new SettingsContent(this.context, linkHandler, contactState, 0), composer, 54), composer, 54);
                        // The footer copies the header's padding but uses a tighter gap of 8
                        // between its lines. It is opened inside the outer column, after the
                        // sections.
                        Modifier footerModifier = PaddingKt.padding(fillWidth, 0.0F, spacing);
                        MeasurePolicy footerPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.spacedBy(8), center, composer, 54);
                        int footerKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap footerLocals = composer.getCurrentCompositionLocalMap();
                        Modifier footerMaterialized = ComposedModifierKt.materializeModifier(composer, footerModifier);
                        // The footer node nests inside the still-open outer column, so two endNode
                        // calls are needed at the end.
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        Updater.set(composer, footerPolicy, setPolicy);
                        Updater.set(composer, footerLocals, setLocals);
                        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(footerKeyHash))) {
                            composer.updateRememberedValue(Integer.valueOf(footerKeyHash));
                            composer.apply(Integer.valueOf(footerKeyHash), setKeyHash);
                        }
                        Updater.set(composer, footerMaterialized, setModifier);
                        TextStyle creditStyle = ((Typography) composer.consume(textStyles)).getBodySmall();
                        TextKt.Text("Designed and built by Alex Rivera", null, ((ColorScheme) composer.consume(colors)).getOnSurfaceVariant(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, creditStyle, composer, 6, 0, 65018);
                        // The year is read from the device clock at each composition, so the line
                        // follows whatever year the clock reports.
                        String copyright = "© " + Year.now().getValue() + " Larkspur Apps";
                        TextStyle copyrightStyle = ((Typography) composer.consume(textStyles)).getBodySmall();
                        TextKt.Text(copyright, null, ((ColorScheme) composer.consume(colors)).getOnSurfaceVariant(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, copyrightStyle, composer, 0, 0, 65018);
                        // The first endNode closes the footer and the second closes the outer
                        // column. The opens and closes must stay balanced, or the runtime loses
                        // its position.
                        composer.endNode();
                        composer.endNode();
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    // The export branch ignores the padding argument and checks only the composer
                    // flags.
                    Record record = (Record) this.model;
                    TaskRunner taskRunner = (TaskRunner) state;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                        TextKt.Text("One PDF carries the original photo, all stamps, exact metadata and signatures. It can be checked in Bearing or the browser verifier.", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                        // The second line uses the outline colour at bodySmall size to set it
                        // apart from the main description.
                        TextKt.Text("Includes exact location and all notes, regardless of the link setting above.", null, ((ColorScheme) composer.consume(ColorSchemeKt.getLocalColorScheme())).getOutline(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((Typography) composer.consume(TypographyKt.getLocalTypography())).getBodySmall(), composer, 6, 0, 65530);
                        MutableState lockState = this.lockState;
                        // Reading the state value during composition ties this slot to lockState,
                        // so toggling the lock recomposes it.
                        boolean locked = (Boolean) lockState.getValue();
                        // The toggle callback is created only when the remembered slot is empty,
                        // which means once per slot lifetime. Later passes reuse the same
                        // StateSetterCallback over lockState.
                        Object setter = composer.rememberedValue();
                        Object empty = Composer.Companion.getEmpty();
                        if (setter == empty) {
                            setter = new StateSetterCallback(lockState, 12);
                            composer.updateRememberedValue(setter);
                        }
                        ScreensKt.ToggleRow("Lock with record code",
                                "This keeps casual viewers out. The code is printed on the photo's stamp and is not a strong secret.",
                                locked, (Function1) setter, composer, 3126);
                        // the record code is shown in groups of four characters
                        RecordComponents.LabeledValue("Record code", CollectionsKt.joinToString(StringsKt.chunked(record.shortId(), 4), " ", "", "", -1, "...", null), composer, 6);
                        // Busy status is read at composition. Both buttons are disabled while the
                        // task runner reports work in progress.
                        boolean exportEnabled = !taskRunner.isBusy();
                        Modifier fillWidth = SizeKt.fillMaxWidth(Modifier.Companion, 1.0F);
                        // The flags are combined with the non-short-circuit operator, so every
                        // changed or changedInstance call runs and each input's remembered slot
                        // advances even after an earlier one reports a change. changed compares
                        // the runner by equality; changedInstance compares by identity.
                        boolean runnerChanged = composer.changed(taskRunner);
                        Context context = this.context;
                        boolean contextChanged = runnerChanged | composer.changedInstance(context);
                        BearingApplication application = this.application;
                        boolean exportInvalid = contextChanged | composer.changedInstance(application) | composer.changedInstance(record);
                        Object exportAction = composer.rememberedValue();
                        // A new export task is built when any input differs or nothing is
                        // remembered yet, so the click never uses a stale context, record or
                        // runner.
                        if (exportInvalid || exportAction == empty) {
                            exportAction = new LoadTask(context, lockState, taskRunner, application, record);
                            composer.updateRememberedValue(exportAction);
                        }
                        ButtonKt.Button((Function0) exportAction, fillWidth, exportEnabled, null, null, null, null, null, null, ScreensKt.shareRecordPdfLabel, composer, 805306416, 504);
                        boolean recordEnabled = !taskRunner.isBusy();
                        // The second button repeats the same input checks with its own slots, so
                        // its action is invalidated independently of the export task.
                        boolean recordInvalid = composer.changed(taskRunner) | composer.changedInstance(context) | composer.changedInstance(application) | composer.changedInstance(record);
                        Object recordAction = composer.rememberedValue();
                        if (recordInvalid || recordAction == empty) {
                            // The share action captures the same four inputs as the export task
                            // and is stored before being used as the click handler.
                            ShareRecordAction action = new ShareRecordAction(taskRunner, context, application, record, 0);
                            composer.updateRememberedValue(action);
                            recordAction = action;
                        }
                        ButtonKt.OutlinedButton((Function0) recordAction, fillWidth, recordEnabled, null, null, null, null, null, null, ScreensKt.shareEvidencePackageLabel, composer, 805306416, 504);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
