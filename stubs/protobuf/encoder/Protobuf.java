package protobuf.encoder;

/**
 * Stands in for the protobuf encoder library's Protobuf field option: the key under which a
 * FieldDescriptor's properties hold the field's ProtobufConfig.
 */
public interface Protobuf {
}
