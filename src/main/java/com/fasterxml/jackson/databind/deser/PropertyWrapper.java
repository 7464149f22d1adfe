/*
 * Reads JSON through Jackson's deserialization context, with its factory and deserializer cache
 * set at creation. Impl fills in the copy hooks that Jackson calls before each read and when the
 * factory or caches change. Each hook builds a new Impl from the current context, so that
 * context's settings carry into every copy.
 */
package com.fasterxml.jackson.databind.deser;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationConfig;
import com.fasterxml.jackson.databind.InjectableValues;
import com.fasterxml.jackson.databind.cfg.CacheProvider;

public abstract class PropertyWrapper extends DefaultDeserializationContext {

	/**
	 * Each root context built here gets its own new DeserializerCache, so two roots never share
	 * cached deserializers.
	 */
	public PropertyWrapper(EmptyUnwrapper src) { super(src, new DeserializerCache()); }

	/** Copies of src for one read, for a dummy read, with another factory or other caches. */
	protected PropertyWrapper(PropertyWrapper src, DeserializationConfig config, JsonParser p, InjectableValues values) { super(src, config, p, values); }
	protected PropertyWrapper(PropertyWrapper src, DeserializationConfig config) { super(src, config); }
	protected PropertyWrapper(PropertyWrapper src, DeserializerFactory factory) { super(src, factory); }
	protected PropertyWrapper(PropertyWrapper src, CacheProvider cacheProvider) { super(src, cacheProvider); }

	/**
	 * Concrete subclass: each copy it makes is an Impl again.
	 */
	public static final class Impl extends PropertyWrapper 
	{
	    public Impl(EmptyUnwrapper src) { super(src); }
	    private Impl(Impl src, DeserializationConfig config, JsonParser p, InjectableValues values) { super(src, config, p, values); }
	    private Impl(Impl src, DeserializationConfig config) { super(src, config); }
	    private Impl(Impl src, DeserializerFactory factory) { super(src, factory); }
	    private Impl(Impl src, CacheProvider cacheProvider) { super(src, cacheProvider); }

	    /**
	     * Called for each read: config, parser and injectable values belong to that one read.
	     */
	    @Override
	    public DefaultDeserializationContext createInstance(DeserializationConfig config, JsonParser p, InjectableValues values) { return new Impl(this, config, p, values); }

	    @Override
	    public DefaultDeserializationContext createDummyInstance(DeserializationConfig config) { return new Impl(this, config); }

	    @Override
	    public DefaultDeserializationContext with(DeserializerFactory factory) { return new Impl(this, factory); }

	    /**
	     * Swaps only the caches, which are built from cacheProvider.
	     */
	    @Override
	    public DefaultDeserializationContext withCaches(CacheProvider cacheProvider) { return new Impl(this, cacheProvider); }
	}
}
