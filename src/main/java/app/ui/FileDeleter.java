package app.ui;

import android.content.Context;

import java.io.File;

/**
 * Every kind hands its argument to RecordExportKt.shareFile, and none deletes the file. Kinds 0 to
 * 3 behave identically and pass a null MIME type.
 */
public final class FileDeleter implements g7.c_2 {
    public final int kind;
    public final Context context;

    public FileDeleter(Context context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final Object e(Object obj) {
        switch (this.kind) {
            case 0: {
                File file = (File) obj;
                h7.j_2.e(file, "it");
                app.sharing.RecordExportKt.shareFile(this.context, file, null);
                break;
            }
            case 1: {
                File file = (File) obj;
                h7.j_2.e(file, "it");
                app.sharing.RecordExportKt.shareFile(this.context, file, null);
                break;
            }
            case 2: {
                File file = (File) obj;
                h7.j_2.e(file, "it");
                app.sharing.RecordExportKt.shareFile(this.context, file, null);
                break;
            }
            case 3: {
                File file = (File) obj;
                h7.j_2.e(file, "it");
                app.sharing.RecordExportKt.shareFile(this.context, file, null);
                break;
            }
            default: {
                // Other kinds expect a pair whose first value is a File and second a String MIME
                // type. Anything else throws ClassCastException.
                t6.h_2 pair = (t6.h_2) obj;
                h7.j_2.e(pair, "<destruct>");
                File file = (File) pair.a;
                java.lang.String mimeType = (java.lang.String) pair.b;
                app.sharing.RecordExportKt.shareFile(this.context, file, mimeType);
                break;
            }
        }
        return t6.x_2.a;
    }
}
