// Stand-in for a renamed class of protobuf-javalite: InvalidProtocolBufferException.
package app.core;

import java.io.IOException;

/** Thrown when bytes do not parse as the expected message. */
public class InvalidProtoException extends IOException {
    public InvalidProtoException(String message) {
        super(message);
    }
}
