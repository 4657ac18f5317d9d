/*
 * Holds an auth token with its expiration and creation times as an immutable value, with
 * value-based equality, hashing and a readable string form.
 */
package app.core;

/**
 * An installation auth token together with its expiration and creation timestamps.
 */
public final class InstallationToken {

  /** The auth token. */
  public final String token;

  /** The token's expiration timestamp. */
  public final long expirationMillis;

  /** The token's creation timestamp. */
  public final long creationMillis;

  /**
   * Arguments come as expiration, creation, token, unlike the field order. The token is not
   * checked here, but equals and hashCode call methods on it, so they need it non-null.
   */
  public InstallationToken(
      long expirationMillis,
      long creationMillis,
      String token) {

    this.token = token;
    this.expirationMillis = expirationMillis;
    this.creationMillis = creationMillis;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof InstallationToken) {
      InstallationToken that = (InstallationToken) o;
      return this.token.equals(that.token)
          && this.expirationMillis == that.expirationMillis
          && this.creationMillis == that.creationMillis;
    }
    return false;
  }

  @Override
  public final int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= token.hashCode();
    h *= 1000003;
    // Folds the 64-bit time into the hash by XORing its high half onto its low half. The compound
    // assignment then narrows the result to int.
    h ^= (expirationMillis >>> 32) ^ expirationMillis;
    h *= 1000003;
    h ^= (creationMillis >>> 32) ^ creationMillis;
    return h;
  }

  @Override
  public final String toString() {
    return "InstallationTokenResult{"
        + "token="
        + token
        + ", "
        + "tokenExpirationTimestamp="
        + expirationMillis
        + ", "
        + "tokenCreationTimestamp="
        + creationMillis
        + "}";
  }

}
