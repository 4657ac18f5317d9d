/*
 * Binder client proxy for the IAttributionInfo interface. Each getter builds a request parcel,
 * transacts it with its own code (2 for the label, 3 for the entries), reads the reply and
 * recycles the parcel before returning.
 */
package app.core;

import android.os.IBinder;
import android.os.Parcel;

import java.util.ArrayList;

public final class AttributionInfoProxy extends BinderBase implements AttributionInfo {
    public AttributionInfoProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.formats.client.IAttributionInfo", 5);
    }

    @Override
    public final ArrayList getEntries() {
        Parcel parcel = transactAndReadReply(obtainRequestParcel(), 3);
        // List elements are loaded with ParcelHelper.CLASS_LOADER.
        ArrayList list = parcel.readArrayList(ParcelHelper.CLASS_LOADER);
        parcel.recycle();
        return list;
    }

    @Override
    public final String getLabel() {
        Parcel parcel = transactAndReadReply(obtainRequestParcel(), 2);
        String label = parcel.readString();
        parcel.recycle();
        return label;
    }
}
