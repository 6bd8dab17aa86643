/*
 * Gives callers the single EvidencePackageSerializer instance.
 */
package app.sharing;

import kotlinx.serialization.KSerializer;

public final class EvidencePackageSerializerProvider {
    public final KSerializer serializer() {
        return EvidencePackageSerializer.instance;
    }
}
