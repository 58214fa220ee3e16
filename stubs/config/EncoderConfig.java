package config;

import encoders.ObjectEncoder;

/** Stands in for the encoders library's EncoderConfig: where encoders are registered per type. */
public interface EncoderConfig {
    <U> EncoderConfig registerEncoder(Class<U> type, ObjectEncoder<? super U> encoder);
}
