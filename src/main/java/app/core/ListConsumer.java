/*
 * Base type for a consumer that receives an ArrayList through accept.
 */
package app.core;

import java.util.ArrayList;

public abstract class ListConsumer
{
	public abstract void accept(ArrayList list);
}
