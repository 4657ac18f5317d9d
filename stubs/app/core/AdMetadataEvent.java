// Stand-in for a renamed interface of the ads SDK (play-services-ads): an event that delivers itself when handled.
package app.core;

public interface AdMetadataEvent {

    void dispatch();
}
