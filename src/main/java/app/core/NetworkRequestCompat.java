/*
 * A value wrapper around one object that is compared, hashed and printed by that object alone, so
 * wrappers of equal objects behave as one key.
 */
package app.core;

public final class NetworkRequestCompat
{
	public static final int TAG_LEVEL;
	public final Object wrapped;

	static
	{
		TAG_LEVEL = 0;
		// Class loading builds a prefixed log tag and only checks that it is not null; the tag
		// itself is not kept.
		KotlinChecks.checkExpressionNotNull(Logger3.tagWithPrefix("NetworkRequestCompat"), "tagWithPrefix(\"NetworkRequestCompat\")");
	}

	public NetworkRequestCompat(Object object)
	{
		this.wrapped = object;
	}

	@Override
	public final boolean equals(Object object)
	{
		if (this == object)
			return true;
		if (!(object instanceof NetworkRequestCompat))
			return false;
		NetworkRequestCompat other = (NetworkRequestCompat)object;
		if (!KotlinChecks.areEqual(this.wrapped, other.wrapped))
			return false;
		return true;
	}

	@Override
	public final int hashCode()
	{
		// A null wrapped object hashes to 0 instead of throwing.
		Object object = this.wrapped;
		return (object == null ? 0 : object.hashCode());
	}

	@Override
	public final String toString()
	{
		return "NetworkRequestCompat(wrapped=" + this.wrapped + ")";
	}
}
