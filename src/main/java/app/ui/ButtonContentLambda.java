/*
 * Supplies composable content for one of two slots, driven by the Composer and changed-flag pair
 * that Compose passes to every content lambda. The kind field is fixed at construction and picks
 * the branch. Kind 0 reuses its remembered click action only while the same TaskRunner comes back
 * across recompositions.
 */
package app.ui;

import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * kind 0 emits content with a remembered ClearErrorAction, and kind 1 delegates to
 * WorkProgressNotice. Only the one-argument constructor yields kind 0.
 */
public final class ButtonContentLambda implements Function2 {
   /**
    * Any value other than 0 falls to the default branch. The two-argument constructor sets 1.
    */
   public final int kind;
   public final TaskRunner state;

   public ButtonContentLambda(TaskRunner state) {
      kind = 0;
      this.state = state;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      switch (kind) {
         case 0: {
            Composer composer = (Composer) composerArg;
            int changed = (Integer) changedArg;
            // The body is skipped through skipToGroupEnd() only when (changed & 3) == 2 and the
            // composer allows skipping.
            if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
               TaskRunner runner = this.state;
               // The action is rebuilt when the runner differs from the previous composition or
               // nothing has been stored yet. Otherwise the remembered instance is passed again,
               // so TextButton receives the same onClick object.
               boolean runnerChanged = composer.changed(runner);
               Object action = composer.rememberedValue();
               if (runnerChanged || action == Composer.Companion.getEmpty()) {
                  action = new ClearErrorAction(runner, 1);
                  composer.updateRememberedValue(action);
               }

               ButtonKt.TextButton((Function0) action, null, false, null, null, null, null, null, null, ScreensKt.errorDoneLabel, composer,
                     805306368, 510);
            } else {
               composer.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
         default: {
            Composer composer = (Composer) composerArg;
            ((Integer) changedArg).getClass();
            // The incoming flags are not forwarded. Fresh flags built from 1 go to
            // WorkProgressNotice instead.
            int changed = RecomposeScopeImplKt.updateChangedFlags(1);
            ScreensKt.WorkProgressNotice(this.state, composer, changed);
            return Unit.INSTANCE;
         }
      }
   }

   // The second argument only selects this overload.
   public ButtonContentLambda(TaskRunner state, int marker) {
      kind = 1;
      this.state = state;
   }
}
