package app.ui;

import android.net.Uri;

import app.evidence.Record;

import app.sharing.CheckResult;
import app.sharing.LinkDetail;

import b2.i1_2;

import g7.c_2;

import h7.j_2;

import java.util.LinkedHashSet;
import java.util.Set;

import t6.x_2;

import u6.w;

/**
 * Writes the incoming value into state in the way the mode picks. Every branch except the default
 * returns x_2.a.
 */
public final class StateSetterCallback implements c_2 {
   public final int mode;
   public final i1_2 state;

   public StateSetterCallback(i1_2 state, int mode) {
      this.mode = mode;
      this.state = state;
   }

   /**
    * A value of the wrong type for the mode fails with ClassCastException at the cast.
    */
   @Override
   public final Object e(Object value) {
      String text;
      Boolean flag;
      switch (this.mode) {
         case 0:
            Record record = (Record)value;
            j_2.e(record, "it");
            this.state.setValue(record.recordId());
            return x_2.a;
         case 1:
            text = (String)value;
            j_2.e(text, "it");
            this.state.setValue(text);
            return x_2.a;
         case 2:
            // Cases 2 and 17 store the value with no check, so null can reach the state.
            this.state.setValue((Uri)value);
            return x_2.a;
         case 3:
            text = (String)value;
            j_2.e(text, "value");
            this.state.setValue(text);
            return x_2.a;
         case 4:
            text = (String)value;
            j_2.e(text, "it");
            this.state.setValue(text);
            return x_2.a;
         case 5:
            text = (String)value;
            j_2.e(text, "it");
            this.state.setValue(text);
            return x_2.a;
         case 6:
            text = (String)value;
            j_2.e(text, "it");
            this.state.setValue(text);
            return x_2.a;
         case 7:
            text = (String)value;
            j_2.e(text, "it");
            this.state.setValue(text);
            return x_2.a;
         case 8:
            text = (String)value;
            j_2.e(text, "it");
            this.state.setValue(text);
            return x_2.a;
         case 9:
            text = (String)value;
            j_2.e(text, "it");
            this.state.setValue(text);
            return x_2.a;
         case 10:
            text = (String)value;
            j_2.e(text, "it");
            this.state.setValue(text);
            return x_2.a;
         case 11:
            // Toggles the id in the selected set.
            String id = (String)value;
            j_2.e(id, "id");
            i1_2 selection = this.state;
            LinkedHashSet updated;
            if (((Set)selection.getValue()).contains(id)) {
               Set current = (Set)selection.getValue();
               j_2.e(current, "<this>");
               // A new set is built instead of editing the current one. The old value stays
               // unchanged and setValue gets a distinct object. Insertion order is kept: toggling
               // "b" off {a,b,c} gives {a,c}, and toggling "d" on gives {a,b,c,d}.
               updated = new LinkedHashSet(w.e0(current.size()));
               boolean removed = false;
               for (Object element : current) {
                  boolean keep;
                  if (!removed && j_2.a(element, id)) {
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
               j_2.e(current, "<this>");
               updated = new LinkedHashSet(w.e0(current.size() + 1));
               updated.addAll(current);
               updated.add(id);
            }

            selection.setValue(updated);
            return x_2.a;
         case 12:
            flag = (Boolean)value;
            // Unboxing throws NullPointerException on a null flag, so null never reaches the state
            // here.
            flag.booleanValue();
            this.state.setValue(flag);
            return x_2.a;
         case 13:
            text = (String)value;
            j_2.e(text, "it");
            // valueOf throws IllegalArgumentException unless the text exactly matches a LinkDetail
            // constant name.
            LinkDetail detail = LinkDetail.valueOf(text);
            this.state.setValue(detail);
            return x_2.a;
         case 14:
            flag = (Boolean)value;
            flag.booleanValue();
            this.state.setValue(flag);
            return x_2.a;
         case 15:
            text = (String)value;
            j_2.e(text, "it");
            this.state.setValue(text);
            return x_2.a;
         case 16:
            CheckResult result = (CheckResult)value;
            j_2.e(result, "it");
            this.state.setValue(result);
            return x_2.a;
         case 17:
            this.state.setValue((CheckResult)value);
            return x_2.a;
         case 18:
            t2.b_2 event = (t2.b_2)value;
            ((c_2)this.state.getValue()).e(event);
            return x_2.a;
         case 19:
            this.state.setValue((j3.v_2)value);
            return x_2.a;
         case 20:
            this.state.setValue((j3.v_2)value);
            return x_2.a;
         case 21:
            this.state.setValue((j3.v_2)value);
            return x_2.a;
         default:
            // Any mode above 21 lands here. State must hold a callback that returns a Number, and
            // its result is returned as a float instead of x_2.a.
            Float number = (Float)value;
            return ((Number)((c_2)this.state.getValue()).e(number)).floatValue();
      }
   }
}
