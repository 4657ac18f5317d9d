// Stand-in for a renamed class of protobuf-lite: Internal.ProtobufList (the mutability contract).
package app.core;

/** A collection that can be frozen; after that, modifications throw. */
public interface Lockable {
}
