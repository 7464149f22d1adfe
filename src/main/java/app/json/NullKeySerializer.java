/*
 * Serializer for null map keys that fails with a mapping problem instead of writing anything.
 */
package app.json;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.ser.std.StdSerializer;

import java.io.IOException;

public final class NullKeySerializer extends StdSerializer<Object> {
    public final String message;

    public NullKeySerializer() {
        super(Object.class);
        this.message = "Null key for a Map not allowed in JSON (use a converting NullKeySerializer?)";
    }

    @Override
    public final void serialize(Object value,
            JsonGenerator jsonGenerator,
            SerializerProvider provider) throws IOException {
        // reportMappingProblem always throws, so the following throw null is never reached.
        provider.reportMappingProblem(this.message, new Object[0]);
        throw null;
    }
}
