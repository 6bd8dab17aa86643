/*
 * Hands out the single `SharedLinkSerializer` instance for `SharedLink` values.
 */
package app.sharing;

import kotlinx.serialization.KSerializer;

public final class SharedLinkCompanion {
    public final KSerializer serializer() {
        return SharedLinkSerializer.INSTANCE;
    }
}
