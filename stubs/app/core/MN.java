// Stand-in for a renamed class: the reply listener of the connection ping, which needs nothing of the reply.
package app.core;

public class MN implements ListenerType {
    @Override
    public void handle(PluginCall call) {
    }
}
