package app.model;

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
    public final void writeEntry(z0.f_2 jsonGenerator, Map.Entry entry) throws IOException {
        if ("".equals(entry.getKey())) {
            Object value = entry.getValue();
            if (value instanceof String) {
                jsonGenerator.H((String) entry.getKey());
                jsonGenerator.j0((String) entry.getValue());
                return;
            }
            List arrayList = new ArrayList();
            if (entry.getValue() instanceof String[]) {
                arrayList = Arrays.asList((String[]) entry.getValue());
            } else if (entry.getValue() instanceof List) {
                for (Object obj : (List) entry.getValue()) {
                    if (obj instanceof String) {
                        arrayList.add((String) obj);
                    }
                }
            }
            // a single value is written unwrapped, several as an array
            if (arrayList.size() == 1) {
                jsonGenerator.H((String) entry.getKey());
                jsonGenerator.j0((String) arrayList.get(0));
                return;
            } else if (arrayList.size() > 1) {
                jsonGenerator.H((String) entry.getKey());
                jsonGenerator.d0();
                Iterator it = arrayList.iterator();
                while (it.hasNext()) {
                    jsonGenerator.j0((String) it.next());
                }
                jsonGenerator.D();
                return;
            } else {
                return;
            }
        }
        super.writeEntry(jsonGenerator, entry);
    }
}
