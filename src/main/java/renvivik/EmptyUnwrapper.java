package renvivik;

import g1.h_2;

public final class EmptyUnwrapper extends BaseUnwrapper
{
    /**
     * Shared instance. All h_2 arguments are null, and BaseUnwrapper ignores config anyway.
     */
    public static final EmptyUnwrapper EMPTY = new EmptyUnwrapper(new h_2(null, null, null, null, null));
    public EmptyUnwrapper(h_2 config)
    {
        super(config);
    }
}
