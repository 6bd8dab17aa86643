/*
 * Backs three button actions with one class whose untyped fields change meaning with the mode. In
 * modes 0 and 1, owner, context and location hold a TaskRunner, a Context and a Record. invoke
 * then hands the runner a VerifyLinkProvider and a ClipboardCopier that both get the same int
 * flag: 1 for mode 0 and 0 for mode 1. In mode 2, those fields hold the error state, the state of
 * saved places and the radius state. invoke then parses the typed coordinates, appends a new place
 * and saves the full list through the application, writing the error state on every such call.
 */
package app.ui;

import android.content.Context;

import app.evidence.BearingPlace;
import app.evidence.Record;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import com.lanlalor.bearing.BearingApplication;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

// Modes 0 and 1 hand a record task to the runner; any other mode validates and saves a named centre.
public final class SaveCentreAction implements Function0 {
   /**
    * Selects the branch in invoke(). The first constructor accepts any value; the second always sets 2.
    */
   public final int mode;
   /**
    * Holds the TaskRunner in modes 0 and 1 and the error-message state in mode 2. Both
    * constructors reuse the same three Object fields.
    */
   public final Object owner;
   public final Object context;
   public final MutableState latitude;
   public final BearingApplication application;
   public final Object location;
   public final MutableState longitude;
   public final MutableState nameState;

   /**
    * Use this constructor only with mode 0 or 1. With any other value, invoke() casts the TaskRunner to
    * MutableState and throws ClassCastException.
    */
   public SaveCentreAction(TaskRunner runner, Context context, MutableState latitude, BearingApplication application, Record location, MutableState longitude, MutableState nameState, int mode) {
      this.mode = mode;
      this.owner = runner;
      this.context = context;
      this.latitude = latitude;
      this.application = application;
      this.location = location;
      this.longitude = longitude;
      this.nameState = nameState;
   }

   @Override
   public final Object invoke() {
      switch (this.mode) {
         case 0:
            {
               TaskRunner runner = (TaskRunner)this.owner;
               Context context = (Context)this.context;
               Record location = (Record)this.location;
               ClipboardCopier copier = new ClipboardCopier(context, this.latitude, 1);
               runner.run(new VerifyLinkProvider(this.application, location, this.longitude, this.nameState, 1), copier);
               break;
            }
         case 1:
            {
               TaskRunner runner = (TaskRunner)this.owner;
               Context context = (Context)this.context;
               Record location = (Record)this.location;
               ClipboardCopier copier = new ClipboardCopier(context, this.latitude, 0);
               runner.run(new VerifyLinkProvider(this.application, location, this.longitude, this.nameState, 0), copier);
               break;
            }
         default:
            {
               MutableState errorState = (MutableState)this.owner;
               State zones = (State)this.context;
               MutableFloatState radiusState = (MutableFloatState)this.location;
               Double lat = StringsKt.toDoubleOrNull((String)this.latitude.getValue());
               Double lon = StringsKt.toDoubleOrNull((String)this.longitude.getValue());
               String error;
               // The abs checks reject NaN and infinities, and the range checks then enforce
               // latitude -90 to 90 and longitude -180 to 180. Example: name "Home" with "51.5"
               // and "-0.12" passes, while latitude "95" fails.
               if (!StringsKt.isBlank((String)this.nameState.getValue()) && lat != null && lon != null && Math.abs(lat) <= Double.MAX_VALUE && Math.abs(lon) <= Double.MAX_VALUE && -90.0 <= lat && lat <= 90.0 && -180.0 <= lon && lon <= 180.0) {
                  // The blank check runs on the untrimmed name, but the stored name is trimmed, so
                  // "  Home " is saved as "Home". The radius is read at save time, and the new
                  // place goes at the end of a new list.
                  ArrayList places = (ArrayList) CollectionsKt.plus((List)zones.getValue(), new BearingPlace(StringsKt.trim((String)this.nameState.getValue()).toString(), lat, lon, radiusState.getFloatValue()));
                  this.application.saveZones(places);
                  // Only the name is cleared after a save; the coordinate fields keep their text.
                  this.nameState.setValue("");
                  error = null;
               } else {
                  error = "Enter a name and a valid centre coordinate.";
               }

               // A successful save writes null here, which clears any earlier message.
               errorState.setValue(error);
               return Unit.INSTANCE;
            }
      }

      return Unit.INSTANCE;
   }

   public SaveCentreAction(BearingApplication application, MutableState latitude, MutableState longitude, MutableState nameState, MutableState errorState, State zones, MutableFloatState radiusState) {
      this.mode = 2;
      this.application = application;
      this.latitude = latitude;
      this.longitude = longitude;
      this.nameState = nameState;
      this.owner = errorState;
      this.context = zones;
      this.location = radiusState;
   }
}
