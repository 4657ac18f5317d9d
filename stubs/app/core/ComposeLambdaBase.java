// Stand-in for a renamed class of the Kotlin stdlib: a kotlin.jvm.functions.FunctionN implemented by composable lambdas.
package app.core;

/** A composable lambda with four parameters. */
public interface ComposeLambdaBase extends LambdaBase {
}
