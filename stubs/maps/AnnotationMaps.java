package maps;

import java.util.HashMap;

/** Stands in for the encoders library's option-map helper: a new map holding one option. */
public final class AnnotationMaps {
    private AnnotationMaps() {
    }

    public static HashMap<Class<?>, Object> of(Class<?> type, Object option) {
        HashMap<Class<?>, Object> map = new HashMap<>();
        map.put(type, option);
        return map;
    }
}
