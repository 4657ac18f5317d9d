// Stand-in for the WebRTC library class org.webrtc.EglBase.
package org.webrtc;

/**
 * A rendering context. Bases made with a shared context belong to the same share group. This
 * stand-in does not open an EGL display: renderers draw with a Canvas, so a base only keeps the
 * group identity and its configuration.
 */
public interface EglBase {

    /** Identifies a share group. */
    interface Context {
    }

    int EGL_OPENGL_ES2_BIT = 4;
    int EGL_RECORDABLE_ANDROID = 0x3142;

    /** RGB 888, OpenGL ES 2 (EGL attribute list). */
    int[] CONFIG_PLAIN = {
        0x3024 /* EGL_RED_SIZE */, 8,
        0x3023 /* EGL_GREEN_SIZE */, 8,
        0x3022 /* EGL_BLUE_SIZE */, 8,
        0x3040 /* EGL_RENDERABLE_TYPE */, EGL_OPENGL_ES2_BIT,
        0x3038 /* EGL_NONE */
    };

    /** As CONFIG_PLAIN, usable as a MediaRecorder / MediaCodec input surface. */
    int[] CONFIG_RECORDABLE = {
        0x3024, 8,
        0x3023, 8,
        0x3022, 8,
        0x3040, EGL_OPENGL_ES2_BIT,
        EGL_RECORDABLE_ANDROID, 1,
        0x3038
    };

    /** Makes a base in the share group of {@code sharedContext}, or in a new group if null. */
    static EglBase create(Context sharedContext, int[] configAttributes) {
        return new Base(sharedContext, configAttributes);
    }

    Context getEglBaseContext();

    void release();

    /** The plain implementation returned by {@link #create}. */
    final class Base implements EglBase {
        private final Context context;
        final int[] configAttributes;
        private boolean released;

        Base(Context sharedContext, int[] configAttributes) {
            this.context = sharedContext != null ? sharedContext : new Context() {
            };
            this.configAttributes = configAttributes.clone();
        }

        @Override
        public Context getEglBaseContext() {
            if (released) {
                throw new IllegalStateException("EglBase has been released");
            }
            return context;
        }

        @Override
        public void release() {
            released = true;
        }
    }
}
