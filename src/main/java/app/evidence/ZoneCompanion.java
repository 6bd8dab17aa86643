/*
 * Gives callers the shared ZoneSerializer instance.
 */
package app.evidence;

import kotlinx.serialization.KSerializer;

public final class ZoneCompanion {
  public final KSerializer serializer() {
    return ZoneSerializer.INSTANCE;
  }
}
