package app.ui;

/**
 * kind 0 emits content with a remembered TaskRunnerAction, and kind 1 delegates to
 * WorkProgressNotice. Only the one-argument constructor yields kind 0.
 */
public final class ButtonContentLambda implements g7.e_2 {
   public final int kind;
   public final TaskRunner state;

   public ButtonContentLambda(TaskRunner state) {
      kind = 0;
      this.state = state;
   }

   @Override
   public final Object j(Object composerArg, Object changedArg) {
      switch (kind) {
         case 0: {
            b2.u_2 composer = (b2.u_2) composerArg;
            int changed = (Integer) changedArg;
            // The body is skipped through composer.U() only when (changed & 3) == 2 and the
            // composer allows skipping.
            if (composer.R(changed & 1, (changed & 3) != 2)) {
               TaskRunner runner = this.state;
               boolean runnerChanged = composer.f(runner);
               Object action = composer.O();
               // A new action is stored only when the runner changed or nothing is stored yet.
               // Otherwise the same action object is reused across recompositions.
               if (runnerChanged || action == b2.n_2.a) {
                  action = new TaskRunnerAction(runner, 1);
                  composer.j0(action);
               }

               y1.z2_2.h((g7.a_2) action, null, false, null, null, null, ScreensKt.ChecksumLabelContent, composer,
                     805306368, 510);
            } else {
               composer.U();
            }

            return t6.x_2.a;
         }
         default: {
            b2.u_2 composer = (b2.u_2) composerArg;
            ((Integer) changedArg).getClass();
            int changed = b2.b_2.A(1);
            ScreensKt.WorkProgressNotice(this.state, composer, changed);
            return t6.x_2.a;
         }
      }
   }

   // The second argument only selects this overload.
   public ButtonContentLambda(TaskRunner state, int marker) {
      kind = 1;
      this.state = state;
   }
}
