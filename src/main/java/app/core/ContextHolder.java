package app.core;

import android.content.Context;

public final class ContextHolder extends BaseContextHolder {

	public ContextHolder(Context context) {
		super(context);
		Preconditions.checkNotNull(context, "Context cannot be null");
	}
}
