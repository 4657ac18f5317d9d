/*
 * Three stroke end styles, in ordinal order: Butt, Round, Square.
 */
package app.core;

public enum StrokeCap {
    Butt,
    Round,
    Square;
}
