// Stand-in for a renamed class of Tink (tink-android): AesCmacParameters (tag size and output variant).
package app.core;

/** AES-CMAC parameters. */
public class AesCmacKeyProto {
    public int keySize;
    public int tagSize;
    public PrefixVariant variant;
}
