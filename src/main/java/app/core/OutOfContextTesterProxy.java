/*
 * A client-side binder proxy that sends one out-of-context test call, a string plus two wrapped
 * objects, as transaction code 1.
 */
package app.core;

import android.os.IBinder;
import android.os.Parcel;

public final class OutOfContextTesterProxy extends BinderBase implements OutOfContextTester
{
	public OutOfContextTesterProxy(IBinder iBinder)
	{
		super(iBinder, "com.google.android.gms.ads.internal.client.IOutOfContextTester", 5);
	}

	@Override
	public final void runOutOfContextTest(String str, WrappedObject request, WrappedObject response)
	{
		// The arguments go in a fixed order: string, then request, then response.
		Parcel parcel = obtainParcel();
		parcel.writeString(str);
		ParcelHelper.writeInterface(parcel, request);
		ParcelHelper.writeInterface(parcel, response);
		transact(parcel, 1);
	}
}
