/*
 * RelativeLayout subclass built from a Context and adding no behaviour.
 */
package app.core;

import android.content.Context;
import android.widget.RelativeLayout;

public final class RelativeContainer extends RelativeLayout {

	public RelativeContainer(Context context) {
		super(context);
	}
}
