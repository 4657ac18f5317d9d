// Stand-in for a renamed class of the bundled JavaBeans Activation copy (LineTokenizer of MimeTypeFile).
package app.core;

import java.util.Vector;

/**
 * Splits one .mime.types line into tokens: words, "=" on its own, and double-quoted strings
 * (quotes removed). Whitespace separates tokens.
 */
public final class Transfer {
    public Vector tokens;
    public int position;
    public String text;
    public int length;

    public boolean hasMoreTokens() {
        if (tokens != null && !tokens.isEmpty()) {
            return true;
        }
        skipWhitespace();
        return position < length;
    }

    public String nextToken() {
        if (tokens != null && !tokens.isEmpty()) {
            return (String) tokens.remove(tokens.size() - 1);
        }
        skipWhitespace();
        if (position >= length) {
            return null;
        }
        char c = text.charAt(position);
        if (c == '=') {
            position++;
            return "=";
        }
        int start = position;
        if (c == '"') {
            position++;
            StringBuilder builder = new StringBuilder();
            while (position < length) {
                char q = text.charAt(position++);
                if (q == '"') {
                    break;
                }
                if (q == '\\' && position < length) {
                    q = text.charAt(position++);
                }
                builder.append(q);
            }
            return builder.toString();
        }
        while (position < length) {
            char d = text.charAt(position);
            if (Character.isWhitespace(d) || d == '=') {
                break;
            }
            position++;
        }
        return text.substring(start, position);
    }

    /** Puts a token back; it is returned by the next nextToken call. */
    public void pushToken(String token) {
        if (tokens == null) {
            tokens = new Vector();
        }
        tokens.add(token);
    }

    private void skipWhitespace() {
        while (position < length && Character.isWhitespace(text.charAt(position))) {
            position++;
        }
    }
}
