/*
 * Certificate value that answers binder transactions for its bytes and its hash, and compares
 * itself with any CertificateInterface, local or remote. The comparison checks the hash first and
 * the byte content second. Subclasses supply the bytes through getCertificateBytes, but the hash
 * is fixed at construction from the array given to the constructor, so both must describe the same
 * bytes for equals and hashCode to agree.
 */
package app.core;

import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;

public abstract class CertificateData extends BaseStub implements CertificateInterface {
    public final int cachedHash;

    public CertificateData(final byte[] array) {
        super("com.google.android.gms.common.internal.ICertData", 3);
        // The array must hold exactly 25 bytes; that condition is passed to Preconditions.b before
        // the array is hashed.
        Preconditions.b(array.length == 25);
        this.cachedHash = Arrays.hashCode(array);
    }

    public static byte[] getIso88591Bytes(final String s) {
        try {
            // ISO-8859-1 maps each char to one byte, and chars above U+00FF become the default
            // replacement byte. Every Java platform must support this charset, so the catch only
            // turns an unreachable failure into an AssertionError.
            return s.getBytes("ISO-8859-1");
        }
        catch (UnsupportedEncodingException cause) {
            throw new AssertionError((Object)cause);
        }
    }

    public abstract byte[] getCertificateBytes();

    @Override
    public final IInterface getBytesWrapper() {
        return new ParcelableBytes(this.getCertificateBytes());
    }

    @Override
    public final int getHash() {
        return this.cachedHash;
    }

    @Override
    public final boolean dispatchTransaction(final int n, final Parcel parcel, final Parcel parcel2) {
        // Code 1 replies with the byte wrapper and code 2 with the cached hash; any other code
        // returns false without writing a reply.
        if (n == 1) {
            parcel2.writeNoException();
            ParcelUtils.c(parcel2, this.getBytesWrapper());
        }
        else {
            if (n != 2) {
                return false;
            }
            parcel2.writeNoException();
            parcel2.writeInt(this.getHash());
        }
        return true;
    }

    @Override
    public final boolean equals(final Object o) {
        if (o != null && o instanceof CertificateInterface) {
            try {
                final CertificateInterface certificateInterface = (CertificateInterface)o;
                // Comparing hashes first skips the byte fetch, which may be a remote call, for
                // most unequal certificates; a RemoteException from either call makes the result
                // false.
                if (certificateInterface.getHash() != this.cachedHash) {
                    return false;
                }
                final IInterface otherBytes = certificateInterface.getBytesWrapper();
                if (otherBytes == null) {
                    return false;
                }
                final byte[] unwrapped = (byte[])ParcelableBytes.M2(otherBytes);
                return Arrays.equals(this.getCertificateBytes(), unwrapped);
            }
            catch (RemoteException ex) {
                return false;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.cachedHash;
    }
}
