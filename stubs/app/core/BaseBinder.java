// Stand-in for a renamed class of the ads SDK (play-services-ads): the Binder stub of IAttributionInfo (a native ad's attribution).
package app.core;

import android.os.Parcel;

import java.util.ArrayList;

/** Answers the attribution calls: 2 gives the attribution text, 3 the attribution images. */
public abstract class BaseBinder extends InterfaceStub {
    public BaseBinder(String descriptor) {
        super(descriptor);
    }

    public abstract String getAttributionText();

    public abstract ArrayList getAttributions();

    @Override
    public boolean dispatchTransaction(int code, Parcel data, Parcel reply) {
        if (code == 2) {
            String text = getAttributionText();
            reply.writeNoException();
            reply.writeString(text);
            return true;
        }
        if (code == 3) {
            ArrayList attributions = getAttributions();
            reply.writeNoException();
            reply.writeList(attributions);
            return true;
        }
        return false;
    }
}
