// Stand-in for a renamed interface of the ads SDK (play-services-ads): IOutOfContextTester.
package app.core;

import android.os.IInterface;

/** Runs the out-of-context test with the two wrapped objects. */
public interface OutOfContextTester extends IInterface {
    void runOutOfContextTest(String name, WrappedObject request, WrappedObject response);
}
