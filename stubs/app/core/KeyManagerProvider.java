// Stand-in for a renamed interface of Tink (tink-android): looks up the key manager for a key class.
package app.core;

public interface KeyManagerProvider {

    RawMessageInfo getKeyManager(Class keyClass);
}
