// Stand-in for a renamed listener interface of the ads SDK (play-services-ads): receives one value.
package app.core;

public interface EntryReceiver {

    void receive(Object value);
}
