// Stand-in for a renamed class of AndroidX transition: ViewUtilsApi23 (view helpers for API 23 to 28; the base behaviour covers them).
package app.core;

public class Api23ViewHelper extends Api22ViewHelper {
    public Api23ViewHelper(int kind) {
        super(kind);
    }
}
