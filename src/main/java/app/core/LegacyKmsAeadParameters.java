/*
 * Value object pairing a key URI with an output-prefix variant. Two instances are equal when both
 * fields are equal, and the hash mixes the class with both fields, so it agrees with equals. Every
 * variant except NO_PREFIX reports an output prefix, and toString shows the variant's label rather
 * than the variant itself.
 */
package app.core;

import java.util.Objects;

public final class LegacyKmsAeadParameters extends BaseKeyTemplate {
  public final String keyUri;
  public final AcknowledgeParams variant;

  public LegacyKmsAeadParameters(String keyUri, AcknowledgeParams variant) {
    this.keyUri = keyUri;
    this.variant = variant;
  }

  /** Returns true, if the key template has an output prefix. */
  @Override
  public boolean hasOutputPrefix() {
    return variant != AcknowledgeParams.NO_PREFIX;
  }

  @Override
  public boolean equals(Object o) {
    if (!(o instanceof LegacyKmsAeadParameters)) {
      return false;
    }
    LegacyKmsAeadParameters that = (LegacyKmsAeadParameters) o;
    return that.keyUri.equals(this.keyUri) && that.variant.equals(this.variant);
  }

  @Override
  public int hashCode() {
    return Objects.hash(LegacyKmsAeadParameters.class, keyUri, variant);
  }

  @Override
  public String toString() {
    return "LegacyKmsAead Parameters (keyUri: "
        + this.keyUri
        + ", variant: "
        + this.variant.label
        + ")";
  }
}
