// Stand-in for a renamed class of the bundled Tink (ProtoParametersSerialization): parameters as a key template proto.
package app.core;

/** Wraps the key data proto that describes a set of parameters. */
public final class KeyDataContainer {
    public final KeyDataProto keyTemplate;

    private KeyDataContainer(KeyDataProto keyTemplate) {
        this.keyTemplate = keyTemplate;
    }

    public static KeyDataContainer of(KeyDataProto keyTemplate) {
        keyTemplate.getClass();
        return new KeyDataContainer(keyTemplate);
    }
}
