package app.core;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.MessageDigest;

public final class DigestHasher extends HashBase {
	public MessageDigest digest;

	public final byte[] hash(String text) {
		byte[] bytes;
		final String[] parts = text.split(" ");

		// a single part: its hash as four little-endian bytes
		if (parts.length == 1) {
			final int hash = TextHashing.murmurHash3(parts[0]);
			final ByteBuffer buffer = ByteBuffer.allocate(4);
			buffer.order(ByteOrder.LITTLE_ENDIAN);
			buffer.putInt(hash);
			bytes = buffer.array();
		}
		// up to four parts: two folded bytes per part
		else if (parts.length < 5) {
			bytes = new byte[parts.length * 2];
			for (int i = 0; i < parts.length; i++) {
				final int hash = TextHashing.murmurHash3(parts[i]);
				final int trim = hash >> 16 ^ (char) hash;
				final byte b0 = (byte) (trim >> 8);
				final byte b1 = new byte[] {(byte) trim, b0}[0];
				bytes[i * 2] = b1;
				bytes[i * 2 + 1] = b0;
			}
		}
		// five or more parts: one folded byte per part
		else {
			bytes = new byte[parts.length];
			for (int i = 0; i < parts.length; i++) {
				final int hash = TextHashing.murmurHash3(parts[i]);
				bytes[i] = (byte)(hash >> 24 ^ (hash >> 8 & 0xFF ^ (hash >> 16 & 0xFF ^ (hash & 0xFF))));
			}
		}

		synchronized (lock) {
			digest = createDigest();
			if (digest != null) {
				digest.reset();
				digest.update(bytes);
				final byte[] digested = digest.digest();

				// keep at most the first four bytes of the digest
				final byte[] truncated = new byte[digested.length > 4 ? 4 : digested.length];
				System.arraycopy(digested, 0, truncated, 0, truncated.length);

				return truncated;
			}
			else {
				return new byte[0];
			}
		}
	}

	public DigestHasher(int digestChangeCount) {
		super(digestChangeCount);
	}
}
