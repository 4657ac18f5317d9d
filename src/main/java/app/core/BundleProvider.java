/*
 * Declares one accessor through which implementers hand over an Android Bundle of extras.
 */
package app.core;

import android.os.Bundle;

public interface BundleProvider {
   Bundle getExtras();
}
