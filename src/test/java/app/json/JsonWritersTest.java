/*
 * Exercises three Jackson extensions, each with its own mapper so features and modules stay within
 * one test. ListSerializer writes a one-element list as a bare value only while
 * WRITE_SINGLE_ELEM_ARRAYS_UNWRAPPED is on. TypeFilteredProperty and MultiTypeProperty keep a
 * property when no view is active or the active view is assignable to one of their classes. A
 * mapper built around PropertyWrapper.Impl still reads plain JSON and finds a module's
 * deserializer.
 */
package app.json;

import static org.junit.Assert.assertEquals;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.BeanDescription;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationConfig;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.fasterxml.jackson.databind.deser.EmptyUnwrapper;
import com.fasterxml.jackson.databind.deser.PropertyWrapper;
import com.fasterxml.jackson.databind.deser.std.StdDeserializer;
import com.fasterxml.jackson.databind.module.SimpleModule;
import com.fasterxml.jackson.databind.ser.BeanPropertyWriter;
import com.fasterxml.jackson.databind.ser.BeanSerializerModifier;
import com.fasterxml.jackson.databind.type.TypeFactory;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class JsonWritersTest {
    /**
     * Admin extends Internal, so a writer bound to Internal is also written in the Admin view.
     */
    interface Public {}
    interface Internal {}
    interface Admin extends Internal {}

    public static class Bean {
        public String name = "n";
        public int secret = 7;
        public int shared = 3;
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aSingleElementListIsUnwrappedOnlyWhenAsked() throws Exception {
        // The element type is Object, so each element is written by its runtime type: a String, a
        // null and an Integer below.
        ObjectMapper mapper = new ObjectMapper().registerModule(new SimpleModule().addSerializer(List.class,
                new ListSerializer(TypeFactory.defaultInstance().constructType(Object.class), false, null, null)));
        assertEquals("[\"a\"]", mapper.writeValueAsString(new ArrayList<>(Collections.singletonList("a"))));
        // The feature is switched on for the same mapper between writes, and the next write
        // already unwraps.
        mapper.enable(SerializationFeature.WRITE_SINGLE_ELEM_ARRAYS_UNWRAPPED);
        assertEquals("\"a\"", mapper.writeValueAsString(new ArrayList<>(Collections.singletonList("a"))));
        // Unwrapping applies to exactly one element: a three-element list stays an array and keeps
        // its null in place.
        assertEquals("[\"a\",null,2]", mapper.writeValueAsString(new ArrayList<>(Arrays.asList("a", null, 2))));
    }

    @Test
    public void propertiesOfOtherViewsAreLeftOut() throws Exception {
        ObjectMapper mapper = new ObjectMapper().registerModule(new SimpleModule().setSerializerModifier(new BeanSerializerModifier() {
            @Override
            public List<BeanPropertyWriter> changeProperties(SerializationConfig config, BeanDescription description, List<BeanPropertyWriter> writers) {
                List<BeanPropertyWriter> filtered = new ArrayList<>();
                for (BeanPropertyWriter writer : writers) {
                    // Writers are matched by property name; name passes through unwrapped and so
                    // appears in every view.
                    if (writer.getName().equals("secret")) {
                        filtered.add(new TypeFilteredProperty(writer, Internal.class));
                    } else if (writer.getName().equals("shared")) {
                        filtered.add(new MultiTypeProperty(writer, new Class<?>[]{Public.class, Internal.class}));
                    } else {
                        filtered.add(writer);
                    }
                }
                return filtered;
            }
        }));
        // With no active view, every property is written whatever its view classes.
        assertEquals("{\"name\":\"n\",\"secret\":7,\"shared\":3}", mapper.writeValueAsString(new Bean()));
        // Admin is a subtype of Internal, so both secret and shared stay.
        assertEquals("{\"name\":\"n\",\"secret\":7,\"shared\":3}", mapper.writerWithView(Admin.class).writeValueAsString(new Bean()));
        // Public matches only shared's classes, so secret is left out.
        assertEquals("{\"name\":\"n\",\"shared\":3}", mapper.writerWithView(Public.class).writeValueAsString(new Bean()));
        // String is assignable to none of the view classes, leaving only the unfiltered name.
        assertEquals("{\"name\":\"n\"}", mapper.writerWithView(String.class).writeValueAsString(new Bean()));
    }

    @Test
    public void theEmptyFactoryTakesAModuleAndReadsThroughItsContext() throws Exception {
        // The module's deserializer must still be found through this mapper built around
        // PropertyWrapper.Impl with EmptyUnwrapper.EMPTY.
        ObjectMapper mapper = new ObjectMapper(null, null, new PropertyWrapper.Impl(EmptyUnwrapper.EMPTY))
                .registerModule(new SimpleModule().addDeserializer(Bean.class, new StdDeserializer<Bean>(Bean.class) {
                    @Override
                    public Bean deserialize(JsonParser parser, DeserializationContext context) throws IOException {
                        Bean bean = new Bean();
                        // Reads the current token's text, so the JSON string "named" becomes the
                        // name; the other fields keep their defaults.
                        bean.name = parser.getText();
                        return bean;
                    }
                }));
        // Untyped reading gives a Map whose array value is a List of Integers, equal to
        // Arrays.asList(1, 2).
        Map<?, ?> read = mapper.readValue("{\"a\":[1,2]}", Map.class);
        assertEquals(Arrays.asList(1, 2), read.get("a"));
        assertEquals("named", mapper.readValue("\"named\"", Bean.class).name);
    }
}
