/*
 * Property writer that exposes its wrapped property only in certain views. It is written when no
 * view is active, or when the active view is assignable to any of the listed types. Serializer
 * assignment and renaming are forwarded to the wrapped writer so the wrapper stays in step with
 * it.
 */
package app.json;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.ser.BeanPropertyWriter;
import com.fasterxml.jackson.databind.util.NameTransformer;

public final class MultiTypeProperty extends BeanPropertyWriter {
    public final BeanPropertyWriter delegate;
    /**
     * The listed view classes. With an active view and an empty array, the property is never
     * shown.
     */
    public final Class<?>[] types;

    public MultiTypeProperty(BeanPropertyWriter delegate, Class<?>[] types) {
        super(delegate);
        this.delegate = delegate;
        this.types = types;
    }

    /**
     * The delegate does the writing, so the serializer has to be set on the delegate rather than
     * on this wrapper.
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
     * Renames the delegate and rewraps it, keeping the same view types.
     */
    @Override
    public final BeanPropertyWriter rename(NameTransformer transformer) {
        return new MultiTypeProperty(this.delegate.rename(transformer), this.types);
    }

    @Override
    public final void serializeAsElement(Object obj, JsonGenerator jsonGenerator, SerializerProvider provider) throws Exception {
        Class<?> activeView = provider.getActiveView();
        boolean included = true;
        // without an active view every property is written
        if (activeView != null) {
            included = false;
            for (Class<?> type : this.types) {
                // A listed type matches when the view is that class or a subclass of it. For
                // example, types {Base.class} match a view Child that extends Base.
                if (type.isAssignableFrom(activeView)) {
                    included = true;
                    break;
                }
            }
        }
        if (included) {
            delegate.serializeAsElement(obj, jsonGenerator, provider);
            return;
        }
        // When excluded in array form, a placeholder is still written so later values keep their
        // positions.
        delegate.serializeAsPlaceholder(obj, jsonGenerator, provider);
    }

    @Override
    public final void serializeAsField(Object obj, JsonGenerator jsonGenerator, SerializerProvider provider) throws Exception {
        Class<?> activeView = provider.getActiveView();
        boolean included = true;
        if (activeView != null) {
            included = false;
            for (Class<?> type : this.types) {
                if (type.isAssignableFrom(activeView)) {
                    included = true;
                    break;
                }
            }
        }
        if (included) {
            delegate.serializeAsField(obj, jsonGenerator, provider);
            return;
        }
        // When excluded as a field, nothing is written. These calls only dereference the two
        // references.
        delegate.getClass();
        jsonGenerator.getClass();
    }
}
