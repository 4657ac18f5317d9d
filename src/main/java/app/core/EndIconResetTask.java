/*
 * Icon delegate whose clearEndIcon removes the layout's long-click handling when kind is 0 and
 * does nothing for any other kind.
 */
package app.core;

public final class EndIconResetTask extends IconDelegate {
    public final int kind;

    public EndIconResetTask(IconLayout layout, int kind) {
        super(layout);
        this.kind = kind;
    }

    @Override
    public void clearEndIcon() {
        switch (kind) {
            case 0: {
                // The stored listener, the view's own listener and the one set through IconUtils
                // are all cleared, so none of the three keeps the old handler.
                this.layout.iconLongClickListener = null;
                this.layout.iconView.setOnLongClickListener(null);
                IconUtils.setLongClickListener(this.layout.iconView, null);
                return;
            }
            default:
                return;
        }
    }
}
