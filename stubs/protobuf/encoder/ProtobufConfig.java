package protobuf.encoder;

/** Stands in for the protobuf encoder library's field option: the field number (tag). */
public final class ProtobufConfig implements Protobuf {
    public final int tag;

    public ProtobufConfig(int tag) {
        this.tag = tag;
    }
}
