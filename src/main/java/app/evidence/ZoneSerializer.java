/*
 * Converts BearingPlace values to and from kotlinx.serialization structures with a five-element
 * descriptor: id, name, latitude, longitude and radius. serialize always writes the name and
 * coordinates, and writes id and radius only after a default test. deserialize gathers elements in
 * any order into a bit mask and passes the mask, with the values read, to BearingPlace's decoding
 * constructor.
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
import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

/**
 * Serializer for BearingPlace (a muted zone). id and radius are optional, while name, latitude and longitude are
 * required, with seen bits 2 | 4 | 8 = 14.
 */
public final class ZoneSerializer implements GeneratedSerializer {
  public static final ZoneSerializer INSTANCE = new ZoneSerializer();
  private static final SerialDescriptor descriptor;

  static {
    // Element order fixes the indices that serialize, deserialize and childSerializers use; id and
    // radius are flagged optional.
    PluginGeneratedSerialDescriptor pluginDescriptor =
        new PluginGeneratedSerialDescriptor("com.acmeapps.bearing.core.Zone", INSTANCE, 5);
    pluginDescriptor.addElement("id", true);
    pluginDescriptor.addElement("name", false);
    pluginDescriptor.addElement("latitude", false);
    pluginDescriptor.addElement("longitude", false);
    pluginDescriptor.addElement("radius", true);
    descriptor = pluginDescriptor;
  }

  @Override
  public SerialDescriptor getDescriptor() {
    return descriptor;
  }

  @Override
  public void serialize(Encoder encoder, Object object) {
    BearingPlace value = (BearingPlace) object;
    Intrinsics.checkNotNullParameter(value, "value");
    SerialDescriptor descriptor = getDescriptor();
    CompositeEncoder output = encoder.beginStructure(descriptor);
    // Optional properties are written only when they differ from their defaults.
    if ((output.shouldEncodeElementDefault(descriptor, 0))
        || !Intrinsics.areEqual(value.id, MetadataHelpers.randomUuid())) {
      output.encodeStringElement(descriptor, 0, value.id);
    }

    output.encodeStringElement(descriptor, 1, value.name);
    output.encodeDoubleElement(descriptor, 2, value.latitude);
    output.encodeDoubleElement(descriptor, 3, value.longitude);
    // Unless the format asks for defaults, a radius of exactly 150.0 is left out of the output.
    if ((output.shouldEncodeElementDefault(descriptor, 4))
            || Double.compare(value.radius, 150.0D) != 0) {
      output.encodeDoubleElement(descriptor, 4, value.radius);
    }

    output.endStructure(descriptor);
  }

  @Override
  public Object deserialize(Decoder decoder) {
    SerialDescriptor descriptor = ZoneSerializer.descriptor;
    CompositeDecoder input = decoder.beginStructure(descriptor);
    int seen = 0;
    String id = null;
    String name = null;
    double latitude = 0.0D;
    double longitude = 0.0D;
    double radius = 0.0D;
    boolean reading = true;
    while (reading) {
      // -1 ends the loop; any index outside 0 to 4 raises UnknownFieldException.
      int index = input.decodeElementIndex(descriptor);
      switch (index) {
        case -1:
          reading = false;
          continue;
        case 0:
          id = input.decodeStringElement(descriptor, 0);
          // Index i sets bit 1 << i. Example: input holding name, latitude, longitude and radius
          // gives seen = 2 + 4 + 8 + 16 = 30, and id stays null here.
          seen |= 1;
          continue;
        case 1:
          name = input.decodeStringElement(descriptor, 1);
          seen |= 2;
          continue;
        case 2:
          latitude = input.decodeDoubleElement(descriptor, 2);
          seen |= 4;
          continue;
        case 3:
          longitude = input.decodeDoubleElement(descriptor, 3);
          seen |= 8;
          continue;
        case 4:
          radius = input.decodeDoubleElement(descriptor, 4);
          seen |= 16;
          continue;
        default:
          throw new UnknownFieldException(index);
      }
    }

    input.endStructure(descriptor);
    // Properties that were not read reach the constructor as null or 0.0; the mask goes with them
    // so that read values can be told apart from untouched locals.
    return new BearingPlace(seen, id, name, latitude, longitude, radius);
  }

  @Override
  public KSerializer[] childSerializers() {
    KSerializer[] serializers = new KSerializer[5];
    // Slots 0 and 1 share the string serializer and slots 2 to 4 the double serializer, in
    // descriptor order.
    serializers[1] = serializers[0] = StringSerializer.INSTANCE;
    DoubleSerializer doubleSerializer = DoubleSerializer.INSTANCE;
    serializers[2] = doubleSerializer;
    serializers[3] = doubleSerializer;
    serializers[4] = doubleSerializer;
    return serializers;
  }
}
