/*
 * Packs nine callbacks into one Function2 class. Kinds 0 to 6 are composable bodies, and kind 7
 * and the default case are gesture callbacks working on foundation drag and scroll types. Kind 0
 * draws a text button labelled by ScreensKt.copyAddressLabel. Kind 2 draws a column with the
 * current GPS accuracy and capture guidance. Kind 3 draws a padded row with a place's name and
 * radius beside an icon button. Kinds 1, 4, 5 and 6 forward their captured values to another
 * composable. Kind 7 adds the dragged node's own on-screen movement to its nodeOffset before
 * feeding the velocity tracker, and the default case scrolls by whatever part of a delta is not
 * yet consumed.
 */
package app.ui;

import android.content.Context;

import androidx.compose.foundation.gestures.DragEvent;
import androidx.compose.foundation.gestures.DragGestureNode;
import androidx.compose.foundation.gestures.NestedScrollScope;
import androidx.compose.foundation.gestures.ScrollableKt;
import androidx.compose.foundation.gestures.ScrollingLogic;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.internal.InlineClassHelperKt;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.material3.TextKt;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.input.pointer.PointerInputChange;
import androidx.compose.ui.input.pointer.util.VelocityTracker;
import androidx.compose.ui.input.pointer.util.VelocityTrackerKt;
import androidx.compose.ui.layout.LayoutCoordinatesKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.node.DelegatableNodeKt;

import androidx.core.content.ContextCompat;

import app.evidence.BearingPlace;
import app.evidence.GpsFix;
import app.evidence.Record;

import com.lanlalor.bearing.BearingApplication;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.math.MathKt;

import kotlinx.coroutines.channels.SendChannel;

import thumbnails.PhotoThumbnailKt;

/**
 * Composable bodies and callbacks; {@code kind} selects which one runs.
 */
public final class ScreenContent implements Function2 {
    /**
     * Read once per invoke: values 0 to 7 have their own case, and any other value uses the scroll
     * case.
     */
    public final int kind;
    /**
     * Cast per kind: a Context in kind 0, the detail text in kind 1, the BearingApplication in
     * kinds 2 to 5, a Modifier in kind 6, the DragGestureNode in kind 7, and the Ref.FloatRef of
     * consumed scroll in the default case.
     */
    public final Object first;
    /**
     * Cast per kind. Kind 1 keeps the title here and kind 2 the label, so the fields do not follow
     * constructor argument order.
     */
    public final Object second;
    /**
     * Cast per kind: for example, the navigator state in kind 0, the icon in kind 1 and the
     * VelocityTracker in kind 7.
     */
    public final Object third;

    /**
     * General constructor for any kind; the caller must fill the slots with the types the chosen
     * case casts them to.
     */
    public ScreenContent(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * For kinds 0 to 6, p1 is the composer and p2 is the changed flags. Kind 7 takes a pointer
     * input change and an Offset. Any other kind takes a Float scroll value.
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0:
                {
                    Context context = (Context) first;
                    String text = (String) second;
                    MutableState navigator = (MutableState) third;
                    Composer composer = (Composer) p1;
                    int changed = (Integer) p2;
                    if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                        // navigator is left out of the check, so the remembered ActionLambda keeps
                        // the navigator state it captured when first built.
                        boolean invalid = composer.changed(context) | composer.changedInstance(text);
                        Object onClick = composer.rememberedValue();
                        if (invalid || onClick == Composer.Companion.getEmpty()) {
                            onClick = new ActionLambda(context, text, navigator, 2);
                            composer.updateRememberedValue(onClick);
                        }
                        ButtonKt.TextButton((Function0) onClick, null, false, null, null, null, null, null, null, ScreensKt.copyAddressLabel,
                                composer, 805306368, 510);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    String title = (String) second;
                    String detail = (String) first;
                    ImageVector icon = (ImageVector) third;
                    Composer composer = (Composer) p1;
                    // p2 is not read here. The value passed on comes from
                    // RecomposeScopeImplKt.updateChangedFlags instead.
                    RecordComponents.DetailSection(title, detail, icon, composer, RecomposeScopeImplKt.updateChangedFlags(55));
                    break;
                }
            case 2:
                {
                    String label = (String) second;
                    BearingApplication application = (BearingApplication) first;
                    State state = (MutableState) third;
                    Composer composer = (Composer) p1;
                    int changed = (Integer) p2;
                    if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                        // Column spaced 12 apart and aligned to start. The setup that follows
                        // creates its node only when inserting, and re-applies the key hash only
                        // when it has changed.
                        MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.spacedBy(12), Alignment.Companion.getStart(),
                                composer, 6);
                        int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap localValues = composer.getCurrentCompositionLocalMap();
                        Modifier modifier = ComposedModifierKt.materializeModifier(composer, Modifier.Companion);
                        Function0 factory = ComposeUiNode.Companion.getConstructor();
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        Updater.set(composer, columnPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
                        Updater.set(composer, localValues, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                        Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(keyHash))) {
                            composer.updateRememberedValue(Integer.valueOf(keyHash));
                            composer.apply(Integer.valueOf(keyHash), setKeyHash);
                        }
                        Updater.set(composer, modifier, ComposeUiNode.Companion.getSetModifier());
                        // Reading the state during composition subscribes this body to it, so the
                        // body recomposes when a new fix is stored.
                        GpsFix fix = (GpsFix) state.getValue();
                        String accuracy;
                        if (fix != null) {
                            // A fix with accuracy 7.6 rounds to 8 and gives " · ±8 m", so a label
                            // "X" is shown as "X · ±8 m".
                            accuracy = " \u00b7 \u00b1" + MathKt.roundToInt(fix.accuracy) + " m";
                        } else {
                            // Without a fix the label is shown unchanged, because null is replaced
                            // by an empty string before concatenation.
                            accuracy = null;
                        }
                        TextKt.Text(label.concat(accuracy == null ? "" : accuracy), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                                false, 0, 0, null, null, composer, 0, 0, 131070);
                        TextKt.Text("The shutter fires immediately. Bearing chooses the best fix around the exposure, includes motion uncertainty, and grades the result afterwards.",
                                null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                        TextKt.Text("Evidence grade needs \u00b125 m or better, a fix within 15 seconds, and no simulated source. GPS accuracy is an estimate, not a guarantee.",
                                null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                        // checkSelfPermission returns 0, which is
                        // PackageManager.PERMISSION_GRANTED, when fine location is granted. The
                        // check uses the location provider's context, not the composition's.
                        if (ContextCompat.checkSelfPermission(application.getLocationProvider().context,
                                "android.permission.ACCESS_FINE_LOCATION") == 0) {
                            // The two outcomes use different replace-group keys, so the composer
                            // can swap the hint in and out; the group for granted permission stays
                            // empty.
                            composer.startReplaceGroup(-261188698);
                        } else {
                            composer.startReplaceGroup(2070154074);
                            TextKt.Text("Precise location is off. Enable it in Android app permissions for better measurements.",
                                null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                        }
                        // Closes whichever replace group was opened above, then the column node.
                        composer.endReplaceGroup();
                        composer.endNode();
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    BearingApplication application = (BearingApplication) first;
                    State state = (State) second;
                    BearingPlace place = (BearingPlace) third;
                    Composer composer = (Composer) p1;
                    int changed = (Integer) p2;
                    if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                        // Row padded by 16 on every side, with its children centred vertically;
                        // the factory and the three setters fetched here are reused for the inner
                        // column.
                        Modifier padded = PaddingKt.padding(Modifier.Companion, 16);
                        Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
                        MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), centerVertically, composer, 48);
                        int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap localValues = composer.getCurrentCompositionLocalMap();
                        Modifier rowModifier = ComposedModifierKt.materializeModifier(composer, padded);
                        Function0 factory = ComposeUiNode.Companion.getConstructor();
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        Function2 setPolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
                        Updater.set(composer, rowPolicy, setPolicy);
                        Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                        Updater.set(composer, localValues, setLocals);
                        Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(keyHash))) {
                            composer.updateRememberedValue(Integer.valueOf(keyHash));
                            composer.apply(Integer.valueOf(keyHash), setKeyHash);
                        }
                        Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
                        Updater.set(composer, rowModifier, setModifier);
                        if (!(1.0F > 0.0)) {
                            InlineClassHelperKt.throwIllegalArgumentException("invalid weight; must be greater than zero");
                        }
                        // Weight 1 with fill true makes the text column take all the row width
                        // left after the icon button is measured.
                        LayoutWeightElement weight = new LayoutWeightElement(1.0F, true);
                        // The inner column centres its two texts vertically within its space and
                        // aligns them to start.
                        MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getCenter(), Alignment.Companion.getStart(), composer, 0);
                        int columnKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
                        Modifier columnModifier = ComposedModifierKt.materializeModifier(composer, weight);
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        Updater.set(composer, columnPolicy, setPolicy);
                        Updater.set(composer, columnLocals, setLocals);
                        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(columnKeyHash))) {
                            composer.updateRememberedValue(Integer.valueOf(columnKeyHash));
                            composer.apply(Integer.valueOf(columnKeyHash), setKeyHash);
                        }
                        Updater.set(composer, columnModifier, setModifier);
                        String name = place.name;
                        ProvidableCompositionLocal typography = TypographyKt.getLocalTypography();
                        // Both texts read LocalTypography from the composer: the name uses
                        // titleMedium and the radius line uses bodySmall.
                        TextKt.Text(name, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                                ((Typography) composer.consume(typography)).getTitleMedium(), composer, 0, 0, 65534);
                        // The radius is rounded like the form's "Radius: N m" label: 149.9 shows as "150 m radius".
                        TextKt.Text(MathKt.roundToInt(place.radius) + " m radius", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                                ((Typography) composer.consume(typography)).getBodySmall(), composer, 0, 0, 65534);
                        // Closes the inner column, so the icon button that follows becomes the
                        // row's second child.
                        composer.endNode();
                        // All three captures are checked, so a new application, state or place
                        // yields a new ActionLambda.
                        boolean invalid = composer.changed(application) | composer.changedInstance(state)
                                | composer.changedInstance(place);
                        Object onClick = composer.rememberedValue();
                        if (invalid || onClick == Composer.Companion.getEmpty()) {
                            onClick = new ActionLambda(application, state, place, 4);
                            composer.updateRememberedValue(onClick);
                        }
                        // The icon content is a remembered composable lambda built from place.
                        IconButtonKt.IconButton((Function0) onClick, null, false, null, null,
                                ComposableLambdaKt.rememberComposableLambda(1915066772, true, new ContentLambda(7, place), composer, 54),
                                composer, 196608, 30);
                        // Closes the row node opened at the start of this case.
                        composer.endNode();
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    BearingApplication application = (BearingApplication) first;
                    Record record = (Record) second;
                    Function0 onDone = (Function0) third;
                    Composer composer = (Composer) p1;
                    // Forwards application, record and onDone unchanged; as in case 1, the
                    // incoming flags are not used.
                    ScreensKt.ShareRecordScreen(application, record, onDone, composer, RecomposeScopeImplKt.updateChangedFlags(73));
                    break;
                }
            case 5:
                {
                    BearingApplication application = (BearingApplication) first;
                    String text = (String) second;
                    Function1 callback = (Function1) third;
                    Composer composer = (Composer) p1;
                    // Forwards application, text and the Function1 callback to VerifyCheckScreen,
                    // again without reading p2.
                    ScreensKt.VerifyCheckScreen(application, text, callback, composer, RecomposeScopeImplKt.updateChangedFlags(9));
                    break;
                }
            case 6:
                {
                    Modifier modifier = (Modifier) first;
                    // The photo stays an untyped Object and is passed on without a cast.
                    Object photo = second;
                    ComposableLambda content = (ComposableLambda) third;
                    Composer composer = (Composer) p1;
                    PhotoThumbnailKt.PhotoThumbnail(modifier, photo, content, composer, RecomposeScopeImplKt.updateChangedFlags(385));
                    break;
                }
            case 7:
                {
                    // DragGestureNode's drag lambda: the node's movement on screen is added to its
                    // offset before the change reaches the velocity tracker. Offsets are packed
                    // longs (two floats), as in the compiled library.
                    DragGestureNode node = (DragGestureNode) first;
                    Ref.LongRef last = (Ref.LongRef) second;
                    VelocityTracker velocityTracker = (VelocityTracker) third;
                    PointerInputChange pointerInput = (PointerInputChange) p1;
                    // The pointer's drag delta, kept packed; it is sent unchanged to the drag
                    // channel below.
                    long dragDelta = ((Offset) p2).getPackedValue();
                    // The node's current position on screen, as a packed Offset taken from its
                    // layout coordinates.
                    long now = LayoutCoordinatesKt.positionOnScreen(DelegatableNodeKt.requireLayoutCoordinates(node));
                    // Only a known earlier position that differs from the current one moves the
                    // offset (0x7fc000007fc00000 is Offset.Unspecified). last becomes now either way.
                    if (last.element != 0x7fc000007fc00000L && now != last.element) {
                        // The high 32 bits hold x and the low 32 bits hold y. If the node was at
                        // (100, 200) and is now at (100, 230), dx is 0 and dy is 30, so a
                        // nodeOffset of (0, 0) becomes (0, 30).
                        float dx = Float.intBitsToFloat((int) (now >> 32)) - Float.intBitsToFloat((int) (last.element >> 32));
                        float dy = Float.intBitsToFloat((int) now) - Float.intBitsToFloat((int) last.element);
                        long accumulated = node.nodeOffset;
                        // Repacks x into the high half and masks y to the low 32 bits, so the sign
                        // extension of a negative y cannot overwrite x.
                        node.nodeOffset = ((long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (accumulated >> 32)) + dx) << 32)
                                | (Float.floatToRawIntBits(Float.intBitsToFloat((int) accumulated) + dy) & 0xffffffffL);
                    }
                    last.element = now;
                    // The tracker receives the change together with the accumulated nodeOffset, so
                    // the positions it sees include the node's own movement on screen.
                    VelocityTrackerKt.addPointerInputChange(velocityTracker, pointerInput, node.nodeOffset);
                    // The event is sent only while a drag channel exists.
                    SendChannel channel = node.channel;
                    if (channel != null) {
                        // offer does not suspend, so the callback returns at once whether or not
                        // the event was accepted.
                        channel.offer(new DragEvent.DragDelta(dragDelta));
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    // dragOffset holds how much of the running delta is already consumed, and p1
                    // is the running total to reach.
                    Ref.FloatRef dragOffset = (Ref.FloatRef) first;
                    ScrollingLogic scrollingLogic = (ScrollingLogic) second;
                    NestedScrollScope scrollScope = (NestedScrollScope) third;
                    float delta = (Float) p1;
                    // Only the unconsumed part is scrolled. With p1 at 50 and dragOffset at 20 it
                    // asks for 30; if all 30 are consumed, dragOffset becomes 50, so a next call
                    // with 80 asks for 30 more.
                    long offset = ScrollableKt.toOffset(scrollingLogic, ScrollableKt.reverseIfNeeded(scrollingLogic, delta - dragOffset.element));
                    // reverseIfNeeded is applied on the way in and again on the way out, so
                    // dragOffset stays in the caller's direction.
                    float consumed = ScrollableKt.reverseIfNeeded(scrollingLogic,
                            ScrollableKt.toFloat(scrollingLogic, scrollScope.scrollBy(offset, 1)));
                    dragOffset.element += consumed;
                    break;
                }
        }
        // Cases that break instead of returning end here with the same Unit result.
        return Unit.INSTANCE;
    }

    /**
     * The int argument is ignored. The content lambda is stored as third.
     */
    public ScreenContent(Object first, Object second, ComposableLambda content, int unused, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = content;
    }

    /**
     * Builds kind 2: the application goes to first, the label to second and the GPS fix state to
     * third, matching the casts in case 2.
     */
    public ScreenContent(String label, BearingApplication application, MutableState state) {
        this.kind = 2;
        this.second = label;
        this.first = application;
        this.third = state;
    }

    /**
     * Builds kind 1 with the title in second and the detail in first, the order case 1 reads them
     * in; the int is not stored.
     */
    public ScreenContent(String title, String detail, ImageVector icon, int unused) {
        this.kind = 1;
        this.second = title;
        this.first = detail;
        this.third = icon;
    }
}
