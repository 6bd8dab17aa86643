/*
 * Returns the shared LinkRenderSerializer instance as LinkRender's serializer.
 */
package app.sharing;

import kotlinx.serialization.KSerializer;

public final class LinkRenderCompanion {
    public final KSerializer serializer() {
        return LinkRenderSerializer.INSTANCE;
    }
}
