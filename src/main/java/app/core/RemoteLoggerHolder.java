/*
 * Loads a remote logging service from a dynamically loaded module and wraps it, falling back to a
 * local stub when the lookup or the initialisation fails. The module is loaded and the logger
 * binder instantiated. A same-process interface is preferred over a binder proxy, and the result
 * is initialised with the context and the given string.
 */
package app.core;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public final class RemoteLoggerHolder
{
	public final RemoteService remoteLogger;
	public final boolean available;

	public RemoteLoggerHolder(RemoteService remoteImpl)
	{
		this.remoteLogger = remoteImpl;
		this.available = true;
	}

	public static RemoteLoggerHolder loadRemoteLogger(Context context, String s)
	{
		Exception failure;
		lookup:
		{
			DynamiteLoader loader;
			try
			{
				// A failure to load the module is wrapped in DynamiteLoadException, while one from
				// instantiating is kept as is. Both skip initialisation and end with the stub.
				loader = DynamiteLoader.load(context, DynamiteLoader.DEFAULT_POLICY, "com.google.android.gms.ads.dynamite");
			}
			catch (Exception ex)
			{
				failure = new DynamiteLoadException(ex);
				break lookup;
			}
			RemoteService remoteImpl;
			try
			{
				IBinder binder = loader.instantiate("com.google.android.gms.gass.internal.clearcut.GassDynamiteClearcutLogger");
				// A null binder leaves remoteImpl null, so initialize below throws
				// NullPointerException and the caller gets the stub.
				if (binder == null)
					remoteImpl = null;
				else
				{
					IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.gass.internal.clearcut.IGassClearcut");
					// queryLocalInterface returns the service object itself when it lives in this
					// process; otherwise calls go through a proxy over the binder.
					if (queryLocalInterface instanceof RemoteService)
						remoteImpl = (RemoteService)queryLocalInterface;
					else
						remoteImpl = new RemoteServiceProxy(binder, "com.google.android.gms.gass.internal.clearcut.IGassClearcut", 5);
				}
			}
			catch (Exception ex)
			{
				failure = ex;
				break lookup;
			}
			try
			{
				remoteImpl.initialize(new ParcelableBytes(context), s);
				return new RemoteLoggerHolder(remoteImpl);
			}
			catch (Exception e)
			{
				// Only these failures fall back to the stub; anything else propagates
				if (e instanceof DynamiteLoadException || e instanceof RemoteException || e instanceof NullPointerException || e instanceof SecurityException)
					return new RemoteLoggerHolder(new GassClearcutStub());
				throw e;
			}
		}
		// A failed lookup is wrapped before falling back to the stub
		new DynamiteLoadException(failure);
		return new RemoteLoggerHolder(new GassClearcutStub());
	}
}
