/*
 * Builds three shared constants once, in the static initializer. First comes a registration tying
 * the key format spec and key spec classes to IndexedAction(3). Only after
 * CryptoSetup.ensureInitialized has run does it build the key type info (value 5, the key spec
 * class and a type URL) and a fallback template with the same 5.
 */
package app.core;

/** Constants for the KMS AEAD key type. */
public abstract class AeadKeyTemplates {
  public static final KeyTypeRegistration keyTypeRegistration;

  public static final KeyTypeInfo kmsAeadKeyTemplate;

  public static final FallbackTemplate fallbackTemplate;

  static {
    keyTypeRegistration =
        new KeyTypeRegistration(
            KmsKeyFormatSpec.class,
            KmsKeySpec.class,
            new IndexedAction(3));
    CryptoSetup.ensureInitialized();
    kmsAeadKeyTemplate = new KeyTypeInfo(
        5,
        KmsKeySpec.class,
        "type.googleapis.com/google.crypto.tink.KmsAeadKey");
    fallbackTemplate = new FallbackTemplate(5);
  }
}
