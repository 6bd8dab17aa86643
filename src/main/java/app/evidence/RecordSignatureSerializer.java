/*
 * Converts RecordSignature to and from kotlinx.serialization formats as a seven-element structure.
 * The descriptor built once in the static block fixes element indices 0 to 6 and marks data and
 * details as optional. serialize, deserialize and childSerializers use the same indices and must
 * stay in step with it. Decoding collects the values and a seen bitmask; the RecordSignature
 * decoding constructor then rejects missing required elements and resets absent optional ones to
 * null.
 */
package app.evidence;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonObjectSerializer;

/**
 * Serializer for RecordSignature (a record addendum). data (3) and details (4) are optional and
 * nullable; the other five elements are required, with seen bits 1 | 2 | 4 | 32 | 64 = 103.
 */
public final class RecordSignatureSerializer implements GeneratedSerializer {
  public static final RecordSignatureSerializer INSTANCE = new RecordSignatureSerializer();
  private static final SerialDescriptor descriptor;

  static {
    PluginGeneratedSerialDescriptor pluginDescriptor =
        new PluginGeneratedSerialDescriptor("com.acmeapps.bearing.core.RecordAddendum", INSTANCE, 7);
    pluginDescriptor.addElement("id", false);
    pluginDescriptor.addElement("kind", false);
    pluginDescriptor.addElement("createdAt", false);
    // true makes data optional, so input without it still decodes, leaving bit 8 of seen clear.
    pluginDescriptor.addElement("data", true);
    pluginDescriptor.addElement("details", true);
    pluginDescriptor.addElement("sha256", false);
    pluginDescriptor.addElement("signatureBase64", false);
    descriptor = pluginDescriptor;
  }

  @Override
  public SerialDescriptor getDescriptor() {
    return descriptor;
  }

  @Override
  public void serialize(Encoder encoder, Object object) {
    RecordSignature value = (RecordSignature) object;
    Intrinsics.checkNotNullParameter(value, "value");
    SerialDescriptor descriptor = getDescriptor();
    CompositeEncoder output = encoder.beginStructure(descriptor);
    output.encodeStringElement(descriptor, 0, value.id);
    output.encodeStringElement(descriptor, 1, value.kind);
    output.encodeStringElement(descriptor, 2, value.createdAt);
    // The optional JSON objects are written only when present.
    if (output.shouldEncodeElementDefault(descriptor, 3) || value.data != null) {
      output.encodeNullableSerializableElement(
          descriptor, 3, JsonObjectSerializer.INSTANCE, value.data);
    }
    // The same rule holds for details at index 4: for example, details = null with defaults not
    // encoded writes no details key at all.
    if (output.shouldEncodeElementDefault(descriptor, 4) || value.details != null) {
      output.encodeNullableSerializableElement(
          descriptor, 4, JsonObjectSerializer.INSTANCE, value.details);
    }
    // sha256 and signatureBase64 keep indices 5 and 6 even when index 3 or 4 was skipped, so
    // decoders matching by name or index still line up.
    output.encodeStringElement(descriptor, 5, value.sha256);
    output.encodeStringElement(descriptor, 6, value.signatureBase64);
    output.endStructure(descriptor);
  }

  @Override
  public Object deserialize(Decoder decoder) {
    SerialDescriptor descriptor = RecordSignatureSerializer.descriptor;
    CompositeDecoder input = decoder.beginStructure(descriptor);
    int seen = 0;
    String id = null;
    String kind = null;
    String createdAt = null;
    JsonObject data = null;
    JsonObject details = null;
    String sha256 = null;
    String signatureBase64 = null;
    boolean reading = true;
    // Elements may arrive in any order, and each case sets its own bit in seen (1, 2, 4, 8, 16,
    // 32, 64 by index). The bitmask therefore records exactly which keys were present, including
    // an explicit null for data or details.
    while (reading) {
      int index = input.decodeElementIndex(descriptor);
      switch (index) {
        case -1:
          reading = false;
          continue;
        case 0:
          id = input.decodeStringElement(descriptor, 0);
          seen |= 1;
          continue;
        case 1:
          kind = input.decodeStringElement(descriptor, 1);
          seen |= 2;
          continue;
        case 2:
          createdAt = input.decodeStringElement(descriptor, 2);
          seen |= 4;
          continue;
        case 3:
          // This is a nullable decode, so an explicit JSON null for data is accepted and still
          // sets bit 8.
          data =
              (JsonObject)
                  input.decodeNullableSerializableElement(
                      descriptor, 3, JsonObjectSerializer.INSTANCE, data);
          seen |= 8;
          continue;
        case 4:
          details =
              (JsonObject)
                  input.decodeNullableSerializableElement(
                      descriptor, 4, JsonObjectSerializer.INSTANCE, details);
          seen |= 16;
          continue;
        case 5:
          sha256 = input.decodeStringElement(descriptor, 5);
          seen |= 32;
          continue;
        case 6:
          signatureBase64 = input.decodeStringElement(descriptor, 6);
          seen |= 64;
          continue;
        default:
          throw new UnknownFieldException(index);
      }
    }
    // For example, input with only the five required keys ends with seen = 103 and with data and
    // details still null.
    input.endStructure(descriptor);
    return new RecordSignature(
        seen, id, kind, createdAt, data, details, sha256, signatureBase64);
  }

  @Override
  public KSerializer[] childSerializers() {
    KSerializer[] serializers = new KSerializer[7];
    StringSerializer stringSerializer = StringSerializer.INSTANCE;
    serializers[0] = stringSerializer;
    serializers[1] = stringSerializer;
    serializers[2] = stringSerializer;
    // The nullable wrappers at indices 3 and 4 match the nullable encode and decode used for data
    // and details.
    serializers[3] = BuiltinSerializersKt.getNullable(JsonObjectSerializer.INSTANCE);
    serializers[4] = BuiltinSerializersKt.getNullable(JsonObjectSerializer.INSTANCE);
    serializers[5] = stringSerializer;
    serializers[6] = stringSerializer;
    return serializers;
  }
}
