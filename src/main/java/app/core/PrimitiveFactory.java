package app.core;

import java.security.GeneralSecurityException;

/** A factory for primitives. */
public interface PrimitiveFactory {
  /**
   * Builds a primitive from a key and reports failure as GeneralSecurityException.
   */
  ColorMath createPrimitive(KeyInstance key) throws GeneralSecurityException;
}
