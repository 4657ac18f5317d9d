// Stand-in for a renamed interface of AndroidX emoji2: EmojiProcessor.EmojiProcessCallback.
package app.core;

/**
 * Told about each emoji found in a text (its range and metadata); returns false to stop. result
 * is what the processing returns.
 */
public interface GraphemeSink {

    boolean onGrapheme(CharSequence text, int start, int end, GlyphRun run);

    Object result();
}
