// Stand-in for a renamed static helper of the bundled Guava (Strings.lenientFormat).
package app.core;

public final class Messages {

    private Messages() {
    }

    /** Fills %s placeholders in order; extra arguments are appended in brackets. */
    public static String format(String template, Object... args) {
        return TextFormat.format(template, args);
    }
}
