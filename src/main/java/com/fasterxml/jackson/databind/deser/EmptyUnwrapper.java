package com.fasterxml.jackson.databind.deser;

import com.fasterxml.jackson.databind.cfg.DeserializerFactoryConfig;

public final class EmptyUnwrapper extends BaseUnwrapper
{
    /**
     * Shared instance, over a config with no added deserializers, modifiers or resolvers.
     */
    public static final EmptyUnwrapper EMPTY = new EmptyUnwrapper(new DeserializerFactoryConfig());
    public EmptyUnwrapper(DeserializerFactoryConfig config)
    {
        super(config);
    }

    /**
     * A copy over another config: Jackson asks for one as a module adds deserializers, modifiers
     * or resolvers.
     */
    @Override
    public DeserializerFactory withConfig(DeserializerFactoryConfig config)
    {
        return new EmptyUnwrapper(config);
    }
}
