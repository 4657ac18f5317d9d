/*
 * Immutable value holding a start and end position together with a text label.
 */
package app.core;

public final class LabeledSpan {
  public final long start;
  public final long end;
  public final String label;

  public LabeledSpan(long start, long end, String label) {
    this.label = label;
    this.start = start;
    this.end = end;
  }
}
