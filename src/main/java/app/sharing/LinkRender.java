/*
 * Holds three strings, target, timestamp and signature, which LinkRenderSerializer reads and
 * writes under the short names d, at and sig. The plain constructor is for use in code. The
 * seenFields constructor is called by the serializer once decoding ends and refuses input that is
 * missing any of the three.
 */
package app.sharing;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;

public final class LinkRender {
    public static final LinkRenderCompanion Companion = new LinkRenderCompanion();

    public final String target;

    public final String timestamp;

    public final String signature;

    /**
     * Parameters follow the serial names: d is the target, at the timestamp and sig the signature.
     */
    public LinkRender(String d, String at, String sig) {
        this.target = d;
        this.timestamp = at;
        this.signature = sig;
    }

    // Used by the generated serializer; seenFields flags which properties were present.
    public LinkRender(int seenFields, String target, String timestamp, String signature) {
        // Mask 7 covers bits 1, 2 and 4, one per property, so all three are required. For example,
        // seenFields 5 lacks bit 2 and reports at as missing.
        if (7 != (seenFields & 7)) {
            PluginExceptionsKt.throwMissingFieldException(seenFields, 7, LinkRenderSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.target = target;
        this.timestamp = timestamp;
        this.signature = signature;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LinkRender)) {
            return false;
        }
        LinkRender linkRender = (LinkRender) other;
        if (!Intrinsics.areEqual(this.target, linkRender.target) || !Intrinsics.areEqual(this.timestamp, linkRender.timestamp) || !Intrinsics.areEqual(this.signature, linkRender.signature)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.signature.hashCode() + (this.target.hashCode() * 31 + this.timestamp.hashCode()) * 31;
    }

    @Override
    public final String toString() {
        // The labels use the serial names d, at and sig rather than the field names.
        return "LinkRender(d=" + this.target + ", at=" + this.timestamp + ", sig=" + this.signature + ")";
    }
}
