/*
 * Holds four strings, hash, owner, mac and signature, which LinkSealSerializer reads and writes as
 * h, o, m and sig. The constructors, equals, hashCode and toString all follow the h, o, m, sig
 * order, although the fields are declared with mac before owner. The serializer constructor
 * refuses input that lacks any of the four.
 */
package app.sharing;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;

public final class LinkSeal {
    public static final LinkSealCompanion Companion = new LinkSealCompanion();

    public final String hash;
    public final String mac;
    public final String owner;
    public final String signature;

    /**
     * Argument order is h, o, m, sig, so owner comes second and mac third. A caller that follows
     * the field declaration order would swap the two values without any error.
     */
    public LinkSeal(String h, String o, String m, String sig) {
        this.hash = h;
        this.owner = o;
        this.mac = m;
        this.signature = sig;
    }

    // Used by the generated serializer; seenFields flags which properties were present.
    public LinkSeal(int seenFields, String hash, String owner, String mac, String signature) {
        // Mask 15 requires bits 1, 2, 4 and 8, one per element. For example, seenFields 11 lacks
        // bit 4 and fails for the missing m.
        if (15 != (seenFields & 0xf)) {
            PluginExceptionsKt.throwMissingFieldException(seenFields, 15, LinkSealSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.hash = hash;
        this.owner = owner;
        this.mac = mac;
        this.signature = signature;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LinkSeal)) {
            return false;
        }
        LinkSeal linkSeal = (LinkSeal) other;
        if (!Intrinsics.areEqual(this.hash, linkSeal.hash) || !Intrinsics.areEqual(this.owner, linkSeal.owner) || !Intrinsics.areEqual(this.mac, linkSeal.mac) || !Intrinsics.areEqual(this.signature, linkSeal.signature)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines hash, owner, mac and then signature with multiplier 31, using the same
        // properties equals compares.
        return this.signature.hashCode() + (((this.hash.hashCode() * 31 + this.owner.hashCode()) * 31 + this.mac.hashCode()) * 31);
    }

    @Override
    public final String toString() {
        return new StringBuilder("LinkSeal(h=").append(this.hash).append(", o=").append(this.owner).append(", m=").append(this.mac).append(", sig=").append(this.signature).append(")").toString();
    }
}
