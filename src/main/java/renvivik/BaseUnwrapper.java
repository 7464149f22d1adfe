package renvivik;

import g1.h_2;

import h1.y_2;

import java.io.Serializable;

public abstract class BaseUnwrapper 
	extends Unwrapper implements Serializable
{
    static {
        // The created object is not kept.
        new y_2("@JsonUnwrapped", null);
    }

    /**
     * config is not used.
     */
    public BaseUnwrapper(h_2 config) {}
}
