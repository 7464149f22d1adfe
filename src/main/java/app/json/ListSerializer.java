/*
 * Writes java.util.List values as JSON arrays, reading elements by index. serialize decides
 * whether a one-element list loses its brackets and then calls serializeContents.
 * serializeContents uses a fixed element serializer when one was resolved; otherwise it looks one
 * up per runtime class through a cached map. The copy constructor and withResolved produce new
 * instances carrying per-property settings instead of changing this one.
 */
package app.json;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.BeanProperty;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.annotation.JacksonStdImpl;
import com.fasterxml.jackson.databind.jsontype.TypeSerializer;
import com.fasterxml.jackson.databind.ser.ContainerSerializer;
import com.fasterxml.jackson.databind.ser.impl.PropertySerializerMap;
import com.fasterxml.jackson.databind.ser.std.AsArraySerializerBase;

import java.io.IOException;
import java.util.List;

@JacksonStdImpl
public final class ListSerializer extends AsArraySerializerBase {


    /**
     * Root form: element type, static-typing flag, optional element type serializer and optional
     * fixed element serializer, with List as the handled type.
     */
    public ListSerializer(JavaType elementType,
            boolean staticTyping,
            TypeSerializer vts,
            JsonSerializer<Object> valueSerializer) {
      super(List.class, elementType, staticTyping, vts, valueSerializer);
    }

    /**
     * Copy form used when settings are resolved for a property, including the per-property
     * single-element unwrap choice.
     */
    public ListSerializer(ListSerializer src,
            BeanProperty property,
            TypeSerializer vts,
            JsonSerializer<?> valueSerializer,
            Boolean unwrapSingle) {
      super(src, property, vts, valueSerializer, unwrapSingle);
    }

    /**
     * Keeps every setting except the value type serializer.
     */
    @Override
    public final ContainerSerializer<?> _withValueTypeSerializer(TypeSerializer vts) {
        return new ListSerializer(this, this._property, vts, this._elementSerializer, this._unwrapSingle);
    }

    /**
     * Builds a fresh instance rather than mutating this one, because a serializer may be shared
     * between properties with different settings.
     */
    @Override
    public final AsArraySerializerBase withResolved(BeanProperty property,
            TypeSerializer vts, JsonSerializer elementSerializer, Boolean unwrapSingle) {
        return new ListSerializer(this, property, vts, elementSerializer, unwrapSingle);
    }

    /**
     * Lets inclusion rules treat an empty list as empty.
     */
    @Override
    public final boolean isEmpty(SerializerProvider serializers,
            Object value) {
        return ((List) value).isEmpty();
    }

    /**
     * Reports whether the list has exactly one element, the case that single-element unwrapping is
     * about.
     */
    @Override
    public final boolean hasSingleElement(Object value) {
        return ((List) value).size() == 1;
    }

    @Override
    public final void serialize(Object obj, JsonGenerator jsonGenerator, SerializerProvider serializers) throws IOException {
        List<?> list = (List) obj;

        if ((list.size() == 1)) {
            final Boolean unwrap = this._unwrapSingle;
            // _unwrapSingle overrides the global feature: TRUE unwraps, FALSE never does, and null
            // falls back to WRITE_SINGLE_ELEM_ARRAYS_UNWRAPPED. When unwrapping, a list holding
            // only "x" is written as "x" rather than ["x"].
            if (((unwrap == null)
                    && serializers.isEnabled(SerializationFeature.WRITE_SINGLE_ELEM_ARRAYS_UNWRAPPED))
                    || (unwrap == Boolean.TRUE)) {
                serializeContents(list, jsonGenerator, serializers);
                return;
            }
        }
        // An empty list also reaches here and comes out as [].
        jsonGenerator.writeStartArray(list);
        serializeContents(list, jsonGenerator, serializers);
        jsonGenerator.writeEndArray();
    }

    /**
     * Untyped entry point from the base class; it casts and forwards to the List overload.
     */
    @Override
    public final void serializeContents(Object obj, JsonGenerator jsonGenerator, SerializerProvider serializers) throws IOException {
        serializeContents((List) obj, jsonGenerator, serializers);
    }

    /**
     * Nulls always go through the provider's null serializer. When a type serializer is set, it
     * adds type ids to each non-null element.
     */
    public final void serializeContents(List<?> list,
            JsonGenerator jsonGenerator, SerializerProvider serializers) throws IOException
    {
        final JsonSerializer<Object> prop = this._elementSerializer;
        final TypeSerializer typeSer = this._valueTypeSerializer;
        final int len = list.size();
        // There is nothing to write for an empty list, and the do-while loops below assume at
        // least one element.
        if (len == 0) {
            return;
        }
        // i is shared with the catch blocks so a failure reports the element's index, for example
        // 2 for the third element.
        int i = 0;
        // A resolved fixed serializer is used for every element, which skips the per-class lookup
        // below.
        if (prop != null) {
            try {
                do {
                    Object elem = list.get(i);
                    if (elem == null) {
                        serializers.defaultSerializeNull(jsonGenerator);
                    } else {
                        if (typeSer == null) {
                            prop.serialize(elem, jsonGenerator, serializers);
                        } else {
                            prop.serializeWithType(elem, jsonGenerator, serializers, typeSer);
                        }
                    }
                    ++i;
                } while (i < len);
            } catch (Exception e) {
                // wrapAndThrow always throws, adding the list and the index to the error path. The
                // throw null only ends the branch.
                wrapAndThrow(serializers, e, list, i);
                throw null;
            }
            return;
        }
        try {
            // The map is held locally because a lookup miss replaces it with an extended copy.
            PropertySerializerMap cache = this._dynamicSerializers;
            do {
                Object elem = list.get(i);
                if (elem == null) {
                    serializers.defaultSerializeNull(jsonGenerator);
                } else {
                    // Minor optimization to avoid most lookups:
                    JsonSerializer<Object> serializer = cache.serializerFor(elem.getClass());
                    // A miss resolves a serializer for the runtime class. For a generic element
                    // type such as Map<String, Integer> holding a HashMap, the type is specialized
                    // so its type parameters are kept.
                    if (serializer == null) {
                        // nope, need to go via cache
                        serializer = this._elementType.hasGenericTypes()
                                ? _findAndAddDynamic(cache, serializers.constructSpecializedType(this._elementType, elem.getClass()), serializers)
                                : _findAndAddDynamic(cache, elem.getClass(), serializers);
                        // _findAndAddDynamic stores the extended map in _dynamicSerializers, so
                        // the local reference is refreshed to see the new entry for later
                        // elements.
                        cache = this._dynamicSerializers;
                    }
                    if (typeSer == null) {
                        serializer.serialize(elem, jsonGenerator, serializers);
                    } else {
                        serializer.serializeWithType(elem, jsonGenerator, serializers, typeSer);
                    }
                }
                ++i;
            } while (i < len);
        } catch (Exception e) {
            // Same wrapping as above, so errors in the dynamic path also carry the element index.
            wrapAndThrow(serializers, e, list, i);
            throw null;
        }
    }
}
