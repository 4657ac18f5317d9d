package app.core;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class IndexIterator implements Iterator<PairEntry> {

	public int index;
	public boolean removed;

	public final PairList owner;

	public IndexIterator(PairList owner) {
		this.owner = owner;
	}

	@Override
	public final boolean hasNext() {
		return this.index < this.owner.size;
	}

	@Override
	public final PairEntry next() {
		if (this.index == this.owner.size) {
			throw new NoSuchElementException();
		}
		this.removed = false;
		return new PairEntry(this.owner, this.index++);
	}

	@Override
	public final void remove() {
		int removeIndex = this.index - 1;

		if (this.removed) {
			throw new IllegalArgumentException();
		}

		if (removeIndex < 0) {
			throw new IllegalArgumentException();
		}

		this.owner.removeAt(removeIndex << 1);
		this.index--;

		this.removed = true;
	}
}
