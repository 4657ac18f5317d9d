// Stand-in for a renamed class of the bundled AndroidX emoji2 (EmojiCompat.SpanFactory).
package app.core;

/** Creates the spans that draw emoji; the stand-in keeps no state. */
public class EmojiSpanMaker {
}
