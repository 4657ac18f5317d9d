package app.core;

/**
 * One entry of the action sheet of a remote device: the action it stands for (0 details, 1
 * connection details, 2 remove), its icon and its text.
 */
public final class SheetItem {
    public final int action;
    public final int icon;
    public final String text;

    public SheetItem(int action, int icon, String text) {
        this.action = action;
        this.icon = icon;
        this.text = text;
    }

    @Override
    public String toString() {
        return text;
    }
}
