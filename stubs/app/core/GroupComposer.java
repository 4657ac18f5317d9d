// Stand-in for a renamed class of Compose runtime: Composer as seen by remembered effects.
package app.core;

/** The composer passed to composable lambdas. */
public class GroupComposer extends Composer {
}
