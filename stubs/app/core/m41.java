// Stand-in for a renamed interface of protobuf-javalite: Parser, as one bundled copy names it.
package app.core;

/** Parser of one message type. */
public interface m41 extends MessageParser {
}
