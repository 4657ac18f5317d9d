// Stand-in for a renamed class of protobuf-javalite: GeneratedMessageLite.Builder.
package app.core;

/**
 * Builds a lite message in place. After build() the message is shared, so the next ensureMutable
 * copies it before any setter writes.
 */
public class Builder {
    public final GeneratedMessageBase defaultInstance;
    /** The message being built; instance and target are the same object under the other names callers use. */
    public GeneratedMessageBase message;
    public GeneratedMessageBase instance;
    public GeneratedMessageBase target;
    private boolean built;

    public Builder(GeneratedMessageBase defaultInstance) {
        this.defaultInstance = defaultInstance;
        this.message = defaultInstance.newMutableInstance();
        this.instance = this.message;
        this.target = this.message;
    }

    /** Copies the message first if build() has handed it out. */
    public final void ensureMutable() {
        if (this.built) {
            GeneratedMessageBase copy = this.defaultInstance.newMutableInstance();
            GeneratedMessageBase.mergeInto(copy, this.message);
            this.message = copy;
            this.instance = copy;
            this.target = copy;
            this.built = false;
        }
    }

    public final void copyOnWrite() {
        ensureMutable();
    }

    public final GeneratedMessageBase buildPartial() {
        this.built = true;
        return this.message;
    }

    public final GeneratedMessageBase build() {
        GeneratedMessageBase result = buildPartial();
        if (!result.isInitialized()) {
            throw new IllegalStateException("Message was missing required fields.");
        }
        return result;
    }
}
