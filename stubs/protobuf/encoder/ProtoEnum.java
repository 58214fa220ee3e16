package protobuf.encoder;

/** Stands in for the protobuf encoder library's ProtoEnum: an enum written by its own number, not its ordinal. */
public interface ProtoEnum {
    int getNumber();
}
