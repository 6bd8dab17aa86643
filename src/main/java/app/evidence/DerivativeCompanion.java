/*
 * Hands out the one shared DerivativeSerializer that encodes and decodes Derivative values.
 */
package app.evidence;

import kotlinx.serialization.KSerializer;

public final class DerivativeCompanion {
  /** Returns the single shared DerivativeSerializer. */
  public final KSerializer serializer() {
    return DerivativeSerializer.INSTANCE;
  }
}
