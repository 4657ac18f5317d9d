/*
 * Abstract RemoteService base built on BinderStub, passing 0 to its constructor.
 */
package app.core;

public abstract class RemoteServiceStub extends BinderStub implements RemoteService
{
	public static final int DEFAULT_VALUE;

	static
	{
		DEFAULT_VALUE = 0;
	}

	protected RemoteServiceStub()
	{
		super(0);
	}
}
