/*
 * Returns a value whose shape depends on the kind. Kind 7 returns a Pair of either (result, null)
 * or (null, pending). Kind 8 returns the checkFile result itself. Read and check failures become
 * IllegalStateException, and a record code that does not unlock the file becomes
 * IllegalArgumentException.
 */
package app.ui;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import androidx.compose.runtime.MutableState;

import app.seal.SealUtils;

import com.lanlalor.bearing.BearingApplication;
import com.tom_roush.pdfbox.pdmodel.encryption.InvalidPasswordException;

import java.io.InputStream;

import kotlin.Pair;
import kotlin.io.ByteStreamsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * The Verify tab's file checks. Kind 7 reads a picked file and checks it; a Capture Record PDF
 * locked with a record code comes back as a pending (bytes, name) pair instead of a result. Kind 8
 * checks that pending pair again with the typed record code.
 */
public final class FileCheckAction implements Function0 {
    public final int kind;
    public final Context context;
    public final Uri uri;
    public final BearingApplication application;
    /**
     * The bytes and name of a locked file. Only the kind 8 constructor sets it, and kind 7 leaves
     * it null.
     */
    public final Pair pending;
    /**
     * Holds the typed record code, which is read when invoke runs, not when the action is built.
     */
    public final MutableState codeState;

    // Kind 7: check a picked file.
    public FileCheckAction(Context context, Uri uri, BearingApplication application) {
        this.kind = 7;
        this.context = context;
        this.uri = uri;
        this.application = application;
        this.pending = null;
        this.codeState = null;
    }

    // Kind 8: unlock and check.
    public FileCheckAction(BearingApplication application, Pair pending, MutableState codeState) {
        this.kind = 8;
        this.context = null;
        this.uri = null;
        this.application = application;
        this.pending = pending;
        this.codeState = codeState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 7: {
                byte[] bytes;
                // The whole file is read into memory, and try-with-resources closes the stream on
                // every path.
                try (InputStream input = this.context.getContentResolver().openInputStream(this.uri)) {
                    if (input == null) {
                        // This exception is not an IOException, so the catch below lets it pass
                        // through unchanged.
                        throw new IllegalStateException("The file could not be read");
                    }
                    bytes = ByteStreamsKt.readBytes(input);
                } catch (java.io.IOException e) {
                    throw new IllegalStateException("The file could not be read", e);
                }
                // The name lookup runs after the stream is closed and falls back rather than
                // failing when no display name exists.
                String name = displayName(this.context, this.uri);
                try {
                    // Without a code a locked PDF cannot be opened; it waits for the record code.
                    return new Pair(SealUtils.checkFile(this.application, bytes, name, ""), null);
                } catch (InvalidPasswordException locked) {
                    // Keeping the bytes lets kind 8 retry with the record code without reading the
                    // Uri again.
                    return new Pair(null, new Pair(bytes, name));
                } catch (java.io.IOException e) {
                    throw new IllegalStateException(e.getMessage(), e);
                }
            }
            default: {
                Pair pair = this.pending;
                // Kind 8 needs the pair from a locked kind 7 result. A null pair throws
                // NullPointerException here.
                Intrinsics.checkNotNull(pair);
                try {
                    return SealUtils.checkFile(this.application, (byte[]) pair.getFirst(), (String) pair.getSecond(), (String) this.codeState.getValue());
                } catch (InvalidPasswordException locked) {
                    // A wrong code is reported as IllegalArgumentException, kept apart from read
                    // failures, which stay IllegalStateException.
                    throw new IllegalArgumentException("The record code does not unlock this Capture Record");
                } catch (java.io.IOException e) {
                    throw new IllegalStateException(e.getMessage(), e);
                }
            }
        }
    }

    // The picked file's display name, else the last part of its Uri.
    private static String displayName(Context context, Uri uri) {
        // Asks the provider only for the display name column. The query may return null, and that
        // case is handled below.
        Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null);
        if (cursor != null) {
            try {
                // An empty cursor or a null name falls through to the Uri, and the cursor is
                // closed either way.
                if (cursor.moveToFirst() && !cursor.isNull(0)) {
                    return cursor.getString(0);
                }
            } finally {
                cursor.close();
            }
        }
        // For a Uri ending in /files/site.pdf this gives site.pdf. A Uri with no path gives "".
        String last = uri.getLastPathSegment();
        return last != null ? last : "";
    }
}
