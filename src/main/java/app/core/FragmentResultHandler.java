package app.core;

import android.os.Bundle;

/** Receives a result that a screen sent under a request key. */
public interface FragmentResultHandler {

    void onFragmentResult(String requestKey, Bundle result);
}
