/*
 * Returns the one shared RecordSerializer instance used to encode and decode Record values.
 */
package app.evidence;

import kotlinx.serialization.KSerializer;

public final class RecordCompanion {
    public final KSerializer serializer() {
        return RecordSerializer.INSTANCE;
    }
}
