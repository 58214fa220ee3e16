package encoders;

import java.io.IOException;

/**
 * Stands in for the encoders library's Encoder: writes one value of type T into a context of type
 * C. ObjectEncoder and ValueEncoder fix the context type.
 */
public interface Encoder<T, C> {
    void encode(T value, C context) throws IOException;
}
