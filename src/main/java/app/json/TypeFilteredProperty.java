/*
 * Single-view form of view filtering. It wraps a property writer and writes it only when no view
 * is active or the active view is assignable to type. Serializer assignment and renaming are
 * forwarded to the wrapped writer.
 */
package app.json;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.ser.BeanPropertyWriter;
import com.fasterxml.jackson.databind.util.NameTransformer;

public final class TypeFilteredProperty extends BeanPropertyWriter {
    public final BeanPropertyWriter delegate;
    public final Class<?> type;

    public TypeFilteredProperty(BeanPropertyWriter delegate, Class<?> type) {
        super(delegate);
        this.delegate = delegate;
        this.type = type;
    }

    /**
     * The delegate does the writing, so the serializer is set there.
     */
    @Override
    public final void assignSerializer(JsonSerializer<Object> serializer) {
        this.delegate.assignSerializer(serializer);
    }

    @Override
    public final void assignNullSerializer(JsonSerializer<Object> serializer) {
        this.delegate.assignNullSerializer(serializer);
    }

    /**
     * Renames the delegate and rewraps it with the same type.
     */
    @Override
    public final BeanPropertyWriter rename(NameTransformer transformer) {
        return new TypeFilteredProperty(this.delegate.rename(transformer), this.type);
    }

    @Override
    public final void serializeAsElement(Object obj, JsonGenerator jsonGenerator, SerializerProvider provider) throws Exception {
        Class<?> activeView = provider.getActiveView();
        // With type Public and an active view Internal that extends Public, the property is
        // written. With an unrelated view it is not.
        if (activeView == null || this.type.isAssignableFrom(activeView)) {
            delegate.serializeAsElement(obj, jsonGenerator, provider);
        } else {
            // Array output keeps the slot by writing the delegate's placeholder value.
            delegate.serializeAsPlaceholder(obj, jsonGenerator, provider);
        }
    }

    @Override
    public final void serializeAsField(Object obj, JsonGenerator jsonGenerator, SerializerProvider provider) throws Exception {
        Class<?> activeView = provider.getActiveView();
        if (activeView == null || this.type.isAssignableFrom(activeView)) {
            delegate.serializeAsField(obj, jsonGenerator, provider);
        } else {
            // As a field the property is simply left out. These calls only dereference the
            // delegate and the generator.
            delegate.getClass();
            jsonGenerator.getClass();
        }
    }
}
