// Stand-in for a renamed class of Guava: BaseEncoding.StandardBaseEncoding.
package app.core;

import java.io.IOException;

/** Encodes bytes to text and back with an alphabet and an optional padding char (in ChunkEncoding). */
public abstract class AlphabetEncoding extends ChunkEncoding<EncodingAlphabet, InvalidEncodingException> {
    public AlphabetEncoding(EncodingAlphabet alphabet, Character paddingChar) {
        super(alphabet, paddingChar);
    }

    /** The same encoding over another alphabet and padding. */
    public abstract AlphabetEncoding withPadding(EncodingAlphabet alphabet, Character paddingChar);

    /** Appends the encoding of the first length bytes. */
    public void encodeTo(StringBuilder builder, byte[] bytes, int length) throws IOException {
        appendChunks(builder, bytes, length);
    }

    @Override
    final void append(StringBuilder builder, byte[] bytes, int length) throws IOException {
        encodeTo(builder, bytes, length);
    }

    @Override
    final InvalidEncodingException invalid(String message) {
        return new InvalidEncodingException(message);
    }
}
