// Stand-in for a renamed class of Guava: BaseEncoding.StandardBaseEncoding (second copy).
package app.core;

import java.io.IOException;

/** Encodes bytes to text and back with an alphabet and an optional padding char (in ChunkEncoding). */
public abstract class BaseCodec extends ChunkEncoding<CodecAlphabet, CacheIoException> {
    public BaseCodec(CodecAlphabet alphabet, Character paddingChar) {
        super(alphabet, paddingChar);
    }

    /** The same encoding over another alphabet and padding. */
    public abstract BaseCodec newInstance(CodecAlphabet alphabet, Character paddingChar);

    /** Appends the encoding of the first length bytes. */
    public void encode(StringBuilder builder, byte[] bytes, int length) throws IOException {
        appendChunks(builder, bytes, length);
    }

    @Override
    final void append(StringBuilder builder, byte[] bytes, int length) throws IOException {
        encode(builder, bytes, length);
    }

    @Override
    final CacheIoException invalid(String message) {
        return new CacheIoException(message);
    }
}
