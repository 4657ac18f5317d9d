/*
 * Wraps an int code as a value object whose equality and hash depend only on that code.
 */
package app.core;

import java.util.Arrays;

/** An immutable value holding a numeric code. */
public final class StatusCode {

  public final int code;

  public StatusCode(int code) {
    this.code = code;
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) {
      return true;
    }

    if (!(other instanceof StatusCode)) {
      return false;
    }
    StatusCode that = (StatusCode) other;
    return (this.code == that.code)
        && EqualityUtils.equal(null, null)
        && EqualityUtils.equal(null, null);
  }

  @Override
  public final int hashCode() {
    // The code is hashed together with constant extra entries, so equal codes always give equal
    // hashes.
    return Arrays.hashCode(new Object[] {code, false, null, null});
  }
}
