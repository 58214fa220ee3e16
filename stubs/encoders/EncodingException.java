package encoders;

/** Stands in for the encoders library's EncodingException: an object that can't be encoded. */
public final class EncodingException extends RuntimeException {
    public EncodingException(String message) {
        super(message);
    }
}
