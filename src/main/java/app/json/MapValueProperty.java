/*
 * Defines a virtual bean property whose value comes from a serializer-provider attribute under a
 * fixed key rather than from the bean itself.
 */
package app.json;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.cfg.MapperConfig;
import com.fasterxml.jackson.databind.introspect.AnnotatedClass;
import com.fasterxml.jackson.databind.introspect.BeanPropertyDefinition;
import com.fasterxml.jackson.databind.ser.VirtualBeanPropertyWriter;
import com.fasterxml.jackson.databind.util.Annotations;

public final class MapValueProperty extends VirtualBeanPropertyWriter {
    public final String key;

    public MapValueProperty(String key, BeanPropertyDefinition definition, Annotations annotations, JavaType type) {
        // Passes the definition's inclusion setting so the usual include rules apply to the
        // attribute value. The null arguments leave the serializer, type serializer and
        // serialization type unset.
        super(definition, annotations, type, null, null, null, definition.findInclusion());
        this.key = key;
    }

    /**
     * Ignores the bean. A key with no attribute set yields null.
     */
    @Override
    public final Object value(Object bean, JsonGenerator jsonGenerator, SerializerProvider provider) throws Exception {
        // The provider's per-call value for the key comes first, then its shared one.
        return provider.getAttribute(this.key);
    }

    /**
     * This writer is only built through its constructor; the framework's factory path throws
     * instead.
     */
    @Override
    public final VirtualBeanPropertyWriter withConfig(MapperConfig<?> config, AnnotatedClass declaringClass, BeanPropertyDefinition propDef, JavaType type) {
        throw new IllegalStateException("Should not be called on this type");
    }
}
