// Stand-in for an unattributed page object held by PagePair (no members are read).
package app.core;

/** The first page of a pair. */
public class FirstPage {
}
