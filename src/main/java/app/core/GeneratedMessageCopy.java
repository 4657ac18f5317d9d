/*
 * Builder that starts from the given message and adds nothing to Builder.
 */
package app.core;

public final class GeneratedMessageCopy extends Builder {
    public GeneratedMessageCopy(GeneratedMessageBase generatedMessageBase) {
        super(generatedMessageBase);
    }
}
