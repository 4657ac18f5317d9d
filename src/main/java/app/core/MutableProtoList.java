/*
 * A random-access list that can hand out a mutable copy with a given capacity.
 */
package app.core;

import java.util.List;
import java.util.RandomAccess;

public interface MutableProtoList extends List, RandomAccess {
    MutableProtoList mutableCopyWithCapacity(int i);
}
