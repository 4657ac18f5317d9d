// Stand-in for a renamed class of protobuf-lite: GeneratedMessageLite.ExtendableMessage.
package app.core;

/** A message with extension fields. */
public abstract class ExtendableMessage {
    public FieldSet extensions = new FieldSet();

    /** The extensions, copied first when the current set is frozen. */
    public FieldSet getMutableExtensions() {
        if (extensions.isImmutable) {
            FieldSet copy = new FieldSet();
            for (int i = 0; i < extensions.fields.size; i++) {
                copy.put(extensions.fields.getEntryAt(i));
            }
            for (Object entry : extensions.fields.entrySet()) {
                copy.put((java.util.Map.Entry) entry);
            }
            extensions = copy;
        }
        return extensions;
    }
}
