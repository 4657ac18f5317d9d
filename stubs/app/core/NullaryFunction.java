// Stand-in for a renamed Kotlin function interface (kotlin.jvm.functions.Function0).
package app.core;

public interface NullaryFunction {

    Object invoke();
}
