/*
 * Abstract base that builds its superclass with null and defines a zero flag constant.
 */
package app.core;

public abstract class AbstractBaseFlags extends InterfaceStub implements ServiceInterface2 {
	public static final int FLAG_NONE = 0;
	
	protected AbstractBaseFlags() {
		super(null);
	}
}
