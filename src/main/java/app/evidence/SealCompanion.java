/*
 * Gives callers the shared SealSerializer instance for Seal.
 */
package app.evidence;

import kotlinx.serialization.KSerializer;

public final class SealCompanion {
  public final KSerializer serializer() {
    return SealSerializer.INSTANCE;
  }
}
