// Stand-in for a renamed class of Compose UI text: AnnotatedString (a text with styled ranges; only the text is kept here).
package app.core;

/** A text as semantics carry it. */
public final class RichText {
    public final String text;

    public RichText(String text) {
        this.text = text;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof RichText && ((RichText) other).text.equals(text);
    }

    @Override
    public int hashCode() {
        return text.hashCode();
    }

    @Override
    public String toString() {
        return text;
    }
}
