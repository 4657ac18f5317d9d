// Stand-in for a renamed class of the Kotlin stdlib: CallableReference.NoReceiver (also used as a lock object).
package app.core;

import java.io.Serializable;

/** A marker object; INSTANCE stands for "no bound receiver". */
public final class Sentinel implements Serializable {
    public static final Sentinel INSTANCE = new Sentinel();
}
