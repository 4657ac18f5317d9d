/*
 * Coded exception built either from a message with code 1002 or from a code alone.
 */
package app.core;

public final class ConnectionException extends CodedException {
  public ConnectionException(String paramString) {
    super(1002, paramString);
  }
  
  public ConnectionException(int paramInt) {
    super(paramInt);
  }
}
