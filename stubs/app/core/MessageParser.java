// Stand-in for a renamed interface of protobuf-javalite: Parser.
package app.core;

/** Parser of one message type; the generated messages cache one per class. */
public interface MessageParser {
}
