// Stand-in for a renamed class of AndroidX activity: ActivityResultContract (turns an input into an Intent and a result back into output).
package app.core;

import android.content.Context;
import android.content.Intent;

public abstract class g1 {
    public abstract Intent createIntent(Context context, Object input);

    public abstract Object parseResult(int resultCode, Intent intent);
}
