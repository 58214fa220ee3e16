package props;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** Stands in for the encoders library's property-map helper: a read-only copy of a field's options. */
public final class PropertyMaps {
    private PropertyMaps() {
    }

    public static Map<Class<?>, Object> of(Map<Class<?>, Object> options) {
        return Collections.unmodifiableMap(new HashMap<>(options));
    }
}
