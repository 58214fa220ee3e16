/*
 * Lets a ValueEncoder write one value under the field that ProtobufDataEncoder.encodeValue sets
 * just before calling it; the data encoder owns a single instance and resets committed,
 * fieldDescriptor and skipDefault each time.
 */
package protobuf.encoder;

import encoders.EncodingException;
import encoders.FieldDescriptor;
import encoders.ValueEncoderContext;

import java.io.IOException;

/**
 * ValueContext is used to encode raw values within a {@link ProtobufDataEncoder}.
 *
 * <p>Only one value can be encoded using this context.
 */
public final class ValueContext implements ValueEncoderContext {
  public final ProtobufDataEncoder encoder;
  public boolean committed = false;
  public FieldDescriptor fieldDescriptor;
  public boolean skipDefault = false;

  public ValueContext(ProtobufDataEncoder encoder) {
    this.encoder = encoder;
  }

  /** {@inheritDoc} */
  @Override
  public ValueEncoderContext add(String value) throws IOException {
    if (committed) {
      throw new EncodingException("Cannot encode a second value in the ValueEncoderContext");
    }
    // Marked before writing, so even a failed write blocks a second add until the next reset.
    committed = true;
    encoder.encodeInternal(fieldDescriptor, value, skipDefault);
    return this;
  }

  /** {@inheritDoc} */
  @Override
  public ValueEncoderContext add(boolean value) throws IOException {
    if (committed) {
      throw new EncodingException("Cannot encode a second value in the ValueEncoderContext");
    }
    committed = true;
    // Booleans go out as varint 1 or 0; false is dropped when skipDefault is set.
    encoder.encodeInt32(fieldDescriptor, value ? 1 : 0, skipDefault);
    return this;
  }
}
