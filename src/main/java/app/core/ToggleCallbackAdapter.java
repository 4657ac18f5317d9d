/*
 * Routes a boolean state change by kind. Kind 0 connects a TaggedHolder2 on true and releases its
 * resources on false. Any other kind forwards the value to a StateReceiver, but only while the
 * registry flag for ConfigKeys.FLAG_KEY reads true.
 */
package app.core;

public final class ToggleCallbackAdapter implements BooleanCallback {
    public final int kind;
    public final Object target;

    public ToggleCallbackAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onStateChanged(boolean enabled) {
        switch (kind) {
            case 0: {
                TaggedHolder2 holder = (TaggedHolder2) target;
                if (enabled) {
                    holder.connect();
                } else {
                    TaggedHolder2.releaseResources(holder);
                }
                return;
            }
            default: {
                ConfigFlag key = ConfigKeys.FLAG_KEY;
                if ((Boolean) FlagRegistry.instance.flagReader.get(key)) {
                    ((StateReceiver) target).setState(enabled);
                }
                return;
            }
        }
    }
}
