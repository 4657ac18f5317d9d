package app.core;

import java.util.AbstractList;
import java.util.Collection;
import java.util.List;
import java.util.RandomAccess;

public abstract class LockableList<E> extends AbstractList<E> implements Lockable {

    public boolean mutable = true;

    @Override
    public boolean addAll(int index, Collection<? extends E> c) {
        checkMutable();
        return super.addAll(index, c);
    }

    @Override
    public boolean add(E e) {
        checkMutable();
        return super.add(e);
    }

    @Override
    public boolean addAll(Collection<? extends E> c) {
        checkMutable();
        return super.addAll(c);
    }

    @Override
    public void clear() {
        checkMutable();
        super.clear();
    }

    @Override
    public final boolean remove(Object o) {
        checkMutable();
        return super.remove(o);
    }

    @Override
    public final boolean removeAll(Collection<?> c) {
        checkMutable();
        return super.removeAll(c);
    }

    @Override
    public final boolean retainAll(Collection<?> c) {
        checkMutable();
        return super.retainAll(c);
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof List)) {
            return false;
        }

        if (!(o instanceof RandomAccess)) {
            return super.equals(o);
        }

        final List<?> other = (List<?>) o;
        final int size = size();
        if (size != other.size()) {
            return false;
        }

        for (int i = 0; i < size; i++) {
            if (!get(i).equals(other.get(i))) {
                return false;
            }
        }
        return true;
    }

    public final void checkMutable() {
        if (mutable) {
            return;
        }
        throw new UnsupportedOperationException();
    }

    @Override
    public final int hashCode() {
        final int size = size();

        int result = 1;
        for (int i = 0; i < size; i++) {
            final E e = get(i);
            result = 31 * result + e.hashCode();
        }

        return result;
    }

}
