/*
 * Two-value enum of layout directions, Ltr and Rtl, with no state.
 */
package app.core;

public enum LayoutDirection {
    Ltr,
    Rtl;

    LayoutDirection() {
    }
}
