package app.model;

import h1.d0_2;

import java.io.IOException;
import java.time.Instant;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

import w1.q0_2;

public class MapSerializer<T extends MapPayload> extends q0_2<T> {
    public MapSerializer(Class<T> handledType) {
        super(handledType);
    }

    public static void writeValue(z0.f_2 jsonGenerator, Object obj) throws IOException {
        // dates are written as epoch seconds
        if (obj instanceof Date) {
            jsonGenerator.T(((Date) obj).getTime() / 1000);
        } else if (obj instanceof Instant) {
            jsonGenerator.T(((Instant) obj).getEpochSecond());
        } else if (obj instanceof Map) {
            Map map = (Map) obj;
            jsonGenerator.g0();
            for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                jsonGenerator.H((String) entry.getKey());
                writeValue(jsonGenerator, entry.getValue());
            }
            jsonGenerator.G();
        } else if (obj instanceof List) {
            List list = (List) obj;
            jsonGenerator.d0();
            for (Object obj2 : list) {
                writeValue(jsonGenerator, obj2);
            }
            jsonGenerator.D();
        } else {
            jsonGenerator.writeObject(obj);
        }
    }

    @Override
    public final void f(z0.f_2 jsonGenerator, d0_2 provider, Object obj) throws IOException {
        MapPayload mapPayload = (MapPayload) obj;
        jsonGenerator.g0();
        for (Map.Entry<String, Object> entry : mapPayload.values.entrySet()) {
            writeEntry(jsonGenerator, entry);
        }
        jsonGenerator.G();
    }

    public void writeEntry(z0.f_2 jsonGenerator, Map.Entry entry) throws IOException {
        jsonGenerator.H((String) entry.getKey());
        writeValue(jsonGenerator, entry.getValue());
    }
}
