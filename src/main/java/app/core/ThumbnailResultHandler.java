package app.core;

import android.graphics.Bitmap;

import android.graphics.BitmapFactory;
import android.util.Base64;

import java.util.concurrent.Executor;
import java.util.function.BiConsumer;

/**
 * Hands the answer of a thumbnail request to its {@link ThumbnailCallback} on the caller's
 * executor. An answer that is not an image counts as a failure.
 */
public final class ThumbnailResultHandler implements BiConsumer<Boolean, Object> {
    public final Executor executor;
    public final int kind;
    public final ThumbnailCallback callback;

    public ThumbnailResultHandler(Executor executor, int kind, ThumbnailCallback callback) {
        this.executor = executor;
        this.kind = kind;
        this.callback = callback;
    }

    /**
     * {@code result} is the image, or the device's answer whose {@code "data"} holds the image as
     * base64 JPEG.
     */
    @Override
    public void accept(Boolean success, Object result) {
        Bitmap bitmap = result instanceof Bitmap ? (Bitmap) result : decode(result);
        boolean ok = Boolean.TRUE.equals(success) && bitmap != null;
        this.executor.execute(() -> this.callback.accept(ok, bitmap));
    }

    private static Bitmap decode(Object answer) {
        if (!(answer instanceof org.json.JSONObject)) {
            return null;
        }
        String data = ((org.json.JSONObject) answer).optString("data", "");
        if (data.isEmpty()) {
            return null;
        }
        try {
            byte[] bytes = Base64.decode(data, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
