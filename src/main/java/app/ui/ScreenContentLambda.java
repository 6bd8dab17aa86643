/*
 * Provides nine Compose content bodies, selected by screenIndex and all tied to one MutableState
 * captured at construction. Indices 0 to 7 each draw a single text button whose action is
 * remembered once and built from the state plus a fixed int: StateSetter for 0 to 4, StateAccessor
 * for 5 to 7. Any other index draws a column with an explanatory line and a text field bound to
 * the state. Every body checks shouldExecute first and calls skipToGroupEnd when it returns false.
 */
package app.ui;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.OutlinedTextFieldKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class ScreenContentLambda implements Function2 {
    /**
     * Fixed per instance. Indices 0 to 7 each have their own case, and every other value,
     * negatives included, takes the default text-field body.
     */
    public final int screenIndex;
    /**
     * Shared by every case. It is read directly only in the default body, where it supplies the
     * field's value; the button cases hand it to StateSetter or StateAccessor.
     */
    public final MutableState stateHolder;

    public ScreenContentLambda(MutableState stateHolder, int screenIndex) {
        this.screenIndex = screenIndex;
        this.stateHolder = stateHolder;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.screenIndex) {
            case 0:
                {
                    Composer composer = (Composer) p1;
                    int $changed = (Integer) p2;
                    // Bit 0 and the low two bits of $changed decide whether the body runs. For
                    // example, $changed 2 gives (2 & 3) != 2 false, while 3 gives true. When shouldExecute
                    // returns false, the else branch runs instead.
                    if (composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
                        Object rememberedValue = composer.rememberedValue();
                        // The setter is built only when the value read back equals the empty
                        // marker. Later passes reuse that first StateSetter instead of making a
                        // new one.
                        if (rememberedValue == Composer.Companion.getEmpty()) {
                            // Case 0 pairs StateSetter with 1, and case 1 pairs it with 0. These
                            // ints are not the case numbers, so a copied case that keeps the old
                            // int gets the old action.
                            rememberedValue = new StateSetter(this.stateHolder, 1);
                            composer.updateRememberedValue(rememberedValue);
                        }
                        // The button cases differ only in the setter class, its int and the
                        // ScreensKt label, here closeEmailNoticeLabel; their other arguments are
                        // identical.
                        ButtonKt.TextButton((Function0) rememberedValue, null, false, null, null, null, null, null, null, ScreensKt.closeEmailNoticeLabel, composer, 805306374, 510);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Composer composer = (Composer) p1;
                    int $changed = (Integer) p2;
                    if (composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
                        Object rememberedValue = composer.rememberedValue();
                        if (rememberedValue == Composer.Companion.getEmpty()) {
                            rememberedValue = new StateSetter(this.stateHolder, 0);
                            composer.updateRememberedValue(rememberedValue);
                        }
                        ButtonKt.TextButton((Function0) rememberedValue, null, false, null, null, null, null, null, null, ScreensKt.closeLicenseLabel, composer, 805306374, 510);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    Composer composer = (Composer) p1;
                    int $changed = (Integer) p2;
                    if (composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
                        Object rememberedValue = composer.rememberedValue();
                        if (rememberedValue == Composer.Companion.getEmpty()) {
                            // Cases 2, 3 and 4 pass 21, 20 and 24 for the cancel-import, done and
                            // cancel-delete-record buttons; the ints do not follow the case order.
                            rememberedValue = new StateSetter(this.stateHolder, 21);
                            composer.updateRememberedValue(rememberedValue);
                        }
                        ButtonKt.TextButton((Function0) rememberedValue, null, false, null, null, null, null, null, null, ScreensKt.cancelImportLabel, composer, 805306374, 510);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    Composer composer = (Composer) p1;
                    int $changed = (Integer) p2;
                    if (composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
                        Object rememberedValue = composer.rememberedValue();
                        if (rememberedValue == Composer.Companion.getEmpty()) {
                            rememberedValue = new StateSetter(this.stateHolder, 20);
                            composer.updateRememberedValue(rememberedValue);
                        }
                        ButtonKt.TextButton((Function0) rememberedValue, null, false, null, null, null, null, null, null, ScreensKt.doneLabel, composer, 805306374, 510);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    Composer composer = (Composer) p1;
                    int $changed = (Integer) p2;
                    if (composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
                        Object rememberedValue = composer.rememberedValue();
                        if (rememberedValue == Composer.Companion.getEmpty()) {
                            rememberedValue = new StateSetter(this.stateHolder, 24);
                            composer.updateRememberedValue(rememberedValue);
                        }
                        ButtonKt.TextButton((Function0) rememberedValue, null, false, null, null, null, null, null, null, ScreensKt.cancelDeleteRecordLabel, composer, 805306374, 510);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    Composer composer = (Composer) p1;
                    int $changed = (Integer) p2;
                    if (composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
                        Object rememberedValue = composer.rememberedValue();
                        if (rememberedValue == Composer.Companion.getEmpty()) {
                            // From here on the setter class is StateAccessor rather than
                            // StateSetter. Keep the class and its int argument paired when editing
                            // a case.
                            rememberedValue = new StateAccessor(this.stateHolder, 0);
                            composer.updateRememberedValue(rememberedValue);
                        }
                        ButtonKt.TextButton((Function0) rememberedValue, null, false, null, null, null, null, null, null, ScreensKt.cancelAddFieldsLabel, composer, 805306374, 510);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 6:
                {
                    Composer composer = (Composer) p1;
                    int $changed = (Integer) p2;
                    if (composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
                        Object rememberedValue = composer.rememberedValue();
                        if (rememberedValue == Composer.Companion.getEmpty()) {
                            // Cases 5, 6 and 7 pass 0, 5 and 7. Case 1 and case 5 both pass 0, so
                            // the int alone does not identify the action; the class is part of it.
                            rememberedValue = new StateAccessor(this.stateHolder, 5);
                            composer.updateRememberedValue(rememberedValue);
                        }
                        ButtonKt.TextButton((Function0) rememberedValue, null, false, null, null, null, null, null, null, ScreensKt.cancelExportLabel, composer, 805306374, 510);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 7:
                {
                    Composer composer = (Composer) p1;
                    int $changed = (Integer) p2;
                    if (composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
                        Object rememberedValue = composer.rememberedValue();
                        if (rememberedValue == Composer.Companion.getEmpty()) {
                            rememberedValue = new StateAccessor(this.stateHolder, 7);
                            composer.updateRememberedValue(rememberedValue);
                        }
                        ButtonKt.TextButton((Function0) rememberedValue, null, false, null, null, null, null, null, null, ScreensKt.cancelUnlockLabel, composer, 805306374, 510);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) p1;
                    int $changed = (Integer) p2;
                    if (composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
                        // The column uses the top arrangement and start alignment; its modifier is
                        // the bare Modifier.Companion, with no padding or scroll.
                        MeasurePolicy measurePolicy$iv = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
                        int compoundKeyHash$iv = Long.hashCode(composer.getCompositeKeyHashCode());
                        CompositionLocalMap localMap$iv = composer.getCurrentCompositionLocalMap();
                        Modifier materialized$iv = ComposedModifierKt.materializeModifier(composer, Modifier.Companion);
                        ComposeUiNode.Companion.getClass();
                        Function0 factory$iv$iv = ComposeUiNode.Companion.getConstructor();
                        // Emit the column layout node
                        composer.startReusableNode();
                        // Only the branch where composer is inserting passes the factory. The policy,
                        // local map and modifier writes follow either branch.
                        if (composer.getInserting()) {
                            composer.createNode(factory$iv$iv);
                        } else {
                            composer.useNode();
                        }
                        Updater.set(composer, measurePolicy$iv, ComposeUiNode.Companion.getSetMeasurePolicy());
                        Updater.set(composer, localMap$iv, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                        Function2 setKeyHash$iv = ComposeUiNode.Companion.getSetCompositeKeyHash();
                        // The key hash is written when composer is inserting, or when the value read
                        // back no longer equals compoundKeyHash$iv.
                        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(compoundKeyHash$iv))) {
                            composer.updateRememberedValue(Integer.valueOf(compoundKeyHash$iv));
                            composer.apply(Integer.valueOf(compoundKeyHash$iv), setKeyHash$iv);
                        }
                        Updater.set(composer, materialized$iv, ComposeUiNode.Companion.getSetModifier());
                        TextKt.Text("This Capture Record is locked. Use the 12 characters after RECORD on the photo's stamp.",
                                null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                        MutableState holder = this.stateHolder;
                        // The value is read during composition, so a change to stateHolder
                        // recomposes this body and refreshes the field.
                        String value = (String) holder.getValue();
                        Object onValueChange = composer.rememberedValue();
                        if (onValueChange == Composer.Companion.getEmpty()) {
                            // Remembered once with only the empty-marker check. Because
                            // stateHolder is final, the callback always targets this instance's
                            // state.
                            onValueChange = new StateSetterCallback(holder, 15);
                            composer.updateRememberedValue(onValueChange);
                        }
                        // The label comes from ScreensKt.recordCodeLabel; the field shows the
                        // state's string as is, with no filtering or length limit applied here.
                        OutlinedTextFieldKt.OutlinedTextField(value, (Function1) onValueChange, null, false, false, null, ScreensKt.recordCodeLabel, null, null, null, null, null, null, false, null, null, null, false, 0, 0, null, null, null,
                                composer, 1572912, 0, 0, 8388540);
                        // Closes the column, whose only children are the Text and the text field
                        // above.
                        composer.endNode();
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
