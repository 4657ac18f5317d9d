// Stand-in for a renamed class of AndroidX transition: ViewUtilsApi22 (view helpers for API 22; the base behaviour covers them).
package app.core;

public class Api22ViewHelper extends Pool {
    public Api22ViewHelper(int kind) {
        super(kind);
    }
}
