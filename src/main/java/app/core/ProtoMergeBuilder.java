/*
 * Builder that sets the settings built from another builder onto its message, calling
 * ensureMutable first so the write goes to an instance it may change.
 */
package app.core;

public final class ProtoMergeBuilder extends ProtoMessageWrapper {
    public ProtoMergeBuilder(ProtoMessage protoMessage) {
        super(protoMessage);
    }

    public final void mergeFrom(MessageBuilder messageBuilder) {
        ensureMutable();
        ConfigMessage5.setSettings((ConfigMessage5) this.instance, (ConfigSettings) messageBuilder.build());
    }
}
