/*
 * Supplies one configuration value, chosen by kind, from the owner's InputEvent data or its size.
 * The choices are client id, size, server url, the is_gbid extra flag, session token, and, for any
 * other kind, the API key.
 */
package app.core;

public final class ConfigValueProvider implements Supplier {
    public final int kind;
    public final CompositeHolder owner;

    public ConfigValueProvider(CompositeHolder owner, int i) {
        this.kind = i;
        this.owner = owner;
    }

    @Override
    public final Object getValue() {
        // kind is fixed at construction, so each provider always returns the same field; for
        // example, kind 3 reads the is_gbid boolean from extras.
        switch (kind) {
            case 0: {
                String clientId = ((InputEvent) owner.data).clientId;
                // The client id and API key branches both pass the value through
                // Validation.checkNotNull first.
                Validation.checkNotNull(clientId);

                return clientId;
            }
            case 1: {
                return owner.size;
            }
            case 2: {
                return ((InputEvent) owner.data).serverUrl;
            }
            case 3: {
                return ((InputEvent) owner.data).extras.getBoolean("is_gbid");
            }
            case 4: {
                return ((InputEvent) owner.data).sessionToken;
            }
            default: {
                String apiKey = ((InputEvent) owner.data).apiKey;
                Validation.checkNotNull(apiKey);

                return apiKey;
            }
        }
    }
}
