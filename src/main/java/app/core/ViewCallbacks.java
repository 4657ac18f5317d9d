/*
 * Declares three view hooks: attach takes a View, while reset and release take nothing.
 */
package app.core;

import android.view.View;

public interface ViewCallbacks
{
	void reset();

	void attach(View view);

	void release();
}
