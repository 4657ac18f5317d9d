// Stand-in for a renamed class of Compose UI: androidx.compose.ui.unit.LayoutDirection.
package app.core;

/** Left-to-right or right-to-left layout. */
public enum Direction {
    Ltr,
    Rtl
}
