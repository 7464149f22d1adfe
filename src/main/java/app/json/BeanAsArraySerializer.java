/*
 * Writes a bean as a JSON array of its property values, in property order, instead of an object
 * with named fields. serialize picks the property array the same way serializeFields does, decides
 * whether brackets are needed, and then hands off to serializeFields. serializeWithType wraps the
 * same values in type-id markers. The with* factories either build another array serializer over
 * this one or defer to the wrapped delegate.
 */
package app.json;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.core.type.WritableTypeId;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.jsontype.TypeSerializer;
import com.fasterxml.jackson.databind.ser.BeanPropertyWriter;
import com.fasterxml.jackson.databind.ser.impl.ObjectIdWriter;
import com.fasterxml.jackson.databind.ser.std.BeanSerializerBase;
import com.fasterxml.jackson.databind.util.NameTransformer;

import java.io.IOException;
import java.util.Set;

public final class BeanAsArraySerializer extends BeanSerializerBase {
    /**
     * The serializer this one was built from. Object-id and unwrapping requests are forwarded to
     * it rather than handled here.
     */
    public final BeanSerializerBase delegate;

    /**
     * Copies the delegate's configuration while applying the by-name ignore and include sets.
     */
    public BeanAsArraySerializer(BeanSerializerBase delegate, Set<String> toIgnore, Set<String> toInclude) {
        super(delegate, toIgnore, toInclude);
        this.delegate = delegate;
    }

    /**
     * Used by withFilterId to carry the current object-id writer along with a new filter id.
     */
    public BeanAsArraySerializer(BeanSerializerBase delegate, ObjectIdWriter objectIdWriter, Object filterId) {
        super(delegate, objectIdWriter, filterId);
        this.delegate = delegate;
    }

    /**
     * Copies the delegate with no object-id writer, so serializeWithType takes the type-id path
     * for instances built this way.
     */
    public BeanAsArraySerializer(BeanSerializerBase delegate) {
        super(delegate, (ObjectIdWriter) null);
        this.delegate = delegate;
    }

    @Override
    public final void serialize(Object obj, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
        BeanPropertyWriter[] properties = this._filteredProps;
        // The filtered properties apply only when they exist and a view is active. If exactly one
        // property remains and WRITE_SINGLE_ELEM_ARRAYS_UNWRAPPED is on, the value is written
        // bare: a bean whose only property holds "a" gives "a" rather than ["a"]. With two
        // properties the output is still ["a", 1].
        if (!(((properties == null || provider.getActiveView() == null) ? _props : properties).length != 1) && provider.isEnabled(SerializationFeature.WRITE_SINGLE_ELEM_ARRAYS_UNWRAPPED)) {
            serializeFields(jsonGenerator, provider, obj);
            return;
        }
        // Passing obj lets the generator record it as the current value while the array is being
        // written.
        jsonGenerator.writeStartArray(obj);
        serializeFields(jsonGenerator, provider, obj);
        jsonGenerator.writeEndArray();
    }

    @Override
    public final void serializeWithType(Object obj, JsonGenerator jsonGenerator, SerializerProvider provider, TypeSerializer typeSerializer) throws IOException {
        // When object ids are configured, the base class's object-id path handles the whole
        // output.
        if (_objectIdWriter != null) {
            _serializeWithObjectId(obj, jsonGenerator, provider, typeSerializer);
            return;
        }
        // The type id is requested for an array shape so the wrapper matches the bracketed values.
        // No single-element unwrapping happens on this path.
        WritableTypeId typeId = _typeIdDef(typeSerializer, obj, JsonToken.START_ARRAY);
        typeSerializer.writeTypePrefix(jsonGenerator, typeId);
        jsonGenerator.setCurrentValue(obj);
        serializeFields(jsonGenerator, provider, obj);
        typeSerializer.writeTypeSuffix(jsonGenerator, typeId);
    }

    /**
     * Already array-shaped, so it returns itself.
     */
    @Override
    public final BeanSerializerBase asArraySerializer() {
        return this;
    }

    /**
     * Wraps this serializer, not the delegate, so the array output and the current object-id
     * writer survive the new filter id.
     */
    @Override
    public final BeanSerializerBase withFilterId(Object obj) {
        return new BeanAsArraySerializer(this, this._objectIdWriter, obj);
    }

    /**
     * Also wraps this serializer, so name filtering keeps the array form.
     */
    @Override
    public final BeanSerializerBase withByNameInclusion(Set toIgnore, Set toInclude) {
        return new BeanAsArraySerializer(this, toIgnore, toInclude);
    }

    /**
     * Defers to the delegate, so the result is whatever the delegate builds for object ids.
     */
    @Override
    public final BeanSerializerBase withObjectIdWriter(ObjectIdWriter objectIdWriter) {
        return this.delegate.withObjectIdWriter(objectIdWriter);
    }

    @Override
    public final BeanSerializerBase withProperties(BeanPropertyWriter[] properties, BeanPropertyWriter[] filteredProperties) {
        return this;
    }

    /**
     * Returns the delegate's unwrapping serializer, so unwrapped output takes the delegate's form
     * rather than an array.
     */
    @Override
    public final JsonSerializer<Object> unwrappingSerializer(NameTransformer transformer) {
        return this.delegate.unwrappingSerializer(transformer);
    }

    @Override
    public final String toString() {
        return "BeanAsArraySerializer for ".concat(this._handledType.getName());
    }

    /**
     * Writes each property as one array element. A null slot in the property array still emits a
     * JSON null, so later values keep their positions.
     */
    public final void serializeFields(JsonGenerator jsonGenerator, SerializerProvider provider, Object obj) throws IOException {
        BeanPropertyWriter[] properties = this._filteredProps;
        if (properties == null || provider.getActiveView() == null) {
            properties = this._props;
        }
        // index tracks the property being written so that a failure can name it in the error path.
        int index = 0;
        try {
            for (BeanPropertyWriter property : properties) {
                if (property == null) {
                    jsonGenerator.writeNull();
                } else {
                    property.serializeAsElement(obj, jsonGenerator, provider);
                }
                index++;
            }
        } catch (Exception e) {
            // wrapAndThrow always throws, adding this bean and the failing property's name to the
            // error path. The throw null only ends the branch.
            wrapAndThrow(provider, e, obj, properties[index].getName());
            throw null;
        } catch (StackOverflowError error) {
            // Deep or cyclic object graphs overflow the stack here. This turns the overflow into a
            // mapping exception that names the property being written.
            JsonMappingException mappingException = new JsonMappingException(jsonGenerator, "Infinite recursion (StackOverflowError)", error);
            JsonMappingException.Reference reference = new JsonMappingException.Reference(obj, properties[index].getName());
            mappingException.prependPath(reference);
            throw mappingException;
        }
    }
}
