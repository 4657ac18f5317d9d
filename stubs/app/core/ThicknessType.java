// Stand-in for a renamed class of ML Kit's logging protos: the thin/thick model type of a detector event.
package app.core;

/** Which detector model an event was logged for. */
public enum ThicknessType {
    TYPE_UNKNOWN,
    TYPE_THIN,
    TYPE_THICK
}
