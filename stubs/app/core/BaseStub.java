// Stand-in for a renamed class of Play services (play-services-basement): the base of its AIDL service stubs (Binder side).
package app.core;

/** Binder stub of one interface; kind is the variant number the merged subclasses pass. */
public class BaseStub extends InterfaceStub {
    public final int kind;

    public BaseStub(String descriptor, int kind) {
        super(descriptor);
        this.kind = kind;
    }

    /** A stub whose subclass attaches no interface descriptor. */
    public BaseStub(int kind) {
        this(null, kind);
    }
}
