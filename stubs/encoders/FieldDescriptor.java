package encoders;

import java.util.Map;

/**
 * Stands in for the encoders library's FieldDescriptor: a field's options (its name is not kept), keyed by
 * option type (e.g. the protobuf config under Protobuf.class).
 */
public final class FieldDescriptor {
    public final Map<Class<?>, Object> properties;

    /** The third parameter is unused: callers pass null (the library's private-access marker). */
    public FieldDescriptor(String name, Map<Class<?>, Object> properties, Object unused) {
        this.properties = properties;
    }
}
