/*
 * Encodes and decodes Derivative values field by field through kotlinx.serialization's composite
 * encoder and decoder. The static descriptor fixes seven element names and their indices.
 * serialize writes the elements in index order, while deserialize accepts them in any order and
 * records each one it sees as a bit. Those bits and the raw values go to Derivative's decoding
 * constructor. childSerializers must list the element serializers in the same index order.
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
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

/**
 * Serializer for Derivative. id (index 0) and payloadVersion (index 6) are optional; the five
 * strings between them are required, with seen bits 2 | 4 | 8 | 16 | 32 = 62.
 */
public final class DerivativeSerializer implements GeneratedSerializer {
  public static final DerivativeSerializer INSTANCE = new DerivativeSerializer();
  private static final SerialDescriptor descriptor;

  static {
    // Element names are the keys in the encoded output, and their indices are the bit positions
    // deserialize sets, so both must stay in step with Derivative's decoding constructor.
    PluginGeneratedSerialDescriptor pluginDescriptor =
        new PluginGeneratedSerialDescriptor("com.acmeapps.bearing.core.Derivative", INSTANCE, 7);
    pluginDescriptor.addElement("id", true);
    pluginDescriptor.addElement("filename", false);
    pluginDescriptor.addElement("sha256", false);
    pluginDescriptor.addElement("renderedAt", false);
    pluginDescriptor.addElement("reason", false);
    pluginDescriptor.addElement("signatureBase64", false);
    pluginDescriptor.addElement("payloadVersion", true);
    descriptor = pluginDescriptor;
  }

  @Override
  public SerialDescriptor getDescriptor() {
    return descriptor;
  }

  @Override
  public void serialize(Encoder encoder, Object object) {
    Derivative value = (Derivative) object;
    Intrinsics.checkNotNullParameter(value, "value");
    SerialDescriptor descriptor = getDescriptor();
    CompositeEncoder output = encoder.beginStructure(descriptor);
    // The id default is a fresh random id, so an id is always written.
    if (output.shouldEncodeElementDefault(descriptor, 0)
        || !Intrinsics.areEqual(value.id, MetadataHelpers.randomUuid())) {
      output.encodeStringElement(descriptor, 0, value.id);
    }
    // The five required strings are always written, in index order.
    output.encodeStringElement(descriptor, 1, value.filename);
    output.encodeStringElement(descriptor, 2, value.sha256);
    output.encodeStringElement(descriptor, 3, value.renderedAt);
    output.encodeStringElement(descriptor, 4, value.reason);
    output.encodeStringElement(descriptor, 5, value.signatureBase64);
    // A payloadVersion of 1 is treated as the default and is left out unless the format asks for
    // defaults; a version of 2, for example, is always written.
    if (output.shouldEncodeElementDefault(descriptor, 6) || value.payloadVersion != 1) {
      output.encodeIntElement(descriptor, 6, value.payloadVersion);
    }
    output.endStructure(descriptor);
  }

  @Override
  public Object deserialize(Decoder decoder) {
    SerialDescriptor descriptor = DerivativeSerializer.descriptor;
    CompositeDecoder input = decoder.beginStructure(descriptor);
    // Bit n of seen is set when element n has been read; an object with only filename and sha256
    // ends with seen = 6.
    int seen = 0;
    // Elements that never appear keep these placeholders, 0 and null, and Derivative's constructor
    // receives them together with seen.
    int payloadVersion = 0;
    String id = null;
    String filename = null;
    String sha256 = null;
    String renderedAt = null;
    String reason = null;
    String signatureBase64 = null;
    boolean reading = true;
    while (reading) {
      int index = input.decodeElementIndex(descriptor);
      switch (index) {
        // -1 is CompositeDecoder.DECODE_DONE, meaning there are no more elements in this
        // structure.
        case -1:
          reading = false;
          continue;
        case 0:
          // A key read twice keeps its last value, and its bit is simply set again.
          id = input.decodeStringElement(descriptor, 0);
          seen |= 1;
          continue;
        case 1:
          filename = input.decodeStringElement(descriptor, 1);
          seen |= 2;
          continue;
        case 2:
          sha256 = input.decodeStringElement(descriptor, 2);
          seen |= 4;
          continue;
        case 3:
          renderedAt = input.decodeStringElement(descriptor, 3);
          seen |= 8;
          continue;
        case 4:
          reason = input.decodeStringElement(descriptor, 4);
          seen |= 16;
          continue;
        case 5:
          signatureBase64 = input.decodeStringElement(descriptor, 5);
          seen |= 32;
          continue;
        case 6:
          payloadVersion = input.decodeIntElement(descriptor, 6);
          seen |= 64;
          continue;
        default:
          // Any index outside 0 to 6 stops decoding with UnknownFieldException.
          throw new UnknownFieldException(index);
      }
    }
    // The structure opened by beginStructure is closed before the value is built.
    input.endStructure(descriptor);
    return new Derivative(
        seen, id, filename, sha256, renderedAt, reason, signatureBase64, payloadVersion);
  }

  @Override
  public KSerializer[] childSerializers() {
    // Six StringSerializers for indices 0 to 5 and an IntSerializer for payloadVersion at index 6,
    // matching the descriptor.
    KSerializer[] serializers = new KSerializer[7];
    StringSerializer stringSerializer = StringSerializer.INSTANCE;
    for (int i = 0; i < 6; i++) {
      serializers[i] = stringSerializer;
    }
    serializers[6] = IntSerializer.INSTANCE;
    return serializers;
  }
}
