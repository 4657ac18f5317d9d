/*
 * Single check that reports whether something is ready to proceed.
 */
package app.core;

public interface Condition {
    boolean isReady();
}
