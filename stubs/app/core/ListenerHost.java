// Stand-in for a renamed interface of the bundled AndroidX fragment (FragmentResultListener).
package app.core;

import android.os.Bundle;

public interface ListenerHost {

    void onResult(String requestKey, Bundle result);
}
