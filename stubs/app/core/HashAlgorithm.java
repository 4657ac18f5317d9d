// Stand-in for a renamed enum of the bundled Tink protos (HashType).
package app.core;

public enum HashAlgorithm {
    UNKNOWN_HASH,
    SHA1,
    SHA384,
    SHA256,
    SHA512,
    SHA224
}
