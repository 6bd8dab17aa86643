/*
 * Returns the shared LinkSealSerializer instance as LinkSeal's serializer.
 */
package app.sharing;

import kotlinx.serialization.KSerializer;

public final class LinkSealCompanion {
    public final KSerializer serializer() {
        return LinkSealSerializer.INSTANCE;
    }
}
