/*
 * Feed item of type news that wraps one string value. Equality, hashing and toString are all based
 * on that value. A static joiner builds a comma-separated, line-folded list.
 */
package app.core;

public final class NewsItem extends FeedItem {
    public String value;

    @Override
    public String getType() { return "news"; }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof NewsItem == false) { return false; }

        NewsItem item = (NewsItem) obj;

        // Two items whose values are both null count as equal.
        return (value == null && item.value == null)
                || (value != null && value.equals(item.value));
    }

    @Override
    public int hashCode() { return value != null ? value.hashCode() : 0; }

    @Override
    public String toString() { return value; }

    public static String toString(FeedItem[] value) {
        // A null or empty array gives null, and every element must be a NewsItem or the cast
        // throws.
        if (value == null || value.length == 0) { return null; }

        String str = ((NewsItem) value[0]).value;

        StringBuilder builder = new StringBuilder(str);

        int n = builder.length();
        for (int i = 1; i < value.length; i++) {
            builder.append(",");
            n++;

            NewsItem item = (NewsItem) value[i];

            str = item.value;
            // Fold onto a continuation line past 76 characters
            if (n + str.length() > 76) {
                builder.append("\r\n\t");
                // After a fold the column restarts at 8. For example, a running length of 70 plus
                // a 10-character value exceeds 76, so CRLF and a tab are inserted and n becomes 8
                // + 10 = 18.
                n = 8;
            }
            builder.append(str);
            n += str.length();
        }

        return builder.toString();
    }
}
