// Stand-in for a renamed class of kotlinx-coroutines: ClosedReceiveChannelException.
package app.core;

import java.util.NoSuchElementException;

public class ChannelClosedException extends NoSuchElementException {

    public ChannelClosedException(String message) {
        super(message);
    }
}
