package app.core;

import java.util.Set;

public final class ValueProvider implements Supplier
{
	public final int mode;
	public ValueSource source;
	/** Marks value as not provided yet. */
	public static final Object UNSET = new Object();
	/** The value handed over once through a pending listener; UNSET until then. */
	public Object value = UNSET;
	/** Told of the value when it is provided; cleared then. */
	public LogListener listener;

	/**
	 * Mode 2 starts with no source, so setSource must run before get, or get throws
	 * IllegalStateException.
	 */
	public ValueProvider()
	{
		this.mode = 2;
	}

	/**
	 * The source can be set only once; a second call throws IllegalStateException.
	 */
	public static void setSource(ValueProvider provider, ValueSource source)
	{
		if (provider.source != null)
			throw new IllegalStateException();
		provider.source = source;
	}

	@Override
	public final Object get()
	{
		// Modes 0 and 1 cast or call the source without a null check; only the default branch
		// guards against a missing source.
		switch (this.mode)
		{
			case 0 :
			{
				String packageName = ((ContextSource) this.source).context().getPackageName();
				ProvisionChecks.checkProvided(packageName);
				return packageName;
			}
			case 1 :
			{
				Set set = (Set)this.source.provide();
				return new SetHolder(1, set);
			}
			default :
			{
				ValueSource source = this.source;
				if (source == null)
					throw new IllegalStateException();
				return source.provide();
			}
		}
	}

	public ValueProvider(ValueSource source, int mode)
	{
		this.mode = mode;
		this.source = source;
	}

	/** The value this provider gives, as get() computes it. */
	public final Object provide()
	{
		return get();
	}
}
