// Stand-in for a renamed class of kotlinx.coroutines: the handler of SendChannel.invokeOnClose.
package app.core;

/** Called once with the close cause (null for a normal close). */
public interface CloseHandler {
    void invoke(Throwable cause);
}
