/*
 * Converts RecordAnnotation to and from kotlinx.serialization formats as a three-element
 * structure: the payload as a JSON object, then the signature and public key as strings. One
 * shared INSTANCE carries a descriptor built once in the static block. serialize, deserialize and
 * childSerializers all rely on the element indices 0, 1 and 2 fixed there, so reordering the
 * addElement calls must be matched in every method. Checking for missing fields is left to the
 * RecordAnnotation decoding constructor.
 */
package app.evidence;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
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

/** Serializer for RecordAnnotation; all three elements are required (seen bits 7). */
public final class RecordAnnotationSerializer implements GeneratedSerializer {
  public static final RecordAnnotationSerializer INSTANCE = new RecordAnnotationSerializer();
  private static final SerialDescriptor descriptor;

  static {
    // The element count 3 must equal the number of addElement calls below; false marks each
    // element as not optional, so none of them has a default.
    PluginGeneratedSerialDescriptor pluginDescriptor =
        new PluginGeneratedSerialDescriptor(
            "com.acmeapps.bearing.core.RecordAnnotation", INSTANCE, 3);
    pluginDescriptor.addElement("payload", false);
    pluginDescriptor.addElement("signatureBase64", false);
    pluginDescriptor.addElement("publicKeyBase64", false);
    descriptor = pluginDescriptor;
  }

  @Override
  public SerialDescriptor getDescriptor() {
    return descriptor;
  }

  @Override
  public void serialize(Encoder encoder, Object object) {
    RecordAnnotation value = (RecordAnnotation) object;
    Intrinsics.checkNotNullParameter(value, "value");
    SerialDescriptor descriptor = getDescriptor();
    CompositeEncoder output = encoder.beginStructure(descriptor);
    // Elements are written in index order, and the payload goes through JsonObjectSerializer so it
    // stays a nested JSON object in the output.
    output.encodeSerializableElement(descriptor, 0, JsonObjectSerializer.INSTANCE, value.payload);
    output.encodeStringElement(descriptor, 1, value.signatureBase64);
    output.encodeStringElement(descriptor, 2, value.publicKeyBase64);
    output.endStructure(descriptor);
  }

  @Override
  public Object deserialize(Decoder decoder) {
    SerialDescriptor descriptor = RecordAnnotationSerializer.descriptor;
    CompositeDecoder input = decoder.beginStructure(descriptor);
    int seen = 0;
    JsonObject payload = null;
    String signatureBase64 = null;
    String publicKeyBase64 = null;
    boolean reading = true;
    // Reads elements in whatever order the input gives them and records each one in seen; -1 is
    // the library's end-of-structure index and stops the loop.
    while (reading) {
      int index = input.decodeElementIndex(descriptor);
      switch (index) {
        case -1:
          reading = false;
          continue;
        case 0:
          payload =
              (JsonObject)
                  input.decodeSerializableElement(
                      descriptor, 0, JsonObjectSerializer.INSTANCE, payload);
          seen |= 1;
          continue;
        case 1:
          signatureBase64 = input.decodeStringElement(descriptor, 1);
          seen |= 2;
          continue;
        case 2:
          publicKeyBase64 = input.decodeStringElement(descriptor, 2);
          seen |= 4;
          continue;
        // Any index outside 0 to 2 does not belong to this descriptor, so it is reported as an
        // unknown field instead of being skipped.
        default:
          throw new UnknownFieldException(index);
      }
    }
    input.endStructure(descriptor);
    // Nulls for absent elements are passed on as they are; the constructor's seen check turns any
    // absence into a missing-field exception.
    return new RecordAnnotation(seen, payload, signatureBase64, publicKeyBase64);
  }

  @Override
  public KSerializer[] childSerializers() {
    KSerializer[] serializers = new KSerializer[3];
    serializers[0] = JsonObjectSerializer.INSTANCE;
    serializers[1] = StringSerializer.INSTANCE;
    serializers[2] = StringSerializer.INSTANCE;
    return serializers;
  }
}
