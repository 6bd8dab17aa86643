/*
 * Turns a compressed check-link blob back into a verified CheckLink, as the inverse of
 * CheckLink.encode; serializer() exposes the shared CheckLinkSerializer.
 */
package app.sharing;

import app.evidence.MetadataHelpers;

import kotlin.text.Charsets;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.json.Json;

import java.io.ByteArrayOutputStream;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

public final class CheckLinkCodec {
    public final KSerializer serializer() {
        return CheckLinkSerializer.instance;
    }

    /**
     * Accepts blobs up to 64 KiB and inflates them as raw deflate to at most 1 MiB. It requires
     * the stream to use every input byte, then parses the JSON and runs verify, so a returned link
     * has passed all checks.
     */
    public final CheckLink decode(final byte[] blob) throws DataFormatException {
        final Json json = MetadataHelpers.json;
        final KSerializer serializer = this.serializer();
        if (blob.length <= 65536) {
            // Raw deflate without header; output is capped to refuse inflation bombs
            final Inflater inflater = new Inflater(true);
            inflater.setInput(blob);
            final ByteArrayOutputStream output = new ByteArrayOutputStream();
            final byte[] bytes = new byte[4096];
            try {
                while (!inflater.finished()) {
                    final int inflate = inflater.inflate(bytes);
                    // A zero return means the inflater needs more input or a dictionary, which a
                    // truncated blob causes; without this check the loop could not progress.
                    if (inflate <= 0 || output.size() + inflate > 1048576) {
                        throw new IllegalArgumentException("Damaged or oversized check link");
                    }
                    output.write(bytes, 0, inflate);
                }
                // Leftover input means bytes after the end of the deflate stream, and such blobs
                // are rejected.
                if (inflater.getRemaining() == 0) {
                    final byte[] byteArray = output.toByteArray();
                    final Object value = json.decodeFromString(serializer, new String(byteArray, Charsets.UTF_8));
                    final CheckLink checkLink = (CheckLink)value;
                    checkLink.verify();
                    return checkLink;
                }
                throw new IllegalArgumentException("Failed requirement.");
            }
            finally {
                inflater.end();
            }
        }
        throw new IllegalArgumentException("Failed requirement.");
    }
}
