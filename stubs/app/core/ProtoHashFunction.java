// Stand-in for a renamed class of Tink (tink-android): HmacParameters.HashType.
package app.core;

/** Hash functions of HMAC parameters. */
public enum ProtoHashFunction {
    SHA1,
    SHA224,
    SHA256,
    SHA384,
    SHA512
}
