package app.sharing;

import app.evidence.MetadataHelpers;

import java.io.ByteArrayOutputStream;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

public final class CheckLinkCodec {
    public final b8.a_2 serializer() {
        return CheckLinkSerializer.instance;
    }

    public final CheckLink decode(final byte[] blob) throws DataFormatException {
        final g8.c_2 json = MetadataHelpers.json;
        final b8.a_2 serializer = this.serializer();
        if (blob.length <= 65536) {
            // Raw deflate without header; output is capped to refuse inflation bombs
            final Inflater inflater = new Inflater(true);
            inflater.setInput(blob);
            final ByteArrayOutputStream output = new ByteArrayOutputStream();
            final byte[] bytes = new byte[4096];
            try {
                while (!inflater.finished()) {
                    final int inflate = inflater.inflate(bytes);
                    if (inflate <= 0 || output.size() + inflate > 1048576) {
                        throw new IllegalArgumentException("Damaged or oversized check link");
                    }
                    output.write(bytes, 0, inflate);
                }
                if (inflater.getRemaining() == 0) {
                    final byte[] byteArray = output.toByteArray();
                    final Object value = json.a(serializer, new String(byteArray, p7.a_2.a));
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
