// Stand-in for a renamed interface of AndroidX fragment: FragmentResultListener.
package app.core;

import android.os.Bundle;

/**
 * Gets the result a fragment set for a request key.
 */
public interface ResultKeyListener {

    void onFragmentResult(String requestKey, Bundle result);
}
