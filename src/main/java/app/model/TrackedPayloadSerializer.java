/*
 * Serializes TrackedPayload like any map payload, except for the entry whose key is the empty
 * string. That entry is written as a single string or a string array built from its value.
 */
package app.model;

import com.fasterxml.jackson.core.JsonGenerator;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class TrackedPayloadSerializer extends MapSerializer<TrackedPayload> {
    public TrackedPayloadSerializer() {
        super(TrackedPayload.class);
    }

    @Override
    public final void writeEntry(JsonGenerator jsonGenerator, Map.Entry entry) throws IOException {
        if ("".equals(entry.getKey())) {
            Object value = entry.getValue();
            // A plain String value is written as is.
            if (value instanceof String) {
                jsonGenerator.writeFieldName((String) entry.getKey());
                jsonGenerator.writeString((String) entry.getValue());
                return;
            }
            List arrayList = new ArrayList();
            // A String[] is used as a fixed-size list view. A List contributes only its String
            // items, so ["x", 3] leaves just "x" and is then written unwrapped.
            if (entry.getValue() instanceof String[]) {
                arrayList = Arrays.asList((String[]) entry.getValue());
            } else if (entry.getValue() instanceof List) {
                for (Object item : (List) entry.getValue()) {
                    if (item instanceof String) {
                        arrayList.add(item);
                    }
                }
            }
            // a single value is written unwrapped, several as an array
            if (arrayList.size() == 1) {
                jsonGenerator.writeFieldName((String) entry.getKey());
                jsonGenerator.writeString((String) arrayList.get(0));
                return;
            } else if (arrayList.size() > 1) {
                jsonGenerator.writeFieldName((String) entry.getKey());
                jsonGenerator.writeStartArray();
                Iterator it = arrayList.iterator();
                while (it.hasNext()) {
                    jsonGenerator.writeString((String) it.next());
                }
                jsonGenerator.writeEndArray();
                return;
            } else {
                // When no strings remain, including for values of any other type, the entry is
                // dropped and not even its field name is written.
                return;
            }
        }
        // All other keys use the default MapSerializer handling.
        super.writeEntry(jsonGenerator, entry);
    }
}
