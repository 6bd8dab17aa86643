package app.sharing;

import f8.n0_2;
import h7.Intrinsics;

/**
 * Records one link made by SharedLinkStore: the server id, the key from the URL fragment, the
 * deletion token, the source record, the creation time and the hash of the uploaded plaintext.
 */
public final class SharedLink {
    public final String id;
    public final String key;
    public final String deleteToken;
    public final String recordID;
    public final String createdAt;
    public final String payloadSHA256;
    public static final SharedLinkCompanion Companion = new SharedLinkCompanion();

    public SharedLink(int seenFields, String id, String key, String deleteToken, String recordID, String createdAt, String payloadSHA256) {
        // All six fields are required.
        if (63 != (seenFields & 63)) {
            // Construction stops here unless all six bits are set. For example, 62 lacks id.
            n0_2.d(seenFields, 63, SharedLinkSerializer.INSTANCE.d());
            throw null;
        }
        this.id = id;
        this.key = key;
        this.deleteToken = deleteToken;
        this.recordID = recordID;
        this.createdAt = createdAt;
        this.payloadSHA256 = payloadSHA256;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SharedLink)) {
            return false;
        }
        SharedLink sharedLink = (SharedLink) obj;
        if (!Intrinsics.a(this.id, sharedLink.id)) {
            return false;
        }
        if (!Intrinsics.a(this.key, sharedLink.key)) {
            return false;
        }
        if (!Intrinsics.a(this.deleteToken, sharedLink.deleteToken)) {
            return false;
        }
        if (!Intrinsics.a(this.recordID, sharedLink.recordID)) {
            return false;
        }
        if (!Intrinsics.a(this.createdAt, sharedLink.createdAt)) {
            return false;
        }
        if (!Intrinsics.a(this.payloadSHA256, sharedLink.payloadSHA256)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // The fields are chained in declaration order with multiplier 31. id and payloadSHA256 are
        // dereferenced directly.
        return this.payloadSHA256.hashCode() + org.bouncycastle.jcajce.provider.symmetric.a_2.d(org.bouncycastle.jcajce.provider.symmetric.a_2.d(org.bouncycastle.jcajce.provider.symmetric.a_2.d(org.bouncycastle.jcajce.provider.symmetric.a_2.d(this.id.hashCode() * 31, 31, this.key), 31, this.deleteToken), 31, this.recordID), 31, this.createdAt);
    }

    public final String toString() {
        StringBuilder builder = r.w.g("SharedLink(id=", this.id, ", key=", this.key, ", deleteToken=");
        builder.append(this.deleteToken);
        builder.append(", recordID=");
        builder.append(this.recordID);
        builder.append(", createdAt=");
        builder.append(this.createdAt);
        builder.append(", payloadSHA256=");
        builder.append(this.payloadSHA256);
        builder.append(")");
        return builder.toString();
    }

    /**
     * Used by createLink after a successful upload.
     */
    public SharedLink(String id, String key, String deleteToken, String recordID, String createdAt, String payloadSHA256) {
        Intrinsics.e(key, "key");
        Intrinsics.e(payloadSHA256, "payloadSHA256");
        this.id = id;
        this.key = key;
        this.deleteToken = deleteToken;
        this.recordID = recordID;
        this.createdAt = createdAt;
        this.payloadSHA256 = payloadSHA256;
    }
}
