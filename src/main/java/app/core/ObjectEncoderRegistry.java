/*
 * Holds encoders keyed by class and uses them to turn an EncodedMessage into bytes.
 * registerEncoder adds a class encoder and drops any instance encoder held for the same class, so
 * a class maps to one kind of encoder. encode builds a stream context over both maps and the
 * fallback, then runs the encoder registered for EncodedMessage against it.
 */
package app.core;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.HashMap;

public final class ObjectEncoderRegistry implements EncoderRegistry
{
	public static final FallbackEncoder DEFAULT_FALLBACK_ENCODER;
	public final HashMap objectEncoders;
	public final HashMap instanceEncoders;
	public final FallbackEncoder fallbackEncoder;

	static
	{
		DEFAULT_FALLBACK_ENCODER = new FallbackEncoder(3);
	}

	public ObjectEncoderRegistry(HashMap objectEncoders, HashMap instanceEncoders, FallbackEncoder fallbackEncoder)
	{
		this.objectEncoders = objectEncoders;
		this.instanceEncoders = instanceEncoders;
		this.fallbackEncoder = fallbackEncoder;
	}

	@Override
	public EncoderRegistry registerEncoder(Class objectClass, TypedEncoder objectEncoder)
	{
		this.objectEncoders.put(objectClass, objectEncoder);
		this.instanceEncoders.remove(objectClass);
		return this;
	}

	public byte[] encode(EncodedMessage message)
	{
		ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
		try
		{
			HashMap objectEncoders = this.objectEncoders;
			StreamEncoderContext context = new StreamEncoderContext(byteArrayOutputStream, objectEncoders, this.instanceEncoders, this.fallbackEncoder);
			ValueEncoder dataEncoder = (TypedEncoder)objectEncoders.get(EncodedMessage.class);
			if (dataEncoder != null)
			{
				dataEncoder.encode(message, context);
			}
			else
			{
				// When no encoder is registered for EncodedMessage, this throws instead of
				// returning an empty result.
				throw new EncodingFailure("No encoder for ".concat(String.valueOf(EncodedMessage.class)));
			}
		}
		catch (IOException ex)
		{
		}
		// After an IOException, the bytes written before it are still returned.
		return byteArrayOutputStream.toByteArray();
	}

	/**
	 * The no-argument registry starts with empty maps and the shared default fallback encoder.
	 */
	public ObjectEncoderRegistry()
	{
		this.objectEncoders = new HashMap();
		this.instanceEncoders = new HashMap();
		this.fallbackEncoder = DEFAULT_FALLBACK_ENCODER;
	}
}
