package encoders;

/** Stands in for the encoders library's ObjectEncoder: writes an object's fields into an ObjectEncoderContext. */
public interface ObjectEncoder<T> extends Encoder<T, ObjectEncoderContext> {
}
