package app.evidence;

import kotlinx.serialization.KSerializer;

public final class RecordSignatureCompanion {
  /** Returns the single shared RecordSignatureSerializer. */
  public final KSerializer serializer() {
    return RecordSignatureSerializer.INSTANCE;
  }
}
