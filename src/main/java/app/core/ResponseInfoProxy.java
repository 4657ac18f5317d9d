package app.core;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

import java.util.ArrayList;
import java.util.List;

/**
 * Binder proxy for the IResponseInfo interface. Each getter sends an empty request under its own
 * transaction code and reads one value from the reply. The codes are 1 adapter class name, 2
 * response id, 3 adapter response list, 4 loaded adapter response, 5 extras and 6 response source.
 * The reply parcel is recycled right after its value is read.
 */
public final class ResponseInfoProxy extends BinderBase implements AdapterHolder {
    public ResponseInfoProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.client.IResponseInfo", 5);
    }

    @Override
    public final Bundle getResponseExtras() {
        Parcel parcel = this.transactAndReadReply(this.obtainRequest(), 5);
        Bundle bundle = (Bundle)ParcelHelper.createFromParcel(parcel, Bundle.CREATOR);
        parcel.recycle();
        return bundle;
    }

    @Override
    public final AdapterResponse getLoadedAdapterResponse() {
        Parcel parcel = this.transactAndReadReply(this.obtainRequest(), 4);
        AdapterResponse response = (AdapterResponse)ParcelHelper.createFromParcel(parcel, AdapterResponse.CREATOR);
        parcel.recycle();
        return response;
    }

    @Override
    public final String getResponseId() {
        Parcel parcel = this.transactAndReadReply(this.obtainRequest(), 2);
        // readString returns null when the remote side wrote a null string.
        String s = parcel.readString();
        parcel.recycle();
        return s;
    }

    @Override
    public final String getAdapterClassName() {
        Parcel parcel = this.transactAndReadReply(this.obtainRequest(), 1);
        String s = parcel.readString();
        parcel.recycle();
        return s;
    }

    @Override
    public final String getResponseSource() {
        Parcel parcel = this.transactAndReadReply(this.obtainRequest(), 6);
        String s = parcel.readString();
        parcel.recycle();
        return s;
    }

    @Override
    public final List getAdapterResponses() {
        Parcel parcel = this.transactAndReadReply(this.obtainRequest(), 3);
        // createTypedArrayList returns null when the reply holds a null list.
        ArrayList list = parcel.createTypedArrayList(AdapterResponse.CREATOR);
        parcel.recycle();
        return list;
    }
}
