// Stand-in for a renamed class of Jakarta Mail (android-mail): Provider.Type.
package app.core;

public enum ProviderType {
    STORE,
    TRANSPORT
}
