/*
 * Binder interface with three declared calls: set a FileCallback, transfer a file descriptor with
 * an InputEvent, and finish a descriptor.
 */
package app.core;

import android.os.IInterface;
import android.os.ParcelFileDescriptor;

public interface IFileTransferService extends IInterface {
    void setCallback(FileCallback fileCallback);

    void transfer(ParcelFileDescriptor fileDescriptor, InputEvent inputEvent);

    void finish(ParcelFileDescriptor fileDescriptor);
}
