// Stand-in for a renamed class of protobuf-lite: AbstractProtobufList.
package app.core;

import java.util.AbstractList;
import java.util.Collection;

/** A list that is mutable until made immutable; every mutator checks that first. */
public abstract class ProtoListBase extends AbstractList implements MutableProtoList {
    public boolean isMutable;

    public ProtoListBase(boolean isMutable) {
        this.isMutable = isMutable;
    }

    public ProtoListBase() {
        this(true);
    }

    /** Makes the list immutable; later modifications throw. */
    public final void makeImmutable() {
        isMutable = false;
    }

    public boolean isModifiable() {
        return isMutable;
    }

    /** Throws UnsupportedOperationException unless the list is mutable. */
    public final void checkMutable() {
        if (!isMutable) {
            throw new UnsupportedOperationException();
        }
    }

    @Override
    public boolean add(Object element) {
        checkMutable();
        return super.add(element);
    }

    @Override
    public void add(int index, Object element) {
        checkMutable();
        super.add(index, element);
    }

    @Override
    public boolean addAll(Collection elements) {
        checkMutable();
        return super.addAll(elements);
    }

    @Override
    public boolean addAll(int index, Collection elements) {
        checkMutable();
        return super.addAll(index, elements);
    }

    @Override
    public void clear() {
        checkMutable();
        super.clear();
    }

    @Override
    public boolean remove(Object element) {
        checkMutable();
        int index = indexOf(element);
        if (index == -1) {
            return false;
        }
        remove(index);
        return true;
    }

    @Override
    public boolean removeAll(Collection elements) {
        checkMutable();
        return super.removeAll(elements);
    }

    @Override
    public boolean retainAll(Collection elements) {
        checkMutable();
        return super.retainAll(elements);
    }

    @Override
    public boolean equals(Object other) {
        return super.equals(other);
    }

    @Override
    public int hashCode() {
        return super.hashCode();
    }
}
