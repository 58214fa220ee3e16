package encoders;

import java.io.IOException;

/** Stands in for the encoders library's ValueEncoderContext: takes the one value an object is written as. */
public interface ValueEncoderContext {
    ValueEncoderContext add(String value) throws IOException;

    ValueEncoderContext add(boolean value) throws IOException;
}
