/*
 * Supplies two composable bodies from one class, chosen by the constructor used. The first passes
 * the application, the activity, the cameraGranted flag and remembered callbacks to the Capture
 * tab; those callbacks wrap a permission launcher and a route state. The second lays out a status
 * column that reads stamp options, the latest GPS fix and a pending-save count from State holders.
 * Because it reads them during composition, the column recomposes when they change. Arguments sit
 * in shared untyped fields that invoke casts back according to mode.
 */
package app.ui;

import androidx.activity.result.ActivityResultLauncher;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.material3.TextKt;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.State;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

import com.lanlalor.bearing.BearingApplication;
import com.lanlalor.bearing.MainActivity;

import java.util.Arrays;
import java.util.Locale;

import app.evidence.BearingPlace;
import app.evidence.GpsFix;
import app.evidence.StampOptions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Two modes set by the constructor. Mode 0 builds three cached callbacks and draws the Capture
 * tab. Mode 1 draws the status column: title, coordinates, muted zone and pending saves.
 */
public final class StatusContent implements Function2 {
    /**
     * Mode is 0 from the five-argument route constructor and 1 from the place constructor. Any
     * nonzero value takes the default branch in invoke.
     */
    public final int mode;
    public final Object primary;
    public final Object secondary;
    /**
     * In mode 0 this holds cameraGranted and becomes CaptureTab's third argument. In mode 1 it
     * chooses the title text and its color.
     */
    public final boolean cleanPhoto;
    public final Object extra;
    public final MutableState state;

    /**
     * In this mode primary holds the application, secondary the activity, extra the launcher, and
     * state the route state.
     */
    public StatusContent(BearingApplication application, MainActivity activity, boolean cameraGranted, ActivityResultLauncher requester, MutableState routeState) {
        this.mode = 0;
        this.primary = application;
        this.secondary = activity;
        this.cleanPhoto = cameraGranted;
        this.extra = requester;
        this.state = routeState;
    }

    /**
     * In this mode state holds the stamp options, secondary the location fix and extra the
     * pending save count.
     */
    public StatusContent(boolean cleanPhoto, BearingPlace place, MutableState stampOptions, MutableState location, MutableState pendingSaves) {
        this.mode = 1;
        this.cleanPhoto = cleanPhoto;
        this.primary = place;
        this.state = stampOptions;
        this.secondary = location;
        this.extra = pendingSaves;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int mode = this.mode;
        Unit unit = Unit.INSTANCE;
        Object extra = this.extra;
        Object secondary = this.secondary;
        MutableState state = this.state;
        Object primary = this.primary;
        switch (mode) {
            case 0: {
                BearingApplication application = (BearingApplication) primary;
                MainActivity activity = (MainActivity) secondary;
                ActivityResultLauncher requester = (ActivityResultLauncher) extra;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                // Skips to the else branch only when the low two changed bits equal exactly 2.
                if (composer.shouldExecute((changed & 3) != 2, 1 & changed)) {
                    // The launcher action is rebuilt only when the launcher instance changes or
                    // when the slot still holds the Empty marker on first composition.
                    boolean requesterChanged = composer.changedInstance(requester);
                    Object onPick = composer.rememberedValue();
                    Object empty = Composer.Companion.getEmpty();
                    if (requesterChanged || onPick == empty) {
                        onPick = new PermissionRequestAction(requester, 0);
                        composer.updateRememberedValue(onPick);
                    }
                    Function0 onRequest = (Function0) onPick;
                    // Both StateSetter callbacks depend on the same state but occupy separate
                    // remembered slots, which are read in call order. Reordering or removing one
                    // of these remember blocks would hand each one the other's cached value.
                    boolean optionsChanged = composer.changed(state);
                    Object onOptionsSlot = composer.rememberedValue();
                    if (optionsChanged || onOptionsSlot == empty) {
                        // The two callbacks differ only in the kind number given to StateSetter.
                        onOptionsSlot = new StateSetter(state, 9);
                        composer.updateRememberedValue(onOptionsSlot);
                    }
                    Function0 onOptions = (Function0) onOptionsSlot;
                    boolean recentChanged = composer.changed(state);
                    Object onRecentSlot = composer.rememberedValue();
                    if (recentChanged || onRecentSlot == empty) {
                        onRecentSlot = new StateSetter(state, 10);
                        composer.updateRememberedValue(onRecentSlot);
                    }
                    Function0 onRecent = (Function0) onRecentSlot;
                    int version = BearingApplication.$stable;
                    int activityVersion = MainActivity.$stable;
                    ScreensKt.CaptureTab(application, activity, this.cleanPhoto, onRequest, onOptions, onRecent, composer, 72);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }

            default: {
                BearingPlace currentPlace = (BearingPlace) primary;
                // The fix holder is cast as MutableState but only read through State.getValue.
                State location = (MutableState) secondary;
                State pendingSaves = (State) extra;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                if (composer.shouldExecute((changed & 3) != 2, 1 & changed)) {
                    int padding = 12;
                    // The column gets 12 of padding on every side and 4 between its lines.
                    Modifier modifier = PaddingKt.padding(Modifier.Companion, padding);
                    int spacing = 4;
                    MeasurePolicy policy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.spacedBy(spacing), Alignment.Companion.getStart(), composer, 6);
                    int currentHash = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                    Modifier mergedModifier = ComposedModifierKt.materializeModifier(composer, modifier);
                    ComposeUiNode.Companion.getClass();
                    Function0 factory = ComposeUiNode.Companion.getConstructor();
                    // As in the other column, the node is opened here and its policy, locals, hash
                    // and modifier are written afterwards. The endNode call at the end of this
                    // branch closes it.
                    composer.startReusableNode();
                    if (composer.getInserting()) composer.createNode(factory);
                    else composer.useNode();
                    Updater.set(composer, policy, ComposeUiNode.Companion.getSetMeasurePolicy());
                    Updater.set(composer, locals, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                    Function2 setHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), currentHash)) {
                        composer.updateRememberedValue(Integer.valueOf(currentHash));
                        composer.apply(Integer.valueOf(currentHash), setHash);
                    }
                    Updater.set(composer, mergedModifier, ComposeUiNode.Companion.getSetModifier());

                    // A clean photo shows the sealed title in the muted color; otherwise the
                    // capture title uses the accent color.
                    java.lang.String title = this.cleanPhoto ? "CLEAN PHOTO · FULL RECORD SEALED" : "BEARING CAPTURE";
                    long color = this.cleanPhoto ? RecordComponents.mutedColor : RecordComponents.accentColor;
                    ProvidableCompositionLocal typography = TypographyKt.getLocalTypography();
                    TextKt.Text(title, null, color, 0L, null, null, null, 0L,
                        null, null, 0L, 0, false, 0, 0, null, ((Typography) composer.consume(typography)).getLabelMedium(),
                        composer, 0, 0, 65530);

                    java.lang.String text;
                    // Hidden precision takes priority: no coordinates are shown even when a fix is
                    // available.
                    if (Intrinsics.areEqual(((StampOptions) state.getValue()).precision, "hidden")) {
                        text = "Location withheld on stamp";
                    } else {
                        GpsFix fix = (GpsFix) location.getValue();
                        if (fix != null) {
                            // Number of decimal places follows the stamp precision setting.
                            int precision = Intrinsics.areEqual(((StampOptions) state.getValue()).precision, "exact")
                                ? 6
                                : (Intrinsics.areEqual(((StampOptions) state.getValue()).precision, "approximate100m") ? 3 : 2);
                            // Locale.US forces a '.' decimal separator whatever the device locale.
                            // With 3 decimals, latitude 51.5 and longitude -0.12 become "51.500°,
                            // -0.120°".
                            text = String.format(Locale.US, "%." + precision + "f°, %." + precision + "f°",
                                Arrays.copyOf(new Object[]{fix.latitude, fix.longitude}, 2));
                        } else {
                            // This case is reached only when precision is not hidden and no fix
                            // has arrived yet.
                            text = "Waiting for a location measurement";
                        }
                    }
                    TextKt.Text(text, null, Color.Companion.getWhite(), 0L, null, null, null, 0L,
                        null, null, 0L, 0, false, 0, 0, null, ((Typography) composer.consume(typography)).getBodyMedium(),
                        composer, 384, 0, 65530);

                    if (currentPlace != null) {
                        // The present and absent branches use different group keys, so the
                        // composer treats a change between them as a replacement. The empty group
                        // keeps the group structure in step on both paths.
                        composer.startReplaceGroup(1003218089);
                        long color2 = RecordComponents.mutedColor;
                        TextKt.Text("Muted zone: " + currentPlace.name, null, color2, 0L, null, null, null, 0L,
                        null, null, 0L, 0, false, 0, 0, null, ((Typography) composer.consume(typography)).getBodySmall(),
                        composer, 384, 0, 65530);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(1026833589);
                        composer.endReplaceGroup();
                    }

                    // Zero or a negative count shows no line.
                    if (((Number) pendingSaves.getValue()).intValue() > 0) {
                        composer.startReplaceGroup(1003222209);
                        long color3 = RecordComponents.accentColor;
                        // A count of 1 reads "1 photo saving and sealing"; a count of 3 reads "3
                        // photos saving and sealing".
                        java.lang.String suffix = (((Number) pendingSaves.getValue()).intValue() == 1) ? "" : "s";
                        TextKt.Text(
                            ((Number) pendingSaves.getValue()).intValue() + " photo" + suffix + " saving and sealing",
                            null, color3, 0L, null, null, null, 0L,
                            null, null, 0L, 0, false, 0, 0, null, ((Typography) composer.consume(typography)).getBodySmall(),
                            composer, 384, 0, 65530);
                        composer.endReplaceGroup();
                    } else {
                        // This empty group reuses the key of the empty branch above.
                        composer.startReplaceGroup(1026833589);
                        composer.endReplaceGroup();
                    }

                    // This closes the column node after all of its text children have been
                    // emitted.
                    composer.endNode();
                } else {
                    // When skipped, the column keeps its previous content until the read states or
                    // the arguments change.
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
