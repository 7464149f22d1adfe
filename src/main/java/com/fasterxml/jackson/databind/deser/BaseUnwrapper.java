/*
 * An abstract, Serializable Jackson bean deserializer factory. Its constructor passes the given
 * DeserializerFactoryConfig unchanged to BeanDeserializerFactory.
 */
package com.fasterxml.jackson.databind.deser;

import com.fasterxml.jackson.databind.PropertyName;
import com.fasterxml.jackson.databind.cfg.DeserializerFactoryConfig;

import java.io.Serializable;

public abstract class BaseUnwrapper 
	extends BeanDeserializerFactory implements Serializable
{
    static {
        new PropertyName("@JsonUnwrapped", null);
    }

    /**
     * config holds the factory's added deserializers, modifiers and resolvers.
     */
    public BaseUnwrapper(DeserializerFactoryConfig config) { super(config); }
}
