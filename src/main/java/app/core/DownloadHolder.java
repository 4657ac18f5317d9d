/*
 * Groups a context, a TaggedHolder over that context's ApiInfo, and a pending list that starts
 * empty.
 */
package app.core;

import android.content.Context;

import java.util.LinkedList;

public final class DownloadHolder
{
	public final Context context;
	public final LinkedList pending;
	public final TaggedHolder storage;
	
	public DownloadHolder(Context context)
	{
		this.context = context;
		storage = new TaggedHolder(new ApiInfo(context));
		pending = new LinkedList();
	}
}
