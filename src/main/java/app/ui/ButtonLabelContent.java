package app.ui;

import b2.u_2;

import app.panels.s0_2;

import h7.j_2;

import t6.x_2;

import y1.g5_2;
import y1.m5_2;
import y1.n5_2;

// Button label content; the mode picks the label.
public final class ButtonLabelContent implements g7.f_2 {
   public final int mode;

   public ButtonLabelContent(int mode) {
      this.mode = mode;
   }

   /**
    * Each mode draws one fixed English label, and every branch returns x_2.a. Any mode above 16
    * draws "Done".
    */
   @Override
   public final Object c(Object scopeArg, Object composerArg, Object flagsArg) {
      int mode = this.mode;
      int flags;
      s0_2 scope;
      u_2 composer;
      boolean enabled;
      switch (mode) {
         case 0:
            scope = (s0_2)scopeArg;
            composer = (u_2)composerArg;
            flags = ((Number)flagsArg).intValue();
            // The string passed here varies by case. Cases 4, 7, 13 and 14 pass "$this$Button",
            // and cases 8, 9 and 12 pass "$this$OutlinedButton". The rest pass "$this$TextButton".
            j_2.e(scope, "$this$TextButton");
            // enabled is false only when bit 0 of flags is clear and bit 4 is set. For example,
            // flags 16 gives false, while 17 and 0 give true. The same test repeats in every case.
            if ((flags & 17) != 16) {
               enabled = true;
            } else {
               enabled = false;
            }

            // When R returns false, U is called and no label is drawn in this pass.
            if (composer.R(flags & 1, enabled)) {
               // Cases 0 to 2 pass a style read from the composer together with 65534 as the last
               // argument. Every other case passes null together with 131070. Keep the two paired
               // when adding a label.
               g5_2.b("OpenFreeMap", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((m5_2)composer.j(n5_2.a)).o, composer, 6, 65534);
            } else {
               composer.U();
            }

            return x_2.a;
         case 1:
            scope = (s0_2)scopeArg;
            composer = (u_2)composerArg;
            flags = ((Number)flagsArg).intValue();
            j_2.e(scope, "$this$TextButton");
            if ((flags & 17) != 16) {
               enabled = true;
            } else {
               enabled = false;
            }

            if (composer.R(flags & 1, enabled)) {
               g5_2.b("© OpenMapTiles", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((m5_2)composer.j(n5_2.a)).o, composer, 6, 65534);
            } else {
               composer.U();
            }

            return x_2.a;
         case 2:
            scope = (s0_2)scopeArg;
            composer = (u_2)composerArg;
            flags = ((Number)flagsArg).intValue();
            j_2.e(scope, "$this$TextButton");
            if ((flags & 17) != 16) {
               enabled = true;
            } else {
               enabled = false;
            }

            if (composer.R(flags & 1, enabled)) {
               g5_2.b("© OpenStreetMap", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((m5_2)composer.j(n5_2.a)).o, composer, 6, 65534);
            } else {
               composer.U();
            }

            return x_2.a;
         case 3:
            scope = (s0_2)scopeArg;
            composer = (u_2)composerArg;
            flags = ((Number)flagsArg).intValue();
            j_2.e(scope, "$this$TextButton");
            if ((flags & 17) != 16) {
               enabled = true;
            } else {
               enabled = false;
            }

            if (composer.R(flags & 1, enabled)) {
               g5_2.b("Retry street map", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 131070);
            } else {
               composer.U();
            }

            return x_2.a;
         case 4:
            scope = (s0_2)scopeArg;
            composer = (u_2)composerArg;
            flags = ((Number)flagsArg).intValue();
            j_2.e(scope, "$this$Button");
            if ((flags & 17) != 16) {
               enabled = true;
            } else {
               enabled = false;
            }

            if (composer.R(flags & 1, enabled)) {
               g5_2.b("Share photo and link", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 131070);
            } else {
               composer.U();
            }

            return x_2.a;
         case 5:
            scope = (s0_2)scopeArg;
            composer = (u_2)composerArg;
            flags = ((Number)flagsArg).intValue();
            j_2.e(scope, "$this$TextButton");
            // This is written differently from the other cases but yields the same enabled value
            // for every flags.
            enabled = false;
            if ((flags & 17) != 16) {
               enabled = true;
            }

            if (composer.R(flags & 1, enabled)) {
               g5_2.b("Copy a full link for offline sharing", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 131070);
            } else {
               composer.U();
            }

            return x_2.a;
         case 6:
            scope = (s0_2)scopeArg;
            composer = (u_2)composerArg;
            flags = ((Number)flagsArg).intValue();
            j_2.e(scope, "$this$TextButton");
            if ((flags & 17) != 16) {
               enabled = true;
            } else {
               enabled = false;
            }

            if (composer.R(flags & 1, enabled)) {
               g5_2.b("Delete shared links", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 131070);
            } else {
               composer.U();
            }

            return x_2.a;
         case 7:
            scope = (s0_2)scopeArg;
            composer = (u_2)composerArg;
            flags = ((Number)flagsArg).intValue();
            j_2.e(scope, "$this$Button");
            if ((flags & 17) != 16) {
               enabled = true;
            } else {
               enabled = false;
            }

            if (composer.R(flags & 1, enabled)) {
               g5_2.b("Share Capture Record PDF", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 131070);
            } else {
               composer.U();
            }

            return x_2.a;
         case 8:
            scope = (s0_2)scopeArg;
            composer = (u_2)composerArg;
            flags = ((Number)flagsArg).intValue();
            j_2.e(scope, "$this$OutlinedButton");
            if ((flags & 17) != 16) {
               enabled = true;
            } else {
               enabled = false;
            }

            if (composer.R(flags & 1, enabled)) {
               g5_2.b("Share evidence package", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 131070);
            } else {
               composer.U();
            }

            return x_2.a;
         case 9:
            scope = (s0_2)scopeArg;
            composer = (u_2)composerArg;
            flags = ((Number)flagsArg).intValue();
            j_2.e(scope, "$this$OutlinedButton");
            if ((flags & 17) != 16) {
               enabled = true;
            } else {
               enabled = false;
            }

            if (composer.R(flags & 1, enabled)) {
               g5_2.b("Share photo only", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 131070);
            } else {
               composer.U();
            }

            return x_2.a;
         case 10:
            scope = (s0_2)scopeArg;
            composer = (u_2)composerArg;
            flags = ((Number)flagsArg).intValue();
            j_2.e(scope, "$this$TextButton");
            if ((flags & 17) != 16) {
               enabled = true;
            } else {
               enabled = false;
            }

            if (composer.R(flags & 1, enabled)) {
               g5_2.b("Delete links", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 131070);
            } else {
               composer.U();
            }

            return x_2.a;
         case 11:
            scope = (s0_2)scopeArg;
            composer = (u_2)composerArg;
            flags = ((Number)flagsArg).intValue();
            j_2.e(scope, "$this$TextButton");
            if ((flags & 17) != 16) {
               enabled = true;
            } else {
               enabled = false;
            }

            if (composer.R(flags & 1, enabled)) {
               // Cases 11 and 16 show the same "Cancel" text, so change both if the wording
               // changes.
               g5_2.b("Cancel", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 131070);
            } else {
               composer.U();
            }

            return x_2.a;
         case 12:
            scope = (s0_2)scopeArg;
            composer = (u_2)composerArg;
            flags = ((Number)flagsArg).intValue();
            j_2.e(scope, "$this$OutlinedButton");
            if ((flags & 17) != 16) {
               enabled = true;
            } else {
               enabled = false;
            }

            if (composer.R(flags & 1, enabled)) {
               g5_2.b("Paste", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 131070);
            } else {
               composer.U();
            }

            return x_2.a;
         case 13:
            scope = (s0_2)scopeArg;
            composer = (u_2)composerArg;
            flags = ((Number)flagsArg).intValue();
            j_2.e(scope, "$this$Button");
            if ((flags & 17) != 16) {
               enabled = true;
            } else {
               enabled = false;
            }

            if (composer.R(flags & 1, enabled)) {
               g5_2.b("Check link", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 131070);
            } else {
               composer.U();
            }

            return x_2.a;
         case 14:
            scope = (s0_2)scopeArg;
            composer = (u_2)composerArg;
            flags = ((Number)flagsArg).intValue();
            j_2.e(scope, "$this$Button");
            if ((flags & 17) != 16) {
               enabled = true;
            } else {
               enabled = false;
            }

            if (composer.R(flags & 1, enabled)) {
               // The upload icon is built once and cached.
               z2.f_2 icon = c0.g_2.c_3;
               // The cache is a static field, so one icon is shared by every instance. It is built
               // only by the first draw that finds the field null.
               if (icon == null) {
                  // The 24 values give a 24 by 24 space, and the path coordinates below lie within
                  // it.
                  z2.e_2 builder = new z2.e_2("Filled.UploadFile", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                  int fillType = z2.g0_2.a;
                  u2.j0_2 fill = new u2.j0_2(u2.p_2.b);
                  a0.y1_2 path = new a0.y1_2(3);
                  path.m(14.0F, 2.0F);
                  path.k(6.0F, 2.0F);
                  path.g(-1.1F, 0.0F, -1.99F, 0.9F, -1.99F, 2.0F);
                  path.k(4.0F, 20.0F);
                  path.g(0.0F, 1.1F, 0.89F, 2.0F, 1.99F, 2.0F);
                  path.k(18.0F, 22.0F);
                  path.g(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                  path.k(20.0F, 8.0F);
                  path.l(-6.0F, -6.0F);
                  path.d();
                  path.m(18.0F, 20.0F);
                  path.k(6.0F, 20.0F);
                  path.k(6.0F, 4.0F);
                  path.i(7.0F);
                  path.r(5.0F);
                  path.i(5.0F);
                  path.r(11.0F);
                  path.d();
                  path.m(8.0F, 15.01F);
                  path.l(1.41F, 1.41F);
                  path.k(11.0F, 14.84F);
                  path.k(11.0F, 19.0F);
                  path.i(2.0F);
                  path.r(-4.16F);
                  path.l(1.59F, 1.59F);
                  path.k(16.0F, 15.01F);
                  path.k(12.01F, 11.0F);
                  path.d();
                  z2.e_2.a(builder, path.a, fill);
                  icon = builder.b();
                  // The icon is stored only once builder.b() has returned, so the field holds
                  // either null or a finished icon.
                  c0.g_2.c_3 = icon;
               }

               // Only this case draws an icon and an 8-unit spacer before its label, in that
               // order.
               y1.o1_2.b(icon, null, null, 0L, composer, 48, 12);
               c1.d_2.a(composer, androidx.compose.foundation.layout.c_2.m(8));
               g5_2.b("Choose file to check", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 131070);
            } else {
               composer.U();
            }

            return x_2.a;
         case 15:
            scope = (s0_2)scopeArg;
            composer = (u_2)composerArg;
            flags = ((Number)flagsArg).intValue();
            j_2.e(scope, "$this$TextButton");
            if ((flags & 17) != 16) {
               enabled = true;
            } else {
               enabled = false;
            }

            if (composer.R(flags & 1, enabled)) {
               g5_2.b("Unlock and check", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 131070);
            } else {
               composer.U();
            }

            return x_2.a;
         case 16:
            scope = (s0_2)scopeArg;
            composer = (u_2)composerArg;
            flags = ((Number)flagsArg).intValue();
            j_2.e(scope, "$this$TextButton");
            if ((flags & 17) != 16) {
               enabled = true;
            } else {
               enabled = false;
            }

            if (composer.R(flags & 1, enabled)) {
               g5_2.b("Cancel", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 131070);
            } else {
               composer.U();
            }

            return x_2.a;
         default:
            scope = (s0_2)scopeArg;
            composer = (u_2)composerArg;
            flags = ((Number)flagsArg).intValue();
            j_2.e(scope, "$this$TextButton");
            if ((flags & 17) != 16) {
               enabled = true;
            } else {
               enabled = false;
            }

            if (composer.R(flags & 1, enabled)) {
               g5_2.b("Done", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 131070);
            } else {
               composer.U();
            }

            return x_2.a;
      }
   }
}
