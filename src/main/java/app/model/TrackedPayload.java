/*
 * Concrete map payload handled by TrackedPayloadSerializer's special entry rule.
 */
package app.model;

import java.util.LinkedHashMap;

public final class TrackedPayload extends MapPayload {
    public TrackedPayload(LinkedHashMap values) {
        super(values);
    }
}
