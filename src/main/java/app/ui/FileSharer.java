/*
 * Function1 callback that shares a produced file through RecordExportKt.shareFile, using the
 * captured Context. Kinds 0 to 3 take a bare File, and every other kind takes a Pair of file and
 * extra text. The kind must therefore match the value the caller produces.
 */
package app.ui;

import android.content.Context;

import java.io.File;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Every kind hands its argument to RecordExportKt.shareFile, and none deletes the file. Kinds 0 to
 * 3 behave identically and pass no extra text.
 */
public final class FileSharer implements Function1 {
    public final int kind;
    public final Context context;

    public FileSharer(Context context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj) {
        // Cases 0 to 3 are separate but identical, so editing one changes only that kind's
        // behaviour.
        switch (this.kind) {
            case 0: {
                File file = (File) obj;
                // A null argument throws NullPointerException naming the parameter it, so
                // shareFile never receives a null file here.
                Intrinsics.checkNotNullParameter(file, "it");
                app.sharing.RecordExportKt.shareFile(this.context, file, null);
                break;
            }
            case 1: {
                File file = (File) obj;
                Intrinsics.checkNotNullParameter(file, "it");
                app.sharing.RecordExportKt.shareFile(this.context, file, null);
                break;
            }
            case 2: {
                File file = (File) obj;
                Intrinsics.checkNotNullParameter(file, "it");
                app.sharing.RecordExportKt.shareFile(this.context, file, null);
                break;
            }
            case 3: {
                File file = (File) obj;
                Intrinsics.checkNotNullParameter(file, "it");
                app.sharing.RecordExportKt.shareFile(this.context, file, null);
                break;
            }
            default: {
                // Other kinds expect a pair whose first value is a File and second the String
                // shared with it as extra text (the check link). Anything else throws
                // ClassCastException.
                Pair pair = (Pair) obj;
                // A null pair throws here, before any sharing happens.
                Intrinsics.checkNotNullParameter(pair, "<destruct>");
                File file = (File) pair.getFirst();
                // A null second value is passed on as it is, which is the same as kinds 0 to 3
                // passing null.
                java.lang.String extraText = (java.lang.String) pair.getSecond();
                app.sharing.RecordExportKt.shareFile(this.context, file, extraText);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
