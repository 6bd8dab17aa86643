/*
 * Returns the shared PackageEntrySerializer instance as PackageEntry's serializer.
 */
package app.sharing;

import kotlinx.serialization.KSerializer;

public final class PackageEntryCompanion {
    public final KSerializer serializer() {
        return PackageEntrySerializer.INSTANCE;
    }
}
