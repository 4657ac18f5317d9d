// Stand-in for a renamed key view of the bundled Guava multimap copy (keySet of a histogram).
package app.core;

public interface KeyIterable extends Iterable {
}
