// Stand-in for a renamed class of the ads SDK (play-services-ads): the base of its AIDL service stubs (Binder side).
package app.core;

/** Binder stub of the interface named by descriptor. */
public class BaseBinder extends InterfaceStub {
    public BaseBinder(String descriptor) {
        super(descriptor);
    }
}
