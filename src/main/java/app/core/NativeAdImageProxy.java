/*
 * Proxies a remote image object over a binder, one transaction per getter, each sending a fresh
 * request parcel and reading the reply.
 */
package app.core;

import android.net.Uri;
import android.os.IBinder;
import android.os.Parcel;

public final class NativeAdImageProxy extends BinderBase implements NativeAdImageApi {
    public NativeAdImageProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.formats.client.INativeAdImage", 5);
    }

    @Override
    public final Uri getUri() {
        // Transaction codes 1 to 5 select drawable, URI, scale, width and height and must match
        // the remote side; each reply is recycled once read.
        Parcel parcel = transact(obtainRequest(), 2);
        Uri uri = (Uri) ParcelReader.readParcelable(parcel, Uri.CREATOR);
        parcel.recycle();
        return uri;
    }

    @Override
    public final RemoteServiceInterface2 getDrawable() {
        // The reply parcel goes to StringFormatter.readRemote, which returns the drawable handle.
        return StringFormatter.readRemote(transact(obtainRequest(), 1));
    }

    @Override
    public final double getScale() {
        Parcel parcel = transact(obtainRequest(), 3);
        double readDouble = parcel.readDouble();
        parcel.recycle();
        return readDouble;
    }

    @Override
    public final int getHeight() {
        Parcel parcel = transact(obtainRequest(), 5);
        int readInt = parcel.readInt();
        parcel.recycle();
        return readInt;
    }

    @Override
    public final int getWidth() {
        Parcel parcel = transact(obtainRequest(), 4);
        int readInt = parcel.readInt();
        parcel.recycle();
        return readInt;
    }
}
