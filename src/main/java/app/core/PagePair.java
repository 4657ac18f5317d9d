/*
 * Holds a first and a second page in final fields set once by the constructor.
 */
package app.core;

public final class PagePair {
    public final FirstPage first;
    public final SecondPage second;

    public PagePair(FirstPage first, SecondPage second) {
        this.first = first;
        this.second = second;
    }
}
