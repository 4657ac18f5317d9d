package app.core;

/**
 * Reads the groups and slots of a slot table.
 */
public final class SlotReader {
	public final Object[] slots;
	public final ComposerEmpty table;
	public final CompositeHolder parentStack;
	public final CompositeHolder nodeStack;
	public int currentSlot;
	public GroupInfo currentGroup;
	public int endSlot;
	public int emptyCount;
	public int nodeCount;

	public SlotReader(ComposerEmpty table) {
		Preconditions5.checkNotNullParameter(table, "table");
		this.table = table;

		final int capacity = 5;
		this.parentStack = new CompositeHolder((char) 0, capacity);
		this.nodeStack = new CompositeHolder((char) 0, capacity);

		final int lastSlot = table.slots.length - table.gapLength;
		this.endSlot = lastSlot;

		this.slots = table.slots;

		if (table.gapStart != lastSlot) {
			throw new IllegalArgumentException("Gap is not at the end of the slot table");
		}
	}

	/**
	 * The current parent group
	 */
	public final int parent() {
		return parentStack.peekOr(0);
	}

	public final GroupInfo requireGroupStart() {
		GroupInfo result = findGroupStart();
		if (result == null) {
			throw new IllegalStateException("Expected a group start");
		}
		return result;
	}

	public final GroupInfo findGroupStart() {
		GroupInfo localCurrentGroup = currentGroup;
		if (localCurrentGroup == null) {
			Object any = this.slots[this.currentSlot];
			if (any instanceof GroupInfo) {
				localCurrentGroup = (GroupInfo) any;
			} else {
				localCurrentGroup = null;
			}
		}

		if (localCurrentGroup != null) {
			this.currentGroup = localCurrentGroup;
		}

		return localCurrentGroup == null ? null : localCurrentGroup;
	}

	public final Object get(int index) {
		return this.emptyCount > 0 ? ComposerEmpty.INSTANCE : this.slots[index];
	}

	/**
	 * Read the next slot.
	 */
	public final Object next() {
		if (this.emptyCount > 0) {
			return ComposerEmpty.INSTANCE;
		}
		this.currentGroup = null;
		int localCurrentSlot = this.currentSlot;
		if (localCurrentSlot < this.endSlot) {
			this.currentSlot = localCurrentSlot + 1;
			return this.slots[localCurrentSlot];
		}

		return ComposerEmpty.INSTANCE;
	}

	/**
	 * Skips the current group and returns the number of nodes it counts for.
	 */
	public final int skipValue() {
		boolean inEmpty = this.emptyCount == 0;
		if (inEmpty) {

			final GroupInfo localRequireGroupStart = requireGroupStart();
			this.currentSlot += localRequireGroupStart.size + 1;
			this.currentGroup = null;
			int nodes = (localRequireGroupStart instanceof NodeGroup) ? 1 : localRequireGroupStart.nodes;

			this.nodeCount += nodes;
			return nodes;
		} else {
			throw new IllegalArgumentException("Cannot skip while in an empty region");
		}
	}

	/**
	 * Skips the rest of the enclosing group.
	 */
	public final void skipGroup() {
		if (this.emptyCount != 0) {
			throw new IllegalArgumentException("Cannot skip the enclosing group while in an empty region");
		}
		CompositeHolder holder = this.parentStack;
		if (holder.size == 0) {
			throw new IllegalArgumentException("No enclosing group to skip");
		}
		int nodes = SlotUtils.asGroup(this.slots[holder.peek()]).nodes;
		this.nodeCount = this.nodeStack.peek() + nodes;
		this.currentGroup = null;
		this.currentSlot = this.endSlot;
	}

	/**
	 * Enters the group at the current slot unless the reader is empty.
	 *
	 * @throws java.lang.IllegalArgumentException if the group read has a different kind than [key]
	 */
	public final void startGroup(final int key) {
		if (this.emptyCount <= 0) {
			parentStack.pushInt(this.currentSlot);
			nodeStack.pushInt(this.nodeCount);
			this.nodeCount = 0;
			final GroupInfo localRequireGroupStart = requireGroupStart();
			final int localCurrentSlot = this.currentSlot;
			this.endSlot = localCurrentSlot + localRequireGroupStart.size + 1;
			if (localRequireGroupStart.kind() != key) {
				throw new IllegalArgumentException("Group kind changed");
			}
			this.currentSlot = localCurrentSlot + 1;
			this.currentGroup = null;
		}
	}

	@Override
	public String toString() {
		return "SlotReader(current=" + this.currentSlot + ", emptyCount=" + this.emptyCount + ')';
	}

	public void endGroup() {
		if (this.emptyCount == 0) {
			if (this.currentSlot == this.endSlot) {
				CompositeHolder holder = this.parentStack;

				int pop = holder.pop();
				if (!holder.isEmpty()) {
					int parent = holder.peekOr(0);
					Object[] arr = this.slots;

					GroupInfo current = SlotUtils.asGroup(arr[pop]);
					GroupInfo parentGroup = SlotUtils.asGroup(arr[parent]);

					int nodes = current instanceof NodeGroup ? 1 : this.nodeCount;
					this.nodeCount = this.nodeStack.pop() + nodes;
					this.endSlot = parent + parentGroup.size + 1;
					this.currentGroup = null;
				}
			} else {
				throw new IllegalArgumentException("Failed requirement.");
			}
		}
	}

	public void close() {
		ComposerEmpty table = this.table;

		int readers = table.readers;
		if (readers > 0) {
			table.readers = readers - 1;
		} else {
			throw new IllegalArgumentException("Unexpected reader close()");
		}
	}
}
