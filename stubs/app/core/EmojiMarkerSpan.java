// Stand-in for a renamed class of AndroidX emoji2: EmojiSpan (the span that draws one emoji).
package app.core;

import android.text.style.ReplacementSpan;

public abstract class EmojiMarkerSpan extends ReplacementSpan {
    public final GlyphRun metadata;

    protected EmojiMarkerSpan(GlyphRun metadata) {
        this.metadata = metadata;
    }
}
