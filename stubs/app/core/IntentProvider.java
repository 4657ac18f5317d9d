// Stand-in for a renamed interface of a bundled library: builds the intent to launch.
package app.core;

import android.content.Intent;

public interface IntentProvider {

    Intent createIntent();
}
