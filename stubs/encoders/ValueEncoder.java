package encoders;

/** Stands in for the encoders library's ValueEncoder: writes an object as one plain value. */
public interface ValueEncoder<T> extends Encoder<T, ValueEncoderContext> {
}
