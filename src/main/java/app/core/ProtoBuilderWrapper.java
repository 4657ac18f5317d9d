/*
 * A concrete Builder that hands the message to the Builder constructor and adds nothing.
 */
package app.core;

public final class ProtoBuilderWrapper extends Builder {
    public ProtoBuilderWrapper(GeneratedMessageBase generatedMessageBase) {
        super(generatedMessageBase);
    }
}
