// Stand-in for a renamed interface of the bundled Google datatransport (TransportFactory), looked up as a component.
package app.core;

public interface EventTransport {
}
