/*
 * A stored share link, made up of six strings: the server id, the key, the delete token, the
 * owning record id, the creation time and the SHA-256 of the payload. The decoding constructor
 * requires all six fields to have been read. The direct constructor null-checks only `key` and
 * `payloadSHA256`.
 */
package app.sharing;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;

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
            // For example, input without `payloadSHA256` gives `seenFields` 31, and 31 & 63 = 31 ≠
            // 63, so this throws.
            PluginExceptionsKt.throwMissingFieldException(seenFields, 63, SharedLinkSerializer.INSTANCE.getDescriptor());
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
        if (!Intrinsics.areEqual(this.id, sharedLink.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.key, sharedLink.key)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.deleteToken, sharedLink.deleteToken)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.recordID, sharedLink.recordID)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.createdAt, sharedLink.createdAt)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.payloadSHA256, sharedLink.payloadSHA256)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Combines all six hashes with multiplier 31, so every field must be non-null.
        return this.payloadSHA256.hashCode() + ((((this.id.hashCode() * 31 + this.key.hashCode()) * 31 + this.deleteToken.hashCode()) * 31 + this.recordID.hashCode()) * 31 + this.createdAt.hashCode()) * 31;
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder("SharedLink(id=").append(this.id).append(", key=").append(this.key).append(", deleteToken=");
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
     * Only `key` and `payloadSHA256` are checked for null; the other four are stored as given.
     */
    public SharedLink(String id, String key, String deleteToken, String recordID, String createdAt, String payloadSHA256) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(payloadSHA256, "payloadSHA256");
        this.id = id;
        this.key = key;
        this.deleteToken = deleteToken;
        this.recordID = recordID;
        this.createdAt = createdAt;
        this.payloadSHA256 = payloadSHA256;
    }
}
