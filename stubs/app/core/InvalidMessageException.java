// Stand-in for a renamed class of protobuf-javalite: InvalidProtocolBufferException.
package app.core;

import java.io.IOException;

/** Thrown when bytes do not parse as the expected message. */
public class InvalidMessageException extends IOException {
    public InvalidMessageException(String message) {
        super(message);
    }
}
