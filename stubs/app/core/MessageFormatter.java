// Stand-in for a renamed class of Guava (Strings.lenientFormat): fills %s placeholders.
package app.core;

/** Lenient message formatting. */
public final class MessageFormatter {

    private MessageFormatter() {
    }

    /**
     * Replaces each "%s" with the next argument; arguments left over are appended in square
     * brackets. An argument whose toString throws is shown by its class and identity.
     */
    public static String format(String template, Object... args) {
        template = String.valueOf(template);
        if (args == null) {
            args = new Object[] {"(Object[])null"};
        }
        StringBuilder sb = new StringBuilder(template.length() + 16 * args.length);
        int start = 0;
        int i = 0;
        while (i < args.length) {
            int at = template.indexOf("%s", start);
            if (at == -1) {
                break;
            }
            sb.append(template, start, at);
            sb.append(safe(args[i++]));
            start = at + 2;
        }
        sb.append(template, start, template.length());
        if (i < args.length) {
            sb.append(" [");
            sb.append(safe(args[i++]));
            while (i < args.length) {
                sb.append(", ");
                sb.append(safe(args[i++]));
            }
            sb.append(']');
        }
        return sb.toString();
    }

    private static String safe(Object o) {
        if (o == null) {
            return "null";
        }
        try {
            return o.toString();
        } catch (Exception e) {
            return "<" + o.getClass().getName() + "@" + Integer.toHexString(System.identityHashCode(o))
                    + " threw " + e.getClass().getName() + ">";
        }
    }
}
