/*
 * Renders one of two composable bodies, chosen by a mode fixed at construction. Mode 0 draws a
 * scrollable record detail screen: the photo, a seal status line coloured by the check result,
 * action buttons, and detail sections for capture, place, later additions and seal. Mode 1 draws a
 * link-sharing section with a location choice, an include switch, and buttons to share, create,
 * copy or delete links. The two constructors store different kinds of objects in the same action,
 * extra, sealState, locationState and includeState fields, and invoke casts them back according to
 * mode. Both bodies disable their buttons while the task runner is busy and keep their click
 * callbacks in the composer's remembered slots.
 */
package app.ui;

import android.content.Context;

import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.ProgressIndicatorKt;
import androidx.compose.material3.TextKt;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.State;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.TextStyle;

import app.evidence.Record;
import app.sharing.LinkDetail;

import com.lanlalor.bearing.BearingApplication;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.enums.EnumEntries;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.json.JsonObject;

/**
 * Receives a scope (PaddingValues in mode 0, ColumnScope in mode 1), the composer and change
 * flags. Mode 0 comes only from the second constructor. Any mode other than 0 runs the default
 * branch, which is the mode 1 body.
 */
public final class SealDetailsLambda implements Function3 {

    /**
     * Set only by the constructors, to 0 or 1. invoke treats any non-zero value as mode 1.
     */
    public final int mode;
    /**
     * In mode 0 this field and includeState hold addFieldsOpen and deleteOpen. In mode 1 they hold
     * the LinkDetail choice and the Boolean include flag.
     */
    public final MutableState locationState;
    public final MutableState includeState;
    public final TaskRunner runner;
    public final Object action;
    public final BearingApplication app;
    public final Record record;
    public final State sealState;
    public final Object extra;

    /**
     * Sets mode 1. Here action holds a Context and extra a MutableState, and the MutableState passed as
     * sealState is read back as the copied state.
     */
    public SealDetailsLambda(MutableState locationState, MutableState includeState, TaskRunner runner, Context context, BearingApplication app, Record record, MutableState copiedState, MutableState deleteLinksState) {
        this.mode = 1;
        this.locationState = locationState;
        this.includeState = includeState;
        this.runner = runner;
        this.action = context;
        this.app = app;
        this.record = record;
        this.sealState = copiedState;
        this.extra = deleteLinksState;
    }

    /**
     * Sets mode 0. Here action must be a Function0 and extra a JsonObject, matching the casts in case 0.
     */
    public SealDetailsLambda(BearingApplication app, Record record, TaskRunner runner, Function0 onShare, State sealState, JsonObject metadata, MutableState addFieldsOpen, MutableState deleteOpen) {
        this.mode = 0;
        this.app = app;
        this.record = record;
        this.runner = runner;
        this.action = onShare;
        this.sealState = sealState;
        this.extra = metadata;
        this.locationState = addFieldsOpen;
        this.includeState = deleteOpen;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        // mode is final and each constructor fixes it alongside its own field types. Each branch's
        // casts therefore match what the corresponding constructor stored.
        switch (this.mode) {
            case 0:
                {
                    Function0 onShare = (Function0) this.action;
                    JsonObject metadata = (JsonObject) this.extra;
                    PaddingValues padding = (PaddingValues) scopeArg;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    // A null padding throws here, before any node is started.
                    Intrinsics.checkNotNullParameter(padding, "padding");
                    // When the bits under mask 6 are unset, they are filled from
                    // composer.changed(padding): 4 if it returns true, 2 otherwise.
                    if ((changed & 6) == 0) {
                        changed |= composer.changed(padding) ? 4 : 2;
                    }
                    // The body is skipped only when changed masked with 0x13 equals 18. For
                    // example, 18 skips to composer.skipToGroupEnd(), while 19 or 20 draws.
                    if (composer.shouldExecute((changed & 0x13) != 18, changed & 1)) {
                        // The caller's padding is applied first, then the column is made
                        // scrollable, then 20 more is added inside the scroll. The inner padding
                        // therefore scrolls with the content. The scroll state is remembered, so
                        // the position survives recomposition.
                        Modifier scrolled = ScrollKt.verticalScroll(PaddingKt.padding(Modifier.Companion, padding), ScrollKt.rememberScrollState(0, composer, 0, 1), true, null, false);
                        // The same 20 serves as both the inner padding and the gap between
                        // children.
                        float spacing = 20;
                        Modifier padded = PaddingKt.padding(scrolled, spacing);
                        MeasurePolicy column = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.spacedBy(spacing), Alignment.Companion.getStart(), composer, 6);
                        int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                        Modifier modifier = ComposedModifierKt.materializeModifier(composer, padded);
                        Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
                        // Opens the column node. Everything emitted before endNode near the end of
                        // this branch becomes its child. createNode runs on first composition, and
                        // useNode reuses the node afterwards.
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        Updater.set(composer, column, ComposeUiNode.Companion.getSetMeasurePolicy());
                        Updater.set(composer, locals, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                        Function2 setHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                        // The hash is written only while inserting or when the stored value
                        // differs from hashCode.
                        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(hashCode))) {
                            composer.updateRememberedValue(Integer.valueOf(hashCode));
                            composer.apply(Integer.valueOf(hashCode), setHash);
                        }
                        Updater.set(composer, modifier, ComposeUiNode.Companion.getSetModifier());
                        BearingApplication app = this.app;
                        Record record = this.record;
                        String displayName = record.displayName();
                        List derivatives = record.derivatives;
                        // The photo file is resolved through the repository from the record and
                        // its display name. FieldPhoto caps its height at 460, and the NaN minimum
                        // leaves the lower bound unset.
                        File file = app.getRepository().recordFile(record, displayName);
                        Modifier fillWidth = SizeKt.fillMaxWidth(Modifier.Companion, 1.0F);
                        RecordComponents.FieldPhoto(file, SizeKt.heightIn(fillWidth, Float.NaN, 460), 0, composer, 48, 4);
                        State sealState = this.sealState;
                        String sealText;
                        // There are three states. TRUE and FALSE are finished checks, and null
                        // means the check is still running. Any other non-null value throws
                        // NoWhenBranchMatchedException.
                        Boolean sealValue = (Boolean) sealState.getValue();
                        // Every later enabled check compares against this TRUE. A pending null
                        // result therefore disables those buttons just as FALSE does.
                        Boolean intact = Boolean.TRUE;
                        if (Intrinsics.areEqual(sealValue, intact)) {
                            sealText = "Local seal intact";
                        } else if (Intrinsics.areEqual(sealValue, Boolean.FALSE)) {
                            sealText = "The saved record failed verification";
                        } else {
                            if (sealValue != null) throw new NoWhenBranchMatchedException();
                            sealText = "Checking the local seal…";
                        }
                        // Typography is looked up once here and reused for the body-small texts
                        // further down.
                        ProvidableCompositionLocal typography = TypographyKt.getLocalTypography();
                        TextStyle titleStyle = ((Typography) composer.consume(typography)).getTitleMedium();
                        long color;
                        // Only a failed check uses the error colour. An intact seal and a pending check
                        // both use the secondary colour.
                        if (Intrinsics.areEqual((Boolean) sealState.getValue(), Boolean.FALSE)) {
                            // Every optional block in both branches calls composer.startReplaceGroup on each path,
                            // including empty else branches with 719130051, and is followed by one
                            // composer.endReplaceGroup(). Keep that shape when adding or removing
                            // conditional content.
                            composer.startReplaceGroup(-530938972);
                            color = ((ColorScheme) composer.consume(ColorSchemeKt.getLocalColorScheme())).getError();
                        } else {
                            composer.startReplaceGroup(-530937784);
                            color = ((ColorScheme) composer.consume(ColorSchemeKt.getLocalColorScheme())).getSecondary();
                        }
                        composer.endReplaceGroup();
                        TextKt.Text(sealText, null, color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 0, 0, 65530);
                        TaskRunner runner = this.runner;
                        // The progress bar appears only while the runner is busy. The other branch
                        // opens an empty group so that both paths reach the same endReplaceGroup.
                        if (runner.isBusy()) {
                            composer.startReplaceGroup(-530936689);
                            ProgressIndicatorKt.LinearProgressIndicator(fillWidth, 0L, 0L, 0, 0.0F, composer, 6, 30);
                        } else {
                            composer.startReplaceGroup(719130051);
                        }
                        composer.endReplaceGroup();
                        // The primary share callback comes from the constructor and is not
                        // remembered here. It is enabled only for a TRUE seal with an idle runner;
                        // for example, a null seal while checking leaves it disabled.
                        ButtonKt.Button(onShare, fillWidth, Intrinsics.areEqual((Boolean) sealState.getValue(), intact) && !runner.isBusy(), null, null, null, null, null, null, ScreensKt.shareButtonLabel, composer, 805306416, 504);
                        // Saving also requires photosSavedAt to be null. A record with an intact
                        // seal and an idle runner but a recorded save time still gets a disabled
                        // button.
                        boolean canSave = !runner.isBusy() && (record.photosSavedAt == null && Intrinsics.areEqual((Boolean) sealState.getValue(), intact));
                        // Remembered callbacks are rebuilt only when their inputs change.
                        boolean saveInputsChanged = composer.changed(runner) | composer.changedInstance(app) | composer.changedInstance(record);
                        // Each rememberedValue call reads the next slot in order: save, share,
                        // add-fields, then delete. Adding or removing a remembered value between
                        // them shifts every later slot.
                        Object saveAction = composer.rememberedValue();
                        Object empty = Composer.Companion.getEmpty();
                        if (saveInputsChanged || saveAction == empty) {
                            // The last argument picks the StampOrSaveAction behaviour: 1 for this
                            // save action, 0 for the share action below.
                            saveAction = new StampOrSaveAction(runner, app, record, 1);
                            composer.updateRememberedValue(saveAction);
                        }
                        // The button label is a StampScreenContent built from the record with
                        // variant 2. The button fills the width and is enabled by canSave.
                        ButtonKt.OutlinedButton((Function0) saveAction, fillWidth, canSave, null, null, null, null, null, null, ComposableLambdaKt.rememberComposableLambda(-36793043, true, new StampScreenContent(record, 2), composer, 54), composer, 805306416, 504);
                        // The capture section is always shown. The place section follows only when
                        // hasPlaceData is true, and both draw RecordDetailSection from the record
                        // and metadata, with variants 1 and 0.
                        RecordComponents.SectionHeader("At capture", ComposableLambdaKt.rememberComposableLambda(298304630, true, new RecordDetailSection(record, metadata, 1), composer, 54), composer, 54);
                        if (record.hasPlaceData()) {
                            composer.startReplaceGroup(723412763);
                            RecordComponents.SectionHeader("Place and derived references", ComposableLambdaKt.rememberComposableLambda(1307033700, true, new RecordDetailSection(record, metadata, 0), composer, 54), composer, 54);
                        } else composer.startReplaceGroup(719130051);
                        composer.endReplaceGroup();
                        // The later-additions section is drawn only when the record has at least
                        // one annotation.
                        if (!record.annotations.isEmpty()) {
                            composer.startReplaceGroup(-530818891);
                            RecordComponents.SectionHeader("Signed field additions", ComposableLambdaKt.rememberComposableLambda(-296970173, true, new StampScreenContent(record, 0), composer, 54), composer, 54);
                        } else composer.startReplaceGroup(719130051);
                        composer.endReplaceGroup();
                        // The seal-and-time section is always shown and is built from the record
                        // and the application object.
                        RecordComponents.SectionHeader("Seal and time", ComposableLambdaKt.rememberComposableLambda(-256306081, true, new DetailSection(1, record, app), composer, 54), composer, 54);
                        // Re-reads the seal state and the runner at this point, using the same
                        // condition as the primary share button.
                        boolean shareEnabled = Intrinsics.areEqual((Boolean) sealState.getValue(), intact) && !runner.isBusy();
                        boolean shareInputsChanged = composer.changed(runner) | composer.changedInstance(app) | composer.changedInstance(record);
                        Object shareAction = composer.rememberedValue();
                        if (shareInputsChanged || shareAction == empty) {
                            shareAction = new StampOrSaveAction(runner, app, record, 0);
                            composer.updateRememberedValue(shareAction);
                        }
                        ButtonKt.OutlinedButton((Function0) shareAction, fillWidth, shareEnabled, null, null, null, null, null, null, ComposableLambdaKt.rememberComposableLambda(-162622634, true, new StampScreenContent(record, 1), composer, 54), composer, 805306416, 504);
                        // The text is pluralised by count. One derivative gives "1 later stamp.
                        // Original files are retained.", while three give "3 later stamps. …".
                        // With none, nothing is drawn.
                        if (!derivatives.isEmpty()) {
                            composer.startReplaceGroup(-530776265);
                            TextKt.Text((derivatives.size() + " later stamp" + (derivatives.size() == 1 ? "" : "s") + ". Original files are retained."), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((Typography) composer.consume(typography)).getBodySmall(), composer, 0, 0, 65534);
                        } else composer.startReplaceGroup(719130051);
                        composer.endReplaceGroup();
                        // The add-fields button is enabled under the same TRUE-seal and
                        // idle-runner condition as the share buttons.
                        boolean enabled = Intrinsics.areEqual((Boolean) sealState.getValue(), intact) && !runner.isBusy();
                        Object onAddFields = composer.rememberedValue();
                        // Created once with no input check. It keeps the first locationState it
                        // received, which in mode 0 holds addFieldsOpen.
                        if (onAddFields == empty) {
                            onAddFields = new StateSetter(locationState, 22);
                            composer.updateRememberedValue(onAddFields);
                        }
                        ButtonKt.OutlinedButton((Function0) onAddFields, fillWidth, enabled, null, null, null, null, null, null, ScreensKt.addSignedFieldsLabel, composer, 805306422, 504);
                        boolean notBusy = !runner.isBusy();
                        Object onDelete = composer.rememberedValue();
                        // Created once and tied to includeState, which in mode 0 holds deleteOpen.
                        // Unlike the add-fields button, delete is enabled whenever the runner is
                        // idle, whatever the seal result.
                        if (onDelete == empty) {
                            onDelete = new StateSetter(includeState, 23);
                            composer.updateRememberedValue(onDelete);
                        }
                        ButtonKt.TextButton((Function0) onDelete, fillWidth, notBusy, null, null, null, null, null, null, ScreensKt.deleteRecordButtonLabel, composer, 805306422, 504);
                        // Closes the column node after the last button.
                        composer.endNode();
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    Context context = (Context) this.action;
                    // In mode 1 the sealState field holds the copied state from the first
                    // constructor, so this cast holds only there.
                    MutableState copiedState = (MutableState) sealState;
                    MutableState deleteLinksState = (MutableState) this.extra;
                    ColumnScope section = (ColumnScope) scopeArg;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    // The section scope must be non-null; the string names it for the thrown
                    // message.
                    Intrinsics.checkNotNullParameter(section, "$this$Section");
                    // When changed & 0x11 equals 16, the composer may skip to the group end. A
                    // value of 17 or 0 runs the body.
                    if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                        TextKt.Text("One tap shows the sealed details and a preview in any browser. Choose what the link reveals.",
                                null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                        EnumEntries entries = LinkDetail.getEntries();
                        // Builds one option per LinkDetail entry, in declaration order. Each pair
                        // holds the entry's name as the key and its label for display.
                        ArrayList options = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(entries, 10));
                        for (LinkDetail location : (Iterable<LinkDetail>) entries) {
                            options.add(new Pair(location.name(), location.label));
                        }
                        MutableState locationState = this.locationState;
                        // locationState must always hold a LinkDetail, because a null would
                        // throw NullPointerException on name().
                        String selected = ((LinkDetail) locationState.getValue()).name();
                        // The callback is rebuilt when changed reports a different locationState,
                        // or on first composition.
                        boolean locationChanged = composer.changed(locationState);
                        Object onLocationChange = composer.rememberedValue();
                        Object empty = Composer.Companion.getEmpty();
                        if (locationChanged || onLocationChange == empty) {
                            onLocationChange = new StateSetterCallback(locationState, 13);
                            composer.updateRememberedValue(onLocationChange);
                        }
                        // selected is an enum name, so it matches the first element of one of the
                        // option pairs.
                        ScreensKt.ChoiceField("Location in link", options, selected, (Function1) onLocationChange, composer, 6);
                        MutableState includeState = this.includeState;
                        // includeState must hold a non-null Boolean, because unboxing null throws
                        // NullPointerException.
                        boolean include = (Boolean) includeState.getValue();
                        boolean includeChanged = composer.changed(includeState);
                        Object onIncludeChange = composer.rememberedValue();
                        if (includeChanged || onIncludeChange == empty) {
                            onIncludeChange = new StateSetterCallback(includeState, 14);
                            composer.updateRememberedValue(onIncludeChange);
                        }
                        ScreensKt.SwitchRow("Include project, operator and notes",
                                "These are the capture-time fields. Later additions travel with the Capture Record.",
                                include, (Function1) onIncludeChange, composer, 54);
                        ProvidableCompositionLocal typography = TypographyKt.getLocalTypography();
                        TextKt.Text("This setting changes the link. The shared photo keeps its existing stamp and any embedded metadata. A clean original or imported photo may contain source metadata.",
                                null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((Typography) composer.consume(typography)).getBodySmall(), composer, 6, 0, 65534);
                        TaskRunner runner = this.runner;
                        // Every button in this section is disabled while runner reports busy.
                        boolean notBusy = !runner.isBusy();
                        Modifier fillWidth = SizeKt.fillMaxWidth(Modifier.Companion, 1.0F);
                        // The share callback depends on runner, context, application object,
                        // record and both link states. Any reported change rebuilds it.
                        boolean stateChanged = composer.changed(locationState) | composer.changed(includeState) | composer.changed(runner) | composer.changedInstance(context);
                        BearingApplication app = this.app;
                        boolean appChanged = stateChanged | composer.changedInstance(app);
                        Record record = this.record;
                        // A change to runner, context, app, record or either link state produces
                        // a new share action.
                        boolean shareInputsChanged = composer.changedInstance(record) | appChanged;
                        Object onShare = composer.rememberedValue();
                        if (shareInputsChanged || onShare == empty) {
                            onShare = new RecordAction(runner, locationState, includeState, context, app, record);
                            composer.updateRememberedValue(onShare);
                        }
                        // In this mode no seal result is consulted, so the share button depends
                        // only on the runner being idle.
                        ButtonKt.Button((Function0) onShare, fillWidth, notBusy, null, null, null, null, null, null, ScreensKt.sharePhotoAndLinkLabel, composer, 805306416, 504);
                        // canCreate is read fresh from the runner, so it matches notBusy unless
                        // the runner changes in between.
                        boolean canCreate = !runner.isBusy();
                        boolean createInputsChanged = composer.changed(runner) | composer.changedInstance(context) | composer.changedInstance(app) | composer.changedInstance(record) | composer.changed(locationState) | composer.changed(includeState);
                        Object onCreate = composer.rememberedValue();
                        if (createInputsChanged || onCreate == empty) {
                            // The last argument picks the SaveCentreAction behaviour: 0 for create
                            // here, 1 for copy below. Both take the same inputs.
                            onCreate = new SaveCentreAction(runner, context, copiedState, app, record, locationState, includeState, 0);
                            composer.updateRememberedValue(onCreate);
                        }
                        // The create button's label is a ButtonLabel built from copiedState with
                        // variant 2.
                        ButtonKt.OutlinedButton((Function0) onCreate, fillWidth, canCreate, null, null, null, null, null, null,
                                ComposableLambdaKt.rememberComposableLambda(1890537262, true, new ButtonLabel(copiedState, 2), composer, 54), composer, 805306416, 504);
                        TextKt.Text("The link's details are encrypted on this phone. links.example stores only the encrypted copy. Anyone with the whole link can open it.",
                                null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((Typography) composer.consume(typography)).getBodySmall(), composer, 6, 0, 65534);
                        // The copy callback is rebuilt on the same six inputs as the create
                        // callback.
                        boolean copyInputsChanged = composer.changed(runner) | composer.changedInstance(context) | composer.changedInstance(app) | composer.changedInstance(record) | composer.changed(locationState) | composer.changed(includeState);
                        Object onCopy = composer.rememberedValue();
                        if (copyInputsChanged || onCopy == empty) {
                            onCopy = new SaveCentreAction(runner, context, copiedState, app, record, locationState, includeState, 1);
                            composer.updateRememberedValue(onCopy);
                        }
                        // Passes no modifier, so this text button does not fill the width the way
                        // the create and share buttons do.
                        ButtonKt.TextButton((Function0) onCopy, null, !runner.isBusy(), null, null, null, null, null, null, ScreensKt.copyFullLinkLabel, composer, 805306368, 506);
                        TextKt.Text("Full links need no upload but can be too long for messaging apps.", null, 0L, 0L, null,
                                null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((Typography) composer.consume(typography)).getBodySmall(), composer, 6, 0, 65534);
                        // The remembered slots in this branch are read in fixed order: location,
                        // include, share, create, copy, then delete-links.
                        Object onDeleteLinks = composer.rememberedValue();
                        // Built once with no input check, so it keeps the deleteLinksState it first
                        // received.
                        if (onDeleteLinks == empty) {
                            onDeleteLinks = new StateAccessor(deleteLinksState, 3);
                            composer.updateRememberedValue(onDeleteLinks);
                        }
                        // Enabled whenever the runner is idle; the callback is the one-time
                        // StateAccessor built above.
                        ButtonKt.TextButton((Function0) onDeleteLinks, null, !runner.isBusy(), null, null, null, null, null, null, ScreensKt.deleteSharedLinksLabel, composer, 805306374, 506);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
