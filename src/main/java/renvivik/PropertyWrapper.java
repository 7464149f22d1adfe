package renvivik;

public abstract class PropertyWrapper extends h1.g_2 {

	public PropertyWrapper(EmptyUnwrapper src) { super(src); }

	/**
	 * Concrete subclass that adds nothing beyond the constructor.
	 */
	public static final class Impl extends PropertyWrapper 
	{
	    public Impl(EmptyUnwrapper src) { super(src); }
	    
	}
}
