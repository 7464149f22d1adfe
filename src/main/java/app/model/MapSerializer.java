/*
 * Serializes a MapPayload as a JSON object, one field per entry in the map's iteration order.
 * serialize writes the braces and calls writeEntry for each entry, and subclasses may override
 * writeEntry. writeValue recursively turns nested maps and lists into objects and arrays, and
 * writes dates as whole epoch seconds.
 */
package app.model;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.ser.std.StdSerializer;

import java.io.IOException;
import java.time.Instant;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class MapSerializer<T extends MapPayload> extends StdSerializer<T> {
    public MapSerializer(Class<T> handledType) {
        super(handledType);
    }

    public static void writeValue(JsonGenerator jsonGenerator, Object obj) throws IOException {
        // dates are written as epoch seconds
        if (obj instanceof Date) {
            // Integer division drops the milliseconds, so 1500 ms becomes 1.
            jsonGenerator.writeNumber(((Date) obj).getTime() / 1000);
        } else if (obj instanceof Instant) {
            // getEpochSecond also drops any fraction of a second.
            jsonGenerator.writeNumber(((Instant) obj).getEpochSecond());
        } else if (obj instanceof Map) {
            Map map = (Map) obj;
            jsonGenerator.writeStartObject();
            for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                // Nested map keys must be Strings; any other key type fails this cast with
                // ClassCastException.
                jsonGenerator.writeFieldName((String) entry.getKey());
                writeValue(jsonGenerator, entry.getValue());
            }
            jsonGenerator.writeEndObject();
        } else if (obj instanceof List) {
            List list = (List) obj;
            jsonGenerator.writeStartArray();
            for (Object element : list) {
                // Each element goes back through writeValue, so dates and maps inside lists are
                // converted too.
                writeValue(jsonGenerator, element);
            }
            jsonGenerator.writeEndArray();
        } else {
            // Values not matched above go to writeObject unchanged.
            jsonGenerator.writeObject(obj);
        }
    }

    @Override
    public final void serialize(T payload, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
        jsonGenerator.writeStartObject();
        for (Map.Entry<String, Object> entry : payload.values.entrySet()) {
            writeEntry(jsonGenerator, entry);
        }
        jsonGenerator.writeEndObject();
    }

    /**
     * Default entry writer: the field name comes from the String key and the value goes through
     * writeValue. TrackedPayloadSerializer overrides this method.
     */
    public void writeEntry(JsonGenerator jsonGenerator, Map.Entry entry) throws IOException {
        jsonGenerator.writeFieldName((String) entry.getKey());
        writeValue(jsonGenerator, entry.getValue());
    }
}
