package app.evidence;

import f8.c0_2;
import f8.p0;
import f8.z0_2;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

/**
 * Serializer for {@link Options}. A field that still holds its default value is only written
 * when the output asks for defaults.
 */
public final class OptionsSerializer implements f8.w {
    public static final OptionsSerializer INSTANCE = new OptionsSerializer();
    private static final d8.e_2 descriptor;

    static {
        // This order fixes the indices 0–17 used by a, b and c. Inserting or moving a name shifts
        // every later index.
        p0 builder = new p0("com.lanlalor.bearing.core.Options", INSTANCE, 18);
        builder.l("stampMode", true);
        builder.l("precision", true);
        builder.l("muted", true);
        builder.l("project", true);
        builder.l("operator", true);
        builder.l("note", true);
        builder.l("customFields", true);
        builder.l("requiredNote", true);
        builder.l("settleSeconds", true);
        builder.l("barometer", true);
        builder.l("trustedTimestamp", true);
        builder.l("saveToPhotos", true);
        builder.l("ultraHdr", true);
        builder.l("largeControls", true);
        builder.l("previewStamp", true);
        builder.l("surveyGrid", true);
        builder.l("mapStyle", true);
        builder.l("stampPreset", true);
        descriptor = builder;
    }

    @Override
    public final void a(e8.d_2 encoder, Object value) {
        Options options = (Options) value;
        e8.b_2 output = encoder.b(descriptor);
        // The lazy serializer is only resolved when customFields is actually written.
        t6.f_2[] serializers = Options.lazySerializers;
        // Each default tested below must equal what Options fills in when a field is absent.
        // Otherwise a value dropped on write would read back changed.
        if (output.g(descriptor) || !Intrinsics.areEqual(options.stampMode, "standard")) {
            output.p(descriptor, 0, options.stampMode);
        }
        if (output.g(descriptor) || !Intrinsics.areEqual(options.precision, "exact")) {
            output.p(descriptor, 1, options.precision);
        }
        if (output.g(descriptor) || options.muted) {
            output.d(descriptor, 2, options.muted);
        }
        if (output.g(descriptor) || !Intrinsics.areEqual(options.project, "")) {
            output.p(descriptor, 3, options.project);
        }
        if (output.g(descriptor) || !Intrinsics.areEqual(options.operator, "")) {
            output.p(descriptor, 4, options.operator);
        }
        if (output.g(descriptor) || !Intrinsics.areEqual(options.note, "")) {
            output.p(descriptor, 5, options.note);
        }
        if (output.g(descriptor) || !Intrinsics.areEqual(options.customFields, u6.t_2.a)) {
            output.y(descriptor, 6, (b8.a_2) serializers[6].getValue(), options.customFields);
        }
        if (output.g(descriptor) || options.requiredNote) {
            output.d(descriptor, 7, options.requiredNote);
        }
        // The default is 8: a value of 8 is omitted and 10 is written.
        if (output.g(descriptor) || options.settleSeconds != 8) {
            output.v(8, options.settleSeconds, descriptor);
        }
        if (output.g(descriptor) || options.barometer) {
            output.d(descriptor, 9, options.barometer);
        }
        if (output.g(descriptor) || options.trustedTimestamp) {
            output.d(descriptor, 10, options.trustedTimestamp);
        }
        if (output.g(descriptor) || options.saveToPhotos) {
            output.d(descriptor, 11, options.saveToPhotos);
        }
        // ultraHdr defaults to true, so the test is inverted and the field is written only when
        // false.
        if (output.g(descriptor) || !options.ultraHdr) {
            output.d(descriptor, 12, options.ultraHdr);
        }
        if (output.g(descriptor) || options.largeControls) {
            output.d(descriptor, 13, options.largeControls);
        }
        // previewStamp also defaults to true, so it is written only when false.
        if (output.g(descriptor) || !options.previewStamp) {
            output.d(descriptor, 14, options.previewStamp);
        }
        if (output.g(descriptor) || !Intrinsics.areEqual(options.surveyGrid, "none")) {
            output.p(descriptor, 15, options.surveyGrid);
        }
        if (output.g(descriptor) || !Intrinsics.areEqual(options.mapStyle, "standard")) {
            output.p(descriptor, 16, options.mapStyle);
        }
        if (output.g(descriptor) || !Intrinsics.areEqual(options.stampPreset, "classic")) {
            output.p(descriptor, 17, options.stampPreset);
        }
        output.a(descriptor);
    }

    @Override
    public final Object b(e8.c_2 decoder) {
        // Locals hold placeholders until read. Options uses the seen mask, not these values, to
        // tell absent fields apart.
        e8.a_2 input = decoder.b(descriptor);
        t6.f_2[] serializers = Options.lazySerializers;
        String stampMode = null;
        String precision = null;
        String project = null;
        String operator = null;
        String note = null;
        Map customFields = null;
        String surveyGrid = null;
        String mapStyle = null;
        String stampPreset = null;
        // one bit per field that was present
        int seen = 0;
        boolean muted = false;
        boolean requiredNote = false;
        int settleSeconds = 0;
        boolean barometer = false;
        boolean trustedTimestamp = false;
        boolean saveToPhotos = false;
        boolean ultraHdr = false;
        boolean largeControls = false;
        boolean previewStamp = false;
        boolean reading = true;
        while (reading) {
            // Field i sets bit 1<<i. For example, reading only precision and settleSeconds gives
            // seen = 0x2 | 0x100 = 0x102.
            int index = input.f(descriptor);
            switch (index) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    stampMode = input.u(descriptor, 0);
                    seen |= 1;
                    break;
                case 1:
                    precision = input.u(descriptor, 1);
                    seen |= 2;
                    break;
                case 2:
                    muted = input.p(descriptor, 2);
                    seen |= 4;
                    break;
                case 3:
                    project = input.u(descriptor, 3);
                    seen |= 8;
                    break;
                case 4:
                    operator = input.u(descriptor, 4);
                    seen |= 0x10;
                    break;
                case 5:
                    note = input.u(descriptor, 5);
                    seen |= 0x20;
                    break;
                case 6:
                    customFields = (Map) input.s(descriptor, 6, (b8.a_2) serializers[6].getValue(), customFields);
                    seen |= 0x40;
                    break;
                case 7:
                    requiredNote = input.p(descriptor, 7);
                    seen |= 0x80;
                    break;
                case 8:
                    settleSeconds = input.y(descriptor, 8);
                    seen |= 0x100;
                    break;
                case 9:
                    barometer = input.p(descriptor, 9);
                    seen |= 0x200;
                    break;
                case 10:
                    trustedTimestamp = input.p(descriptor, 10);
                    seen |= 0x400;
                    break;
                case 11:
                    saveToPhotos = input.p(descriptor, 11);
                    seen |= 0x800;
                    break;
                case 12:
                    ultraHdr = input.p(descriptor, 12);
                    seen |= 0x1000;
                    break;
                case 13:
                    largeControls = input.p(descriptor, 13);
                    seen |= 0x2000;
                    break;
                case 14:
                    previewStamp = input.p(descriptor, 14);
                    seen |= 0x4000;
                    break;
                case 15:
                    surveyGrid = input.u(descriptor, 15);
                    seen |= 0x8000;
                    break;
                case 16:
                    mapStyle = input.u(descriptor, 16);
                    seen |= 0x10000;
                    break;
                case 17:
                    stampPreset = input.u(descriptor, 17);
                    seen |= 0x20000;
                    break;
                default:
                    // Any index outside 0–17 aborts the decode.
                    throw new b8.e_2(index);
            }
        }
        input.a(descriptor);
        return new Options(seen, stampMode, precision, muted, project, operator, note, customFields, requiredNote, settleSeconds, barometer, trustedTimestamp, saveToPhotos, ultraHdr, largeControls, previewStamp, surveyGrid, mapStyle, stampPreset);
    }

    @Override
    public final b8.a_2[] c() {
        t6.f_2[] serializers = Options.lazySerializers;
        Object[] children = new b8.a_2[18];
        z0_2 string = z0_2.a;
        children[0] = string;
        children[1] = string;
        f8.f_2 bool = f8.f_2.a;
        children[2] = bool;
        children[3] = string;
        children[4] = string;
        children[5] = string;
        children[6] = serializers[6].getValue();
        children[7] = bool;
        children[8] = c0_2.a;
        children[9] = bool;
        children[10] = bool;
        children[11] = bool;
        children[12] = bool;
        children[13] = bool;
        children[14] = bool;
        children[15] = string;
        children[16] = string;
        children[17] = string;
        return (b8.a_2[]) children;
    }

    @Override
    public final d8.e_2 d() {
        return descriptor;
    }
}
