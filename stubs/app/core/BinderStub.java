// Stand-in for a renamed class of Play services: the base of an AIDL service stub (Binder side).
package app.core;

/** Binder stub; kind is the variant number the subclass passes. */
public class BinderStub extends InterfaceStub {
    public final int kind;

    public BinderStub(int kind) {
        super(null);
        this.kind = kind;
    }
}
