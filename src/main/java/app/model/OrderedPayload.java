/*
 * Concrete map payload that adds nothing to MapPayload's storage.
 */
package app.model;

import java.util.LinkedHashMap;

public final class OrderedPayload extends MapPayload {
    public OrderedPayload(LinkedHashMap values) {
        super(values);
    }
}
