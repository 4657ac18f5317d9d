// Stand-in for a renamed class of AndroidX emoji2: the callback that finds an exact emoji sequence in the trie.
package app.core;

/**
 * Kind 2: looks for sequence; match is the metadata found for exactly that text (null if none).
 * The search stops at the first exact match.
 */
public final class SequenceSink implements GraphemeSink {
    public final String sequence;
    public final int kind;
    public GlyphRun match;

    public SequenceSink(String sequence, int kind) {
        this.sequence = sequence;
        this.kind = kind;
    }

    @Override
    public boolean onGrapheme(CharSequence text, int start, int end, GlyphRun run) {
        if (text.subSequence(start, end).toString().equals(this.sequence)) {
            this.match = run;
            return false;
        }
        return true;
    }

    @Override
    public Object result() {
        return this;
    }
}
