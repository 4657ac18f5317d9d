package app.core;

public final class MutableRange {

	public final Object item;
	public final int start;
	public final int end;
	public final String tag;

	public MutableRange(Object item, int start, int end) {
		this(item, start, end, "");
	}

	public MutableRange(Object item, int start, int end, String tag) {
		Preconditions5.checkNotNullParameter(tag, "tag");
		this.item = item;
		this.start = start;
		this.end = end;
		this.tag = tag;
	}

	public final ImmutableRange toRange(int itemCount) {
		int e = end;
		if (e == Integer.MIN_VALUE) {
			e = itemCount;
		}

		if (!(e != Integer.MIN_VALUE)) {
			throw new IllegalStateException("Item.end should be set first");
		}

		return new ImmutableRange(this.item, this.start, e, this.tag);
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		} else {
			MutableRange range;
			if (other instanceof MutableRange) {
				range = (MutableRange) other;
				if (!Preconditions5.areEqual(this.item, range.item)
						|| this.start != range.start
						|| this.end != range.end
						|| !Preconditions5.areEqual(this.tag, range.tag)) {
					return false;
				}

				return true;
			} else {
				return false;
			}
		}
	}

	@Override
	public int hashCode() {
		int result;

		if (this.item == null) {
			result = 0;
		} else {
			result = this.item.hashCode();
		}

		return (((result * 31 + this.start) * 31 + this.end) * 31) + this.tag.hashCode();
	}

	@Override
	public String toString() {
		return "MutableRange(item=" + this.item + ", start=" + this.start + ", end=" + this.end + ", tag=" + this.tag + ')';
	}
}
