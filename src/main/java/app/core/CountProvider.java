/*
 * Single-method interface for anything that reports an int count.
 */
package app.core;

public interface CountProvider {
    int count();
}
