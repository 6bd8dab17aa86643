package app.evidence;

import kotlinx.serialization.KSerializer;

public final class RecordAnnotationCompanion {
  /** Returns the single shared RecordAnnotationSerializer. */
  public final KSerializer serializer() {
    return RecordAnnotationSerializer.INSTANCE;
  }
}
