/*
 * Binder stub registered under the descriptor passed to the base class. C3 decodes incoming
 * transaction codes, and the interface methods below have empty bodies.
 */
package app.core;

import android.os.Parcel;

/**
 * No-op implementation: incoming transactions are read and acknowledged without further action.
 */
public final class GassClearcutStub extends Rn0 implements DT0 {

    public GassClearcutStub() {
        super("com.google.android.gms.gass.internal.clearcut.IGassClearcut");
    }

    @Override
    public final void A(int i) {}

    @Override
    public final boolean C3(int i, Parcel parcel, Parcel parcel2) {
        // Codes 2 to 8 read their arguments in the order the caller wrote them, call Sn0.b on the
        // parcel, then fall through to the reply. Code 3 carries no arguments. Any other code
        // returns false without writing a reply.
        switch (i) {
            case 2:
                pM.P1(parcel.readStrongBinder());
                parcel.readString();
                Sn0.b(parcel);
                break;
            case 3:
                break;
            case 4:
                parcel.createIntArray();
                Sn0.b(parcel);
                break;
            case 5:
                parcel.createByteArray();
                Sn0.b(parcel);
                break;
            case 6:
                parcel.readInt();
                Sn0.b(parcel);
                break;
            case 7:
                parcel.readInt();
                Sn0.b(parcel);
                break;
            case 8:
                pM.P1(parcel.readStrongBinder());
                parcel.readString();
                parcel.readString();
                Sn0.b(parcel);
                break;
            default:
                return false;
        }
        // Reached only for the handled codes, after all of their arguments have been read.
        parcel2.writeNoException();
        return true;
    }

    @Override
    public final void H1(pM m, String s) {}

    @Override
    public final void I0(int i) {}

    @Override
    public final void c() {}

    @Override
    public final void n0() {}

    @Override
    public final void w2(byte[] bs) {}
}
