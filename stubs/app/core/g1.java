// Stand-in for a renamed class of AndroidX activity: ActivityResultContract (turns an input into an Intent and a result back into output).
package app.core;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;

public abstract class g1 extends ActivityResultContract<Object, Object> {
    @Override
    public abstract Intent createIntent(Context context, Object input);

    @Override
    public abstract Object parseResult(int resultCode, Intent intent);
}
