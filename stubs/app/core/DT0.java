// Stand-in for a renamed interface of Play services (GASS): IGassClearcut, the clearcut logging service interface.
package app.core;

import android.os.IInterface;

/** The logging calls of the GASS clearcut service, under their obfuscated names; RemoteService has the same calls under the renamed names. */
public interface DT0 extends RemoteService {
    void A(int value);

    void H1(pM wrapper, String name);

    void I0(int value);

    void c();

    void n0();

    void w2(byte[] payload);
}
