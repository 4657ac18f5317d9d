package app.core;

import java.util.concurrent.ConcurrentHashMap;

public final class ComponentHolder
{
	public final int kind;
	public final Backend store;
	/** The update component built once per process (see AppUpdateActivity), under the class lock. */
	public static UpdateComponent instance;
	/** Module that supplies the application context to the providers. */
	public ContextModule contextModule;

	/**
	 * Kind 1 selects a PlainBackend store; every other kind, including 0 or negative values,
	 * selects ModeBackend(13).
	 */
	public ComponentHolder(int kind)
	{
		this.kind = kind;
		switch (kind)
		{
			case 1 :
			{
				this.store = new PlainBackend();
				new ConcurrentHashMap();
				new ThreadLocal();
				new Marker() { };
				break;
			}
			default :
			{
				this.store = new ModeBackend(13);
				new ConcurrentHashMap();
				break;
			}
		}
	}
}
