/*
 * Binder stub that handles transaction 1 as a flags read before initialization: it reports a
 * LoggedException, writes a success reply and returns true. Other codes return false.
 */
package app.core;

import android.os.Parcel;

public final class FlagsBinder extends InterfaceStub {
    public FlagsBinder(String str) {
        super(str);
    }

    @Override
    public final boolean dispatchTransaction(int i, Parcel parcel, Parcel reply) {
        if (i == 1) {
            ServiceContainer.DEFAULT.jsonParser.report("FlagsAccessedBeforeInitialized", new LoggedException("Flags were accessed before initialized."));
            reply.writeNoException();
            return true;
        }
        return false;
    }
}
