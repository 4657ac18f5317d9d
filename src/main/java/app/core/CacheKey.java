/*
 * An immutable key that pairs a string with a UriRecord payload and carries a timestamp alongside.
 */
package app.core;

public final class CacheKey
{
	public final long timestampMillis;
	public final String key;
	public final UriRecord payload;

	public CacheKey(long timestampMillis, String key, UriRecord payload)
	{
		this.timestampMillis = timestampMillis;
		this.key = key;
		this.payload = payload;
	}

	/**
	 * Equality and hashing use only key and payload, so two keys that differ only in
	 * timestampMillis are equal. Both fields must be non-null, or these methods throw.
	 */
	@Override
	public final boolean equals(Object object)
	{
		if (this == object)
			return true;
		if (!(object instanceof CacheKey))
			return false;
		CacheKey other = (CacheKey)object;
		return this.key.equals(other.key) && this.payload.equals(other.payload);
	}

	@Override
	public final int hashCode()
	{
		return 31 * this.key.hashCode() + this.payload.hashCode();
	}
}
