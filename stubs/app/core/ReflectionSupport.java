// Stand-in for a renamed class of the Kotlin stdlib: kotlin.jvm.internal.ReflectionFactory.
package app.core;

/** The reflection factory used when kotlin-reflect is absent. */
public class ReflectionSupport {
    public static final ReflectionSupport factory = new ReflectionSupport();

    public ReflectionSupport() {
    }

    /** Renders a lambda the way Kotlin prints it without full reflection. */
    public String renderLambdaToString(Object lambda) {
        String text = lambda.getClass().getGenericInterfaces()[0].toString();
        return text.startsWith("kotlin.jvm.functions.") ? text.substring("kotlin.jvm.functions.".length()) : text;
    }
}
