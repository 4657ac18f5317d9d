/*
 * Command that keeps a fixed index; execute and the private start and stop hooks do nothing.
 */
package app.core;

public final class IndexedItem extends CommandBase {

	private final void onStart() {
	}

	private final void onStop() {
	}

	public final int index;

	public IndexedItem(int i) {
		this.index = i;
	}

	@Override
	public final void execute() {
		int index = this.index;
	}
}
