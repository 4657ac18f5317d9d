/*
 * Splits a header-style string into tokens, one per nextToken call, with the cursor kept in
 * position and end and the result left in tokenType and tokenValue. The caller sets input,
 * position, end and valueMode before calling. In value mode, everything up to the next ';' becomes
 * one string token with backslash escapes resolved. Otherwise the method reads a run of token
 * characters, a single '/', ';' or '=', or one unknown character. describeToken turns the type
 * codes into text: 2 for a string, 5 for end of input, 0 for unknown, and the character code for
 * punctuation.
 */
package app.core;

public final class HeaderTokenizer {
    public int end;
    public int position;
    public String input;

    public int tokenType;
    public String tokenValue;

    public boolean valueMode;

    /**
     * Separators, ISO control characters and whitespace are not token characters; every other
     * character, letters and digits included, is one.
     */
    public static boolean isTokenChar(char ch) {
        switch (ch) {
            case '"':
            case ',':
            case '/':
            case '(':
            case ')':
            case ':':
            case ';':
            case '<':
            case '=':
            case '>':
            case '?':
            case '@':
            case '[':
            case ']':
            case '\\': {
                return false;
            }
        }

        if (!Character.isISOControl(ch) && !Character.isWhitespace(ch)) {
            return true;
        }

        return false;
    }

    /**
     * The codes 47, 59 and 61 are the char values of '/', ';' and '=', because nextToken stores a
     * punctuation token's character itself as its type.
     */
    public static String describeToken(int type) {
        switch (type) {
            case 0: {
                return "unknown";
            }
            case 1: {
                return "start";
            }
            case 2: {
                return "string";
            }
            case 5: {
                return "EOI";
            }
            case 47: {
                return "'/'";
            }
            case 59: {
                return "';'";
            }
            case 61: {
                return "'='";
            }
            default: {
                return "really unknown";
            }
        }
    }

    /**
     * Leading whitespace is skipped first, so a token never starts with a space; the returned code
     * is the same value left in tokenType.
     */
    public final int nextToken() {
        if (position < end) {
            while (position < end && Character.isWhitespace(input.charAt(position))) {
                ++position;
            }

            if (position < end) {
                char ch = input.charAt(position);
                if (this.valueMode) {
                    // Only ';' and '=' are separate tokens in value mode; '/' is not, so
                    // "text/plain" stays one string.
                    if (ch == ';' || ch == '=') {
                        tokenType = (int) ch;
                        tokenValue = new Character(ch).toString();
                        position++;
                    } else {
                        int tokenStart = position;
                        boolean foundSeparator = false;

                        // Stops on ';' without consuming it, so the next call returns the ';' as
                        // its own token; '=' and inner spaces stay in the value, so "a=b ;x"
                        // yields "a=b ".
                        while (position < this.end && !foundSeparator) {
                            if (input.charAt(position) != ';') {
                                position++;
                            } else {
                                foundSeparator = true;
                            }
                        }

                        tokenType = 2;
                        String substring = input.substring(tokenStart, position);

                        // resolving escaped chars
                        int length = substring.length();
                        StringBuffer buffer = new StringBuffer();
                        buffer.ensureCapacity(length);

                        // A backslash keeps the character after it and drops itself, so a\b
                        // becomes ab and a\\b becomes a\b; a lone trailing backslash is kept as
                        // is.
                        for (int i = 0; i < length; i++) {
                            char charAt = substring.charAt(i);

                            if (charAt != '\\') {
                                buffer.append(charAt);
                            } else if (i < length - 1) {
                                buffer.append(substring.charAt(++i));
                            } else {
                                buffer.append(charAt);
                            }
                        }
                        tokenValue = buffer.toString();
                    }
                } else if (isTokenChar(ch)) {
                    int tokenStart = position;
                    while (position < end && isTokenChar(input.charAt(position))) {
                        position++;
                    }
                    tokenType = 2;
                    tokenValue = input.substring(tokenStart, position);
                } else if (ch == '/' || ch == ';' || ch == '=') {
                    tokenType = ch;
                    tokenValue = new Character(ch).toString();
                    position++;
                } else {
                    tokenType = 0;
                    tokenValue = new Character(ch).toString();
                    this.position++;
                }
            } else {
                // Reached when only whitespace was left; the value is null, and further calls keep
                // returning 5 without moving.
                tokenType = 5;
                tokenValue = null;
            }
        } else {
            tokenType = 5;
            tokenValue = null;
        }

        return tokenType;
    }
}
