/*
 * SealSerializer converts Seal to and from kotlinx.serialization structures using an eight-element
 * descriptor whose indices follow Seal's property order. serialize always writes the six required
 * properties. It writes the two optional ones only when they differ from their defaults or the
 * format asks for defaults. deserialize accepts elements in any order and records each one in a
 * bit mask. It then passes the mask to Seal's decoding constructor, which enforces the required
 * set and fills in defaults.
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
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class SealSerializer implements GeneratedSerializer {
  public static final SealSerializer INSTANCE = new SealSerializer();
  private static final SerialDescriptor descriptor;

  static {
    // Element order fixes the indices that serialize, deserialize and childSerializers use; the
    // true flag marks algorithm and signaturePayloadVersion as optional.
    PluginGeneratedSerialDescriptor pluginDescriptor =
        new PluginGeneratedSerialDescriptor("com.acmeapps.bearing.core.Seal", INSTANCE, 8);
    pluginDescriptor.addElement("algorithm", true);
    pluginDescriptor.addElement("imageSHA256", false);
    pluginDescriptor.addElement("signatureBase64", false);
    pluginDescriptor.addElement("publicKeyBase64", false);
    pluginDescriptor.addElement("sourceImageSHA256", false);
    pluginDescriptor.addElement("signaturePayloadVersion", true);
    pluginDescriptor.addElement("metadataSHA256", false);
    pluginDescriptor.addElement("hasStampedImage", false);
    descriptor = pluginDescriptor;
  }

  @Override
  public SerialDescriptor getDescriptor() {
    return descriptor;
  }

  @Override
  public void serialize(Encoder encoder, Object object) {
    Seal value = (Seal) object;
    Intrinsics.checkNotNullParameter(value, "value");
    SerialDescriptor descriptor = getDescriptor();
    CompositeEncoder output = encoder.beginStructure(descriptor);
    // Optional properties are written only when they differ from their defaults.
    if ((output.shouldEncodeElementDefault(descriptor, 0))
        || !Intrinsics.areEqual(value.algorithm, "ECDSA-P256-SHA256")) {
      output.encodeStringElement(descriptor, 0, value.algorithm);
    }

    output.encodeStringElement(descriptor, 1, value.imageSHA256);
    output.encodeStringElement(descriptor, 2, value.signatureBase64);
    output.encodeStringElement(descriptor, 3, value.publicKeyBase64);
    output.encodeStringElement(descriptor, 4, value.sourceImageSHA256);
    // Version 4 is the default both here and in Seal's decoding constructor, so an omitted version
    // decodes back to 4.
    if ((output.shouldEncodeElementDefault(descriptor, 5))
        || value.signaturePayloadVersion != 4) {
      output.encodeIntElement(descriptor, 5, value.signaturePayloadVersion);
    }

    output.encodeStringElement(descriptor, 6, value.metadataSHA256);
    output.encodeBooleanElement(descriptor, 7, value.hasStampedImage);
    output.endStructure(descriptor);
  }

  @Override
  public Object deserialize(Decoder decoder) {
    SerialDescriptor descriptor = SealSerializer.descriptor;
    CompositeDecoder input = decoder.beginStructure(descriptor);
    int seen = 0;
    int signaturePayloadVersion = 0;
    boolean hasStampedImage = false;
    String algorithm = null;
    String imageSHA256 = null;
    String signatureBase64 = null;
    String publicKeyBase64 = null;
    String sourceImageSHA256 = null;
    String metadataSHA256 = null;
    boolean reading = true;
    while (reading) {
      // -1 ends the loop; any index other than -1 or 0 to 7 raises UnknownFieldException.
      int index = input.decodeElementIndex(descriptor);
      switch (index) {
        case -1:
          reading = false;
          continue;
        case 0:
          algorithm = input.decodeStringElement(descriptor, 0);
          // Each index i sets bit 1 << i, so after the loop seen names exactly the properties that
          // were present. Locals for absent properties keep their initial null, 0 or false.
          seen |= 1;
          continue;
        case 1:
          imageSHA256 = input.decodeStringElement(descriptor, 1);
          seen |= 2;
          continue;
        case 2:
          signatureBase64 = input.decodeStringElement(descriptor, 2);
          seen |= 4;
          continue;
        case 3:
          publicKeyBase64 = input.decodeStringElement(descriptor, 3);
          seen |= 8;
          continue;
        case 4:
          sourceImageSHA256 = input.decodeStringElement(descriptor, 4);
          seen |= 16;
          continue;
        case 5:
          signaturePayloadVersion = input.decodeIntElement(descriptor, 5);
          seen |= 32;
          continue;
        case 6:
          metadataSHA256 = input.decodeStringElement(descriptor, 6);
          seen |= 64;
          continue;
        case 7:
          hasStampedImage = input.decodeBooleanElement(descriptor, 7);
          seen |= 128;
          continue;
        default:
          throw new UnknownFieldException(index);
      }
    }
    input.endStructure(descriptor);
    // The check for required bits happens in Seal's constructor, not in this loop.
    return new Seal(
        seen,
        algorithm,
        imageSHA256,
        signatureBase64,
        publicKeyBase64,
        sourceImageSHA256,
        signaturePayloadVersion,
        metadataSHA256,
        hasStampedImage);
  }

  @Override
  public KSerializer[] childSerializers() {
    // Slot i must hold the serializer for descriptor element i: strings everywhere except the Int
    // version at 5 and the Boolean flag at 7.
    KSerializer[] serializers = new KSerializer[8];
    StringSerializer stringSerializer = StringSerializer.INSTANCE;
    serializers[0] = stringSerializer;
    serializers[1] = stringSerializer;
    serializers[2] = stringSerializer;
    serializers[3] = stringSerializer;
    serializers[4] = stringSerializer;
    serializers[5] = IntSerializer.INSTANCE;
    serializers[6] = stringSerializer;
    serializers[7] = BooleanSerializer.INSTANCE;
    return serializers;
  }
}
