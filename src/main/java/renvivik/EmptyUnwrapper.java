package renvivik;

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
}
