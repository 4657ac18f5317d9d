// Stand-in for a renamed class of protobuf-javalite: GeneratedMessageLite.Builder.
package app.core;

/**
 * A message builder. instance is the message being built; prepareWrite is called before each
 * change (the builder copies a message that was already built before changing it) and build
 * hands the message out.
 */
public class BuilderBase {
    public Object instance;
    public boolean built;

    public BuilderBase(Object instance) {
        this.instance = instance;
    }

    public void prepareWrite() {
        this.built = false;
    }

    public Object build() {
        this.built = true;
        return this.instance;
    }
}
