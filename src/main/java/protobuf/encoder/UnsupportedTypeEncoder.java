package protobuf.encoder;

import encoders.EncodingException;
import encoders.ObjectEncoder;
import text.StringBuilders;

/** Throws a {@link EncodingException} when used. */
public final class UnsupportedTypeEncoder implements ObjectEncoder {

  public static final UnsupportedTypeEncoder INSTANCE = new UnsupportedTypeEncoder();

  @Override
  public void encode(Object value, Object ctx) {
    throw new EncodingException(StringBuilders.of("Couldn't find encoder for type ")
        .append(value.getClass().getCanonicalName()).toString());
  }
}
