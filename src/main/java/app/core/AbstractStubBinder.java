/*
 * Abstract base that joins BaseStub to BillingOverrideInterface, passing 0 to the superclass
 * constructor.
 */
package app.core;

public abstract class AbstractStubBinder extends BaseStub implements BillingOverrideInterface {
    public static final int STUB_FLAGS;

    static {
        STUB_FLAGS = 0;
    }

    protected AbstractStubBinder() {
        super(0);
    }
}
