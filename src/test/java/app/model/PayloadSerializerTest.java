/*
 * Checks two Jackson serializers for payload maps. OrderedPayloadSerializer writes entries in map
 * order, turns Date and Instant into whole epoch seconds, and nests maps and lists.
 * TrackedPayloadSerializer treats the empty-string key specially.
 */
package app.model;

import static org.junit.Assert.assertEquals;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.module.SimpleModule;

import java.time.Instant;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;

import org.junit.Test;

public class PayloadSerializerTest {
    private final ObjectMapper mapper = new ObjectMapper().registerModule(new SimpleModule()
            .addSerializer(OrderedPayload.class, new OrderedPayloadSerializer())
            .addSerializer(TrackedPayload.class, new TrackedPayloadSerializer()));

    /**
     * Builds an insertion-ordered map from alternating arguments, with String keys at even
     * positions and values after them, so JSON field order is predictable.
     */
    private static LinkedHashMap<String, Object> map(Object... pairs) {
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put((String) pairs[i], pairs[i + 1]);
        }
        return map;
    }

    @Test
    public void datesBecomeEpochSecondsAndMapsAndListsNest() throws Exception {
        OrderedPayload payload = new OrderedPayload(map(
                "at", new Date(1_700_000_000_900L),
                "when", Instant.ofEpochSecond(42),
                "inner", map("n", 1, "on", true),
                "list", Arrays.asList("a", 2, Instant.ofEpochSecond(7))));
        // The Date's 900 ms are dropped, not rounded: 1_700_000_000_900 ms gives 1700000000
        // seconds. Instants inside lists are converted too.
        assertEquals("{\"at\":1700000000,\"when\":42,\"inner\":{\"n\":1,\"on\":true},\"list\":[\"a\",2,7]}",
                mapper.writeValueAsString(payload));
    }

    @Test
    public void trackedKeyIsOneStringSeveralAsAnArrayNoneLeftOut() throws Exception {
        // Under the empty key, a String is written as is, and a list gives only its string
        // element. An array of strings stays an array. A list with no string leaves the key out,
        // while other keys remain.
        assertEquals("{\"\":\"x\",\"k\":1}", mapper.writeValueAsString(new TrackedPayload(map("", "x", "k", 1))));
        assertEquals("{\"\":\"a\"}", mapper.writeValueAsString(new TrackedPayload(map("", Arrays.asList("a", 3)))));
        assertEquals("{\"\":[\"a\",\"b\"]}", mapper.writeValueAsString(new TrackedPayload(map("", new String[]{"a", "b"}))));
        assertEquals("{\"k\":2}", mapper.writeValueAsString(new TrackedPayload(map("", Arrays.asList(1, 2), "k", 2))));
    }
}
