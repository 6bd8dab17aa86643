/*
 * Exposes the shared OptionsSerializer instance as the StampOptions serializer.
 */
package app.evidence;

import kotlinx.serialization.KSerializer;

public final class OptionsCompanion {

    public final KSerializer serializer() {
        return OptionsSerializer.INSTANCE;
    }
}
