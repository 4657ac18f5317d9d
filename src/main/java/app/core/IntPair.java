/*
 * Immutable pair of int values named width and height.
 */
package app.core;

public final class IntPair
{
	public final int width;
	public final int height;

	public IntPair(int width, int height)
	{
		this.width = width;
		this.height = height;
	}
}
