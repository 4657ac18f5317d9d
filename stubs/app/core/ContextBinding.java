// Stand-in for an R8-merged lambda of the bundled CameraX lifecycle provider (ProcessCameraProvider.getInstance):
// once the camera runtime is initialized, hands out the process provider with the runtime and the context set.
package app.core;

import android.content.Context;

public final class ContextBinding implements Mapper {
    public final int kind;
    public final Context context;

    public ContextBinding(int kind, Context context) {
        this.kind = kind;
        this.context = context;
    }

    /** value: the initialized camera runtime ({@link CameraDelegate}); returns the provider. */
    @Override
    public Object map(Object value) {
        CameraProvider provider = CameraProvider.instance;
        provider.delegate = (CameraDelegate) value;
        provider.context = this.context.getApplicationContext();
        return provider;
    }
}
