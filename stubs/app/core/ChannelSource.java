// Stand-in for a renamed interface of kotlinx-coroutines: a channel polled for its next value (or a closed/failed marker).
package app.core;

public interface ChannelSource {

    Object receive(BaseDescriptor descriptor);
}
