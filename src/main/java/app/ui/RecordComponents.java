package app.ui;

import android.content.res.Configuration;
import android.graphics.Bitmap;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.SurfaceKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import b2.j3_2;

import com.lanlalor.bearing.BearingApplication;
import com.lanlalor.bearing.MainActivity;

import java.io.File;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import y1.g5_2;
import y1.m5_2;
import y1.n5_2;
import y1.y4_2;

/** Shared Compose components and theme colors for the app's screens. */
public abstract class RecordComponents {
    /**
     * These colors are used by the dark scheme below and by other screens, so changing one changes
     * both.
     */
    public static final long surfaceColor = ColorKt.Color(4288205914L);
    public static final long textColor = ColorKt.Color(4289829887L);
    public static final long buttonColor = ColorKt.Color(4278915094L);
    public static final int noFlags = 0;

    /** Applies the dark or light color scheme, following the system night mode, around the app content. */
    public static final void BearingTheme(
            BearingApplication application,
            MainActivity activity,
            String text,
            long time,
            boolean option,
            b2.u_2 composer,
            int i) {
        composer.a0(339817249);
        // Each parameter sets one of two bits: 4 or 2, 32 or 16, 256 or 128, 2048 or 1024, 16384
        // or 8192. The bits are ORed onto the caller's i.
        int flags = i | (composer.h(application) ? 4 : 2) | (composer.f(activity) ? 32 : 16)
                | (composer.f(text) ? 256 : 128) | (composer.e(time) ? 2048 : 1024)
                | (composer.g(option) ? 16384 : 8192);
        boolean darkTheme = true;
        // 0x2493 masks bit 0 plus both bits of every slot. 9362 is 2+16+128+1024+8192, the value
        // when every probe gave its lower bit.
        if (composer.R(flags & 1, (flags & 0x2493) != 9362)) {
            // Night mode bits of the current configuration
            if ((((Configuration) composer.j(AndroidCompositionLocals_androidKt.a)).uiMode & 0x30) != 32) {
                darkTheme = false;
            }
            y1.s0_2 colorScheme;
            if (darkTheme) {
                long primary = u2.d0_2.d(4287480319L);
                long primaryContainer = u2.d0_2.d(4279711579L);
                long secondaryContainer = u2.d0_2.d(4280499808L);
                long background = u2.d0_2.d(4279243801L);
                long surface = u2.d0_2.d(4279573025L);
                long surfaceContainer = u2.d0_2.d(4280297521L);
                long surfaceContainerLowest = u2.d0_2.d(4279968298L);
                long surfaceContainerHigh = u2.d0_2.d(4280955967L);
                j3_2 colorSchemeLocal = y1.u0_2.a;
                // The argument order is positional. primary fills two slots, and surfaceColor
                // takes the sixth, so a misplaced argument only changes which element gets which
                // color.
                colorScheme = new y1.s0_2(
                        primary,
                        a2.b_2.i,
                        primaryContainer,
                        a2.b_2.j,
                        a2.b_2.d,
                        surfaceColor,
                        a2.b_2.k,
                        secondaryContainer,
                        a2.b_2.l,
                        a2.b_2.y,
                        a2.b_2.o,
                        a2.b_2.z,
                        a2.b_2.p,
                        background,
                        a2.b_2.f,
                        surface,
                        a2.b_2.m,
                        a2.b_2.x,
                        a2.b_2.n,
                        primary,
                        a2.b_2.e,
                        a2.b_2.c,
                        a2.b_2.a,
                        a2.b_2.g,
                        a2.b_2.b,
                        a2.b_2.h,
                        a2.b_2.q,
                        a2.b_2.r,
                        a2.b_2.s,
                        a2.b_2.t,
                        a2.b_2.w,
                        surfaceContainer,
                        surfaceContainerHigh,
                        a2.b_2.u,
                        surfaceContainerLowest,
                        a2.b_2.v);
            } else {
                colorScheme = y1.u0_2.e(
                        u2.d0_2.d(4279126420L),
                        u2.d0_2.d(4292668159L),
                        u2.d0_2.d(4282150168L),
                        u2.d0_2.d(4292668159L),
                        u2.d0_2.d(4279054687L),
                        u2.d0_2.d(4294309882L),
                        u2.p_2.d,
                        u2.d0_2.d(4293784053L),
                        u2.d0_2.d(4293126639L),
                        u2.p_2.d,
                        1073700442,
                        13);
            }
            y1.r1_2.a(
                    colorScheme,
                    null,
                    null,
                    j2.i_2.d(-1383315467, new ThemedContent(application, text, activity, darkTheme, time, option), composer),
                    composer,
                    3072);
        } else {
            composer.U();
        }
        b2.e2_2 endRestart = composer.t();
        if (endRestart != null) {
            // The caller's original i is passed, not flags, so a rerun probes every parameter
            // again.
            endRestart.d = new ThemeRestart(application, activity, text, time, option, i);
        }
    }

    /** Screen scaffold whose top bar shows the title and the back action. */
    public static final void ScreenTopBar(
            String title,
            g7.a_2 back,
            g7.f_2 icon,
            j2.d_2 content,
            b2.u_2 composer,
            int i) {
        h7.j_2.e(back, "back");
        composer.a0(-2084934421);
        int flags = i;
        // Title is probed only when the caller put no bits in 6. The same applies to back (0x30)
        // and content (0xc00).
        if ((i & 6) == 0) {
            flags |= composer.f(title) ? 4 : 2;
        }
        if ((i & 0x30) == 0) {
            flags |= composer.h(back) ? 32 : 16;
        }
        // The icon slot is always marked 384. Its 128 bit equals the comparison value, so only
        // title, back and content decide whether the branch runs.
        flags |= 384;
        if ((i & 0xc00) == 0) {
            flags |= composer.h(content) ? 2048 : 1024;
        }
        g7.f_2 leadingIcon;
        // 0x493 is 1171 and 1170 is 2+16+128+1024.
        if (composer.R(flags & 1, (flags & 0x493) != 1170)) {
            // The icon argument is ignored here and DefaultSlots.icon is used. It is kept only in
            // the else branch, so the restart receives whichever of the two was chosen.
            leadingIcon = DefaultSlots.icon;
            y1.g3_2.a(
                    null,
                    j2.i_2.d(946662311, new b2.w(2, title, back), composer),
                    null,
                    null,
                    null,
                    0,
                    0L,
                    0L,
                    null,
                    j2.i_2.d(-1538970500, new a8.b_2(2, content), composer),
                    composer,
                    805306416,
                    509);
        } else {
            composer.U();
            leadingIcon = icon;
        }
        b2.e2_2 endRestart = composer.t();
        if (endRestart != null) {
            endRestart.d = new StampScreenLambda(title, back, leadingIcon, content, i, 0);
        }
    }

    /** Icon beside a title and body text. */
    public static final void DetailSection(
            String title,
            String body,
            z2.f_2 content,
            b2.u_2 composer,
            int i) {
        composer.a0(234740843);
        // Only content is probed. Title and body bits come solely from the caller's i.
        int flags = i | (composer.f(content) ? 256 : 128);
        // 0x93 is 147 and 146 is 2+16+128.
        if (composer.R(flags & 1, (flags & 0x93) != 146)) {
            n2.p_2 base =
                    androidx.compose.foundation.layout.b_2.f(
                            androidx.compose.foundation.layout.c_2.a, 28);
            c1.t_2 columnPolicy =
                    c1.r_2.a(c1.j_2.g(12), n2.c_2.n, composer, 54);

            // The hash is read before the child calls, so the comparison below uses this point's
            // value.
            int startCompositionLocals = Long.hashCode(composer.T);
            b2.y1_2 declaredCompositionLocals = composer.l();
            n2.p_2 cardModifier = n2.a_2.c(composer, base);

            l3.j_2.H0.getClass();
            l3.a0_2 startNode = l3.i_2.b;
            composer.c0();

            if ((composer.S)) {
                composer.k(startNode);
            } else {
                composer.m0();
            }

            b2.b_2.y(composer, l3.i_2.e, columnPolicy);
            b2.b_2.y(composer, l3.i_2.d, declaredCompositionLocals);

            l3.h_2 header = l3.i_2.f;
            // The write runs when composer.S is set or the stored value no longer matches the hash
            // read above.
            if (composer.S || !h7.j_2.a(composer.O(), startCompositionLocals)) {
                org.bouncycastle.jcajce.provider.symmetric.a_2.s(
                        startCompositionLocals, composer, startCompositionLocals, header);
            }
            b2.b_2.y(composer, l3.i_2.c, cardModifier);

            n2.p_2 headerModifier =
                    androidx.compose.foundation.layout.c_2.j(
                            n2.m_2.a, 44);
            y1.o1_2.b(
                    content,
                    null,
                    headerModifier,
                    ((y1.s0_2) composer.j(y1.u0_2.a)).a,
                    composer,
                    flags >> 6 & 0xe | 0x1b0,
                    0);

            j3_2 typography = n5_2.a;
            g5_2.b(
                    title,
                    null,
                    0L,
                    0L,
                    null,
                    0L,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    ((m5_2) composer.j(typography)).g,
                    composer,
                    6,
                    65534);

            g5_2.b(
                    body,
                    null,
                    0L,
                    0L,
                    null,
                    0L,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    ((m5_2) composer.j(typography)).k,
                    composer,
                    6,
                    65534);

            composer.p(true);
        } else {
            composer.U();
        }
        b2.e2_2 endRestart = composer.t();
        if (endRestart != null) {
            endRestart.d = new ScreenContent(title, body, content, i);
        }
    }

    /** Full-screen surface whose content is given the continue action. */
    public static final void ContinueButton(Function0 continueAction, Composer composer, int i) {
        Intrinsics.checkNotNullParameter(continueAction, "continueAction");
        composer.startRestartGroup(-602999185);
        // With one parameter, only bits 1 and 2 matter: (flags & 3) != 2 fails only when the probe
        // gave 2 and bit 0 is clear.
        int flags = i | (composer.changedInstance(continueAction) ? 4 : 2);
        if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
            Modifier buttonModifier = SizeKt.fillMaxSize(Modifier.Companion, 1.0F);
            ComposableLambda content = ComposableLambdaKt.rememberComposableLambda(161447284, true, new WelcomeScreen(continueAction, 0, (byte) 0), composer, 54);
            long buttonContainer = buttonColor;

            SurfaceKt.Surface(
                    buttonModifier,
                    null,
                    buttonContainer,
                    0L,
                    0.0F,
                    0.0F,
                    null,
                    content,
                    composer,
                    12583302,
                    122);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestart = composer.endRestartGroup();
        if (endRestart != null) {
            // This is the two-argument constructor, unlike the three-argument one that builds the
            // content above.
            endRestart.updateScope(new WelcomeScreen(continueAction, i));
        }
    }

    /** Label above its value; a blank value is shown as "Not recorded". */
    public static final void LabeledValue(String label, String value, b2.u_2 composer, int i) {
        h7.j_2.e(label, "label");
        h7.j_2.e(value, "value");
        composer.a0(-119867979);
        int flags = i;
        // Label and value are probed only when the caller left their slots (6 and 0x30) empty.
        if ((i & 6) == 0) {
            flags |= composer.f(label) ? 4 : 2;
        }
        if ((i & 0x30) == 0) {
            flags |= composer.f(value) ? 32 : 16;
        }
        // 0x13 is 19 and 18 is 16+2.
        if (composer.R(flags & 1, (flags & 0x13) != 18)) {
            n2.p_2 rowModifier =
                    androidx.compose.foundation.layout.b_2.h(androidx.compose.foundation.layout.c_2.a, 0.0F, 8, 1);
            c1.t_2 rowPolicy = c1.r_2.a(c1.j_2.g(3), n2.c_2.m, composer, 6);

            int curCompositeKeyHashCode = Long.hashCode(composer.T);
            b2.y1_2 curCompositionLocals = composer.l();
            n2.p_2 cardModifier = n2.a_2.c(composer, rowModifier);
            l3.j_2.H0.getClass();
            l3.a0_2 curComposable = l3.i_2.b;
            composer.c0();

            if ((composer.S)) {
                composer.k(curComposable);
            } else {
                composer.m0();
            }

            b2.b_2.y(composer, l3.i_2.e, rowPolicy);
            b2.b_2.y(composer, l3.i_2.d, curCompositionLocals);

            l3.h_2 setCompositeKeyHashCode = l3.i_2.f;
            if (composer.S || !h7.j_2.a(
                    composer.O(), curCompositeKeyHashCode)) {
                org.bouncycastle.jcajce.provider.symmetric.a_2.s(
                        curCompositeKeyHashCode,
                        composer,
                        curCompositeKeyHashCode,
                        setCompositeKeyHashCode);
            }
            b2.b_2.y(composer, l3.i_2.c, cardModifier);

            j3_2 typography = n5_2.a;
            w3.o0_2 stronglabelStyle = ((m5_2) composer.j(typography)).n;

            g5_2.b(
                    label,
                    null,
                    ((y1.s0_2) composer.j(y1.u0_2.a)).s,
                    0L,
                    null,
                    0L,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    stronglabelStyle,
                    composer,
                    flags & 0xe,
                    65530);

            // The shown text may differ from value, so its call below passes 0 instead of
            // forwarding value's bits.
            String displayValue =
                    p7.j_2.i0(value)
                            ? "Not recorded"
                            : value;

            g5_2.b(
                    displayValue,
                    null,
                    0L,
                    0L,
                    null,
                    0L,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    ((m5_2) composer.j(typography)).j,
                    composer,
                    0,
                    65534);

            composer.p(true);
        } else {
            composer.U();
        }
        b2.e2_2 endRestart = composer.t();
        if (endRestart != null) {
            endRestart.d = new ContentWrapper(i, 1, label, value);
        }
    }

    /** Title followed by its content on a rounded surface. */
    public static final void SectionHeader(
            String title, j2.d_2 content, b2.u_2 composer, int i) {
        composer.a0(913084081);
        int flags = i;
        if ((i & 6) == 0) {
            flags |= composer.f(title) ? 4 : 2;
        }
        // Content is never probed, so its bits come only from the caller's i.
        if (composer.R(flags & 1, (flags & 0x13) != 18)) {
            FillElement colPlacement = androidx.compose.foundation.layout.c_2.a;
            c1.t_2 colLayout = c1.r_2.a(c1.j_2.g(8), n2.c_2.m, composer, 6);
            int hashCode = Long.hashCode(composer.T);
            b2.y1_2 compLocals = composer.l();
            n2.p_2 nextModifier = n2.a_2.c(composer, colPlacement);
            l3.j_2.H0.getClass();
            l3.a0_2 construct = l3.i_2.b;
            composer.c0();

            if ((composer.S)) {
                composer.k(construct);
            } else {
                composer.m0();
            }
            b2.b_2.y(composer, l3.i_2.e, colLayout);
            b2.b_2.y(composer, l3.i_2.d, compLocals);

            l3.h_2 flush = l3.i_2.f;
            if (composer.S || !h7.j_2.a(
                    composer.O(), hashCode)) {
                org.bouncycastle.jcajce.provider.symmetric.a_2.s(
                        hashCode, composer, hashCode, flush);
            }
            b2.b_2.y(composer, l3.i_2.c, nextModifier);

            w3.o0_2 headingStyle = ((m5_2) composer.j(n5_2.a)).h;
            j3_2 colorSchemeLocal = y1.u0_2.a;

            g5_2.b(
                    title,
                    null,
                    ((y1.s0_2) composer.j(colorSchemeLocal)).a,
                    0L,
                    null,
                    0L,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    headingStyle,
                    composer,
                    flags & 0xe,
                    65530);

            y4_2.a(
                    null,
                    i1.e_2.a(20),
                    ((y1.s0_2) composer.j(colorSchemeLocal)).I,
                    0L,
                    0.0F,
                    0.0F,
                    j2.i_2.d(-1951258302, new CardContent(content, 0, (byte) 0), composer),
                    composer,
                    12582912,
                    121);

            composer.p(true);
        } else {
            composer.U();
        }
        b2.e2_2 endRestart = composer.t();
        if (endRestart != null) {
            endRestart.d = new b2.d0_2(i, 3, title, content);
        }
    }

    /**
     * Shows a saved field photograph once it has been loaded for the given maximum dimension
     * (1200 by default); nothing is shown while no bitmap is available.
     */
    public static final void FieldPhoto(
            File file,
            n2.p_2 modifier,
            int maximumDimension,
            b2.u_2 composer,
            int i,
            int i2) {
        composer.a0(-651311507);
        // The file is probed unconditionally, unlike modifier and dimension.
        int flags = i | (composer.h(file) ? 4 : 2);
        if ((i & 0x30) == 0) {
            flags |= composer.f(modifier) ? 32 : 16;
        }
        // Bit 4 of i2 marks the dimension as defaulted. Its slot is then filled with 0x180 and the
        // given value is replaced by 1200.
        int defaultDimension = i2 & 4;
        if (defaultDimension != 0) {
            flags |= 0x180;
        } else if ((i & 0x180) == 0) {
            flags |= composer.d(maximumDimension) ? 256 : 128;
        }
        if (composer.R(flags & 1, (flags & 0x93) != 146)) {
            if (defaultDimension != 0) {
                maximumDimension = 1200;
            }
            String filePath = file.getPath();
            // File.lastModified returns 0 for a missing file. It is passed with the path, so a
            // rewrite with a new timestamp gives a different argument.
            Long fileTime = file.lastModified();
            // 0x380 is 896. It equals 256 only when the dimension probe reported 256, so the
            // defaulted 0x180 (384) never counts as a change.
            boolean loadIsChanged =
                    composer.h(file)
                            | ((flags & 0x380) == 256);
            Object stateValue = composer.O();
            // A new loader is stored when the file or the dimension changes, or when b2.n_2.a is
            // what was read.
            if (loadIsChanged || stateValue == b2.n_2.a) {
                stateValue = new FieldPhotoLoader(file, maximumDimension, null);
                composer.j0(stateValue);
            }
            Bitmap rawBitmap = (Bitmap) b2.b_2.u(
                    null, filePath, fileTime, (g7.e_2) stateValue, composer, 6).getValue();
            // No image is drawn while the value is null. Each branch passes its own value to
            // composer.Z.
            if (rawBitmap == null) {
                composer.Z(1441415215);
            } else {
                composer.Z(1441415216);
                u2.e_2 imageBitmap = new u2.e_2(rawBitmap);
                r8.k_2.b(
                        imageBitmap,
                        "Saved field photograph",
                        modifier,
                        composer,
                        24624 | ((flags << 3) & 896),
                        232);
            }
            composer.p(false);
        } else {
            composer.U();
        }
        b2.e2_2 endRestart = composer.t();
        if (endRestart != null) {
            // The restart gets the possibly replaced dimension and the original i2, so a defaulted
            // call stays at 1200.
            endRestart.d = new FileSaveAction(file, modifier, maximumDimension, i, i2);
        }
    }
}
