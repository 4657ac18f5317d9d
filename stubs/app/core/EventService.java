// Stand-in for a renamed binder interface of a bundled Play services client: receives logged events.
package app.core;

import android.os.IInterface;

public interface EventService extends IInterface {
}
