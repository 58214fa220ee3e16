/*
 * Builder collects ObjectEncoders keyed by class, and build copies both maps, so later
 * registrations do not reach encoders already built. encode makes a fresh ProtobufDataEncoder per
 * call and hands it to the top-level object's encoder, whose fields are written straight to the
 * stream with no outer key or length.
 */
package protobuf.encoder;

import config.EncoderConfig;
import encoders.EncodingException;
import encoders.ObjectEncoder;
import encoders.ValueEncoder;

import java.io.IOException;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

/** ProtobufEncoder writes out serialized protobuf objects. */
public final class ProtobufEncoder {

  public final Map<Class<?>, ObjectEncoder<?>> objectEncoders;
  public final Map<Class<?>, ValueEncoder<?>> valueEncoders;
  public final ObjectEncoder<Object> fallbackEncoder;

  public ProtobufEncoder(
      Map<Class<?>, ObjectEncoder<?>> objectEncoders,
      Map<Class<?>, ValueEncoder<?>> valueEncoders,
      ObjectEncoder<Object> fallbackEncoder) {
    this.objectEncoders = objectEncoders;
    this.valueEncoders = valueEncoders;
    this.fallbackEncoder = fallbackEncoder;
  }

  /**
   * Encodes an objectToEncode into an output stream using protocol buffer serialization format.
   *
   * @param objectToEncode to serialize into the outputStream.
   * @param outputStream  to write serialized bytes to.
   */
  public void encode(Object objectToEncode, OutputStream outputStream) throws IOException {
    // A new data encoder per call keeps its swapped stream and value context to this call.
    ProtobufDataEncoder dataEncoder =
        new ProtobufDataEncoder(outputStream, objectEncoders, valueEncoders, fallbackEncoder);

    // A null object writes nothing and raises no error.
    if (objectToEncode != null) {
      // The top-level object needs an encoder for its exact class; the fallback is not consulted
      // here.
      ObjectEncoder<Object> encoder = (ObjectEncoder<Object>) objectEncoders.get(objectToEncode.getClass());
      if (encoder == null) {
        throw new EncodingException(new StringBuilder("No encoder for ")
            .append(objectToEncode.getClass()).toString());
      }
      encoder.encode(objectToEncode, dataEncoder);
    }
  }

  /** Builder for {@link ProtobufEncoder} */
  public static final class Builder implements EncoderConfig {
    public final HashMap<Class<?>, ObjectEncoder<?>> objectEncoders;

    public final HashMap<Class<?>, ValueEncoder<?>> valueEncoders;

    public UnsupportedTypeEncoder fallbackEncoder;

    public Builder() {
      this.objectEncoders = new HashMap<>();
      this.valueEncoders = new HashMap<>();
      // The default fallback throws, so unregistered nested types fail encoding.
      this.fallbackEncoder = UnsupportedTypeEncoder.INSTANCE;
    }

    @SuppressWarnings("unchecked")
    @Override
    public EncoderConfig registerEncoder(Class clazz, ObjectEncoder objectEncoder) {
      objectEncoders.put(clazz, objectEncoder);
      // Dropping any value encoder for the same class leaves the class handled one way only.
      valueEncoders.remove(clazz);
      return this;
    }

    /**
     * Builds the configured encoder.
     *
     * @return new encoder built from this builder.
     */
    public ProtobufEncoder build() {
      return new ProtobufEncoder(
          new HashMap<>(objectEncoders), new HashMap<>(valueEncoders), fallbackEncoder);
    }
  }
}
