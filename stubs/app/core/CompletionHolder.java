// Stand-in for a renamed class of a bundled library: a CompletableFuture completed by a task run elsewhere.
package app.core;

import java.util.concurrent.CompletableFuture;

public class CompletionHolder extends CompletableFuture {
}
