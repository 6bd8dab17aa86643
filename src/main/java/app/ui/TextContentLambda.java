package app.ui;

import androidx.compose.foundation.layout.LayoutWeightElement;

import y1.g5_2;
import y1.m5_2;
import y1.n5_2;

/**
 * Renders email in several layouts chosen by kind. Kinds 3 to 7 and any other value all render the
 * plain text with default styling. Only kinds 0 to 2 differ.
 */
public final class TextContentLambda implements g7.e_2 {
   public final int kind;
   public final String email;

   public TextContentLambda(String email, int kind) {
      this.kind = kind;
      this.email = email;
   }

   @Override
   public final Object j(Object composerArg, Object changedArg) {
      switch (kind) {
         case 0: {
            b2.u_2 composer = (b2.u_2) composerArg;
            int changed = (Integer) changedArg;
            // Every case follows the same rule: skip through composer.U() only when (changed & 3)
            // == 2 and the composer permits it.
            if (composer.R(changed & 1, (changed & 3) != 2)) {
               n2.p_2 sizedModifier = androidx.compose.foundation.layout.c_2.f(
                     androidx.compose.foundation.layout.c_2.a, 56, 0.0F, 2);
               float spacing = 12;
               n2.p_2 paddedModifier = androidx.compose.foundation.layout.b_2.h(sizedModifier, 0.0F, spacing, 1);
               n2.g_2 alignment = n2.c_2.l;
               c1.r0_2 measurePolicy = c1.q0_2.a(c1.j_2.g(spacing), alignment, composer, 54);
               // The key hash is written to the node only when the node is new or the stored value
               // differs. This avoids a redundant write on each recomposition.
               int keyHash = Long.hashCode(composer.T);
               b2.y1_2 locals = composer.l();
               n2.p_2 modifier = n2.a_2.c(composer, paddedModifier);
               l3.j_2.H0.getClass();
               l3.a0_2 nodeFactory = l3.i_2.b;
               // On insertion (composer.S) a new node is created from nodeFactory. Otherwise the
               // existing node is reused. This must happen before the setters below run.
               composer.c0();
               if (composer.S) {
                  composer.k(nodeFactory);
               } else {
                  composer.m0();
               }

               b2.b_2.y(composer, l3.i_2.e, measurePolicy);
               b2.b_2.y(composer, l3.i_2.d, locals);
               l3.h_2 setKeyHash = l3.i_2.f;
               if (composer.S || !h7.j_2.a(composer.O(), keyHash)) {
                  org.bouncycastle.jcajce.provider.symmetric.a_2.s(keyHash, composer, keyHash, setKeyHash);
               }

               b2.b_2.y(composer, l3.i_2.c, modifier);
               // A layout weight must be greater than zero, and the element below uses 1.0.
               if (!(1.0F > 0.0)) {
                  d1.a_2.a("invalid weight; must be greater than zero");
               }

               // The text takes the remaining row width, so the item emitted after it stays at the
               // end of the row.
               LayoutWeightElement element = new LayoutWeightElement(1.0F, true);
               w3.o0_2 textStyle = ((m5_2) composer.j(n5_2.a)).j;
               g5_2.b(email, element, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, textStyle, composer, 0, 65532);
               y1.o1_2.b(a9.b_2.y(), null, null, ((y1.s0_2) composer.j(y1.u0_2.a)).s, composer, 48, 4);
               // This closes the node opened by c0() above. The two calls must stay paired.
               composer.p(true);
            } else {
               composer.U();
            }

            return t6.x_2.a;
         }
         case 1: {
            b2.u_2 composer = (b2.u_2) composerArg;
            int changed = (Integer) changedArg;
            if (composer.R(changed & 1, (changed & 3) != 2)) {
               // This message is for when no email app can handle the address, so the user still
               // sees where to write.
               g5_2.b(a0.e_2.y("No email app is available. You can email ", email,
                     " from your preferred service."), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                     null, composer, 0, 131070);
            } else {
               composer.U();
            }

            return t6.x_2.a;
         }
         case 2: {
            b2.u_2 composer = (b2.u_2) composerArg;
            int changed = (Integer) changedArg;
            if (composer.R(changed & 1, (changed & 3) != 2)) {
               n2.p_2 modifier = p7.k_2.D(androidx.compose.foundation.layout.c_2.f(n2.m_2.a, 0.0F, 420, 1),
                     p7.k_2.A(composer), true);
               w3.o0_2 textStyle = ((m5_2) composer.j(n5_2.a)).l;
               g5_2.b(email, modifier, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, textStyle, composer, 6, 65532);
            } else {
               composer.U();
            }

            return t6.x_2.a;
         }
         case 3: {
            b2.u_2 composer = (b2.u_2) composerArg;
            int changed = (Integer) changedArg;
            if (composer.R(changed & 1, (changed & 3) != 2)) {
               g5_2.b(email, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 131070);
            } else {
               composer.U();
            }

            return t6.x_2.a;
         }
         case 4: {
            b2.u_2 composer = (b2.u_2) composerArg;
            int changed = (Integer) changedArg;
            if (composer.R(changed & 1, (changed & 3) != 2)) {
               g5_2.b(email, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 131070);
            } else {
               composer.U();
            }

            return t6.x_2.a;
         }
         case 5: {
            b2.u_2 composer = (b2.u_2) composerArg;
            int changed = (Integer) changedArg;
            if (composer.R(changed & 1, (changed & 3) != 2)) {
               g5_2.b(email, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 131070);
            } else {
               composer.U();
            }

            return t6.x_2.a;
         }
         case 6: {
            b2.u_2 composer = (b2.u_2) composerArg;
            int changed = (Integer) changedArg;
            if (composer.R(changed & 1, (changed & 3) != 2)) {
               g5_2.b(email, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 131070);
            } else {
               composer.U();
            }

            return t6.x_2.a;
         }
         case 7: {
            b2.u_2 composer = (b2.u_2) composerArg;
            int changed = (Integer) changedArg;
            if (composer.R(changed & 1, (changed & 3) != 2)) {
               g5_2.b(email, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 131070);
            } else {
               composer.U();
            }

            return t6.x_2.a;
         }
         default: {
            b2.u_2 composer = (b2.u_2) composerArg;
            int changed = (Integer) changedArg;
            if (composer.R(changed & 1, (changed & 3) != 2)) {
               g5_2.b(email, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 131070);
            } else {
               composer.U();
            }

            return t6.x_2.a;
         }
      }
   }
}
