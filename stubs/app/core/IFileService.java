// Stand-in for a renamed binder interface of the ads SDK (play-services-ads ad request service). Not rebuilt.
package app.core;

import android.os.IInterface;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;

public interface IFileService extends IInterface {

    void setCallback(ErrorResult result) throws RemoteException;

    void sendDescriptor(ParcelFileDescriptor descriptor) throws RemoteException;

    void sendDescriptorWithRequest(ParcelFileDescriptor descriptor, AdRequestParcel request) throws RemoteException;
}
