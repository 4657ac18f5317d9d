// Stand-in for a renamed class of Tink (tink-android): proto enum HashType.
package app.core;

/** Hash functions of the HMAC key proto. */
public enum ProtoHashType {
    SHA1,
    SHA224,
    SHA256,
    SHA384,
    SHA512
}
