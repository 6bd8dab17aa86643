/*
 * Adapts one MutableState to the one-argument callbacks that UI code takes, with the fixed mode
 * choosing how the argument is cast and written. Most modes store the cast value as is, many after
 * a non-null check. Mode 0 stores a record's id, mode 11 toggles a string in a stored Set, and
 * mode 13 turns a string into a LinkDetail constant. Mode 18 and the default instead read a
 * Function1 out of the state and call it with the argument.
 */
package app.ui;

import android.net.Uri;

import app.evidence.Record;

import app.sharing.CheckResult;
import app.sharing.LinkDetail;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.layout.LayoutCoordinates;

import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Writes the incoming value into state in the way the mode picks. Every branch except the default
 * returns Unit.INSTANCE.
 */
public final class StateSetterCallback implements Function1 {
   /**
    * Values 0 to 21 select a named case; any other value, including a negative one, reaches the
    * default.
    */
   public final int mode;
   public final MutableState state;

   public StateSetterCallback(MutableState state, int mode) {
      this.mode = mode;
      this.state = state;
   }

   @Override
   public final Object invoke(Object value) {
      String text;
      Boolean flag;
      switch (this.mode) {
         case 0:
            Record record = (Record)value;
            // The non-null checks throw on a null argument before the state is touched, so the
            // state keeps its old value.
            Intrinsics.checkNotNullParameter(record, "it");
            this.state.setValue(record.recordId());
            return Unit.INSTANCE;
         case 1:
            text = (String)value;
            Intrinsics.checkNotNullParameter(text, "it");
            this.state.setValue(text);
            return Unit.INSTANCE;
         case 2:
            // Mode 2 has no null check, so a null Uri is stored as null. Modes 17 and 19 to 21
            // behave the same way for their types.
            this.state.setValue((Uri)value);
            return Unit.INSTANCE;
         case 3:
            text = (String)value;
            Intrinsics.checkNotNullParameter(text, "value");
            this.state.setValue(text);
            return Unit.INSTANCE;
         case 4:
            text = (String)value;
            Intrinsics.checkNotNullParameter(text, "it");
            this.state.setValue(text);
            return Unit.INSTANCE;
         case 5:
            text = (String)value;
            Intrinsics.checkNotNullParameter(text, "it");
            this.state.setValue(text);
            return Unit.INSTANCE;
         case 6:
            text = (String)value;
            Intrinsics.checkNotNullParameter(text, "it");
            this.state.setValue(text);
            return Unit.INSTANCE;
         case 7:
            text = (String)value;
            Intrinsics.checkNotNullParameter(text, "it");
            this.state.setValue(text);
            return Unit.INSTANCE;
         case 8:
            text = (String)value;
            Intrinsics.checkNotNullParameter(text, "it");
            this.state.setValue(text);
            return Unit.INSTANCE;
         case 9:
            text = (String)value;
            Intrinsics.checkNotNullParameter(text, "it");
            this.state.setValue(text);
            return Unit.INSTANCE;
         case 10:
            text = (String)value;
            Intrinsics.checkNotNullParameter(text, "it");
            this.state.setValue(text);
            return Unit.INSTANCE;
         case 11:
            // Toggles the id in the selected set.
            String id = (String)value;
            Intrinsics.checkNotNullParameter(id, "id");
            MutableState selection = this.state;
            LinkedHashSet updated;
            if (((Set)selection.getValue()).contains(id)) {
               Set current = (Set)selection.getValue();
               Intrinsics.checkNotNullParameter(current, "<this>");
               // A new LinkedHashSet is built instead of changing the stored set, and the
               // remaining elements keep their order. Example: toggling b in {a, b, c} gives {a,
               // c}, and toggling d gives {a, b, c, d}.
               updated = new LinkedHashSet(MapsKt.mapCapacity(current.size()));
               boolean removed = false;
               for (Object element : current) {
                  boolean keep;
                  if (!removed && Intrinsics.areEqual(element, id)) {
                     removed = true;
                     keep = false;
                  } else {
                     keep = true;
                  }

                  if (keep) {
                     updated.add(element);
                  }
               }
            } else {
               Set current = (Set)selection.getValue();
               Intrinsics.checkNotNullParameter(current, "<this>");
               updated = new LinkedHashSet(MapsKt.mapCapacity(current.size() + 1));
               updated.addAll(current);
               updated.add(id);
            }

            selection.setValue(updated);
            return Unit.INSTANCE;
         case 12:
            flag = (Boolean)value;
            // Unboxing makes a null Boolean throw NullPointerException here, before the store.
            flag.booleanValue();
            this.state.setValue(flag);
            return Unit.INSTANCE;
         case 13:
            text = (String)value;
            Intrinsics.checkNotNullParameter(text, "it");
            // valueOf needs the exact, case-sensitive name of a LinkDetail constant and throws
            // IllegalArgumentException for any other text.
            LinkDetail detail = LinkDetail.valueOf(text);
            this.state.setValue(detail);
            return Unit.INSTANCE;
         case 14:
            flag = (Boolean)value;
            flag.booleanValue();
            this.state.setValue(flag);
            return Unit.INSTANCE;
         case 15:
            text = (String)value;
            Intrinsics.checkNotNullParameter(text, "it");
            this.state.setValue(text);
            return Unit.INSTANCE;
         case 16:
            CheckResult result = (CheckResult)value;
            Intrinsics.checkNotNullParameter(result, "it");
            this.state.setValue(result);
            return Unit.INSTANCE;
         case 17:
            this.state.setValue((CheckResult)value);
            return Unit.INSTANCE;
         case 18:
            Offset event = (Offset)value;
            ((Function1)this.state.getValue()).invoke(event);
            return Unit.INSTANCE;
         case 19:
            this.state.setValue((LayoutCoordinates)value);
            return Unit.INSTANCE;
         case 20:
            this.state.setValue((LayoutCoordinates)value);
            return Unit.INSTANCE;
         case 21:
            this.state.setValue((LayoutCoordinates)value);
            return Unit.INSTANCE;
         default:
            // Any mode above 21 lands here. State must hold a callback that returns a Number, and
            // its result is returned as a float instead of Unit.INSTANCE.
            Float number = (Float)value;
            // A non-Float argument throws ClassCastException at the cast above, and the float
            // result is boxed again as the Object return value.
            return ((Number)((Function1)this.state.getValue()).invoke(number)).floatValue();
      }
   }
}
