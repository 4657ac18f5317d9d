// Stand-in for an unattributed value held by OptionalPresent (compared with equals, printed with toString).
package app.core;

/** The value of a present optional. */
public class OptionalValue {
}
