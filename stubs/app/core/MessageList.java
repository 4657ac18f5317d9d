// Stand-in for a renamed interface of protobuf-javalite: Internal.ProtobufList as one bundled copy names it.
package app.core;

import java.util.List;
import java.util.RandomAccess;

/**
 * A repeated field of a generated message. A list that is no longer mutable is replaced by a
 * mutable copy before it is changed; implementations override one of the two copy methods.
 */
public interface MessageList extends List, RandomAccess {
    default MessageList withCapacity(int capacity) {
        return copyWithCapacity(capacity);
    }

    default MessageList copyWithCapacity(int capacity) {
        return withCapacity(capacity);
    }
}
