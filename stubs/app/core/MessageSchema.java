// Stand-in for a renamed R8-merged class of Firebase encoders (firebase-encoders-json): the JSON data encoder built from an encoder builder.
package app.core;

/** An encoder made from the encoders registered in builder. */
public final class MessageSchema {
    public final int kind;
    public final SchemaBuilder builder;

    public MessageSchema(int kind, SchemaBuilder builder) {
        this.kind = kind;
        this.builder = builder;
    }
}
