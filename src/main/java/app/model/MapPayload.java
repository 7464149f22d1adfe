/*
 * Holds a payload's string-keyed values. A null argument becomes an empty HashMap; otherwise the
 * passed map itself is kept.
 */
package app.model;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class MapPayload {
    public final Map<String, Object> values;

    public MapPayload(LinkedHashMap values) {
        this.values = values == null ? new HashMap<>(): values;
    }
}
