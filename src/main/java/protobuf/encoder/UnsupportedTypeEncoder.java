/*
 * Default fallback for ProtobufEncoder.Builder; encode always throws EncodingException naming the
 * value's canonical class name, so a null value would throw NullPointerException instead.
 */
package protobuf.encoder;

import encoders.EncodingException;
import encoders.ObjectEncoder;

/** Throws a {@link EncodingException} when used. */
public final class UnsupportedTypeEncoder implements ObjectEncoder {

  public static final UnsupportedTypeEncoder INSTANCE = new UnsupportedTypeEncoder();

  @Override
  public void encode(Object value, Object ctx) {
    throw new EncodingException(new StringBuilder("Couldn't find encoder for type ")
        .append(value.getClass().getCanonicalName()).toString());
  }
}
