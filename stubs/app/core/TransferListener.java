// Stand-in for a renamed class (data transfer listener): media3 TransferListener for data sources.
package app.core;

/** A listener registered for a transfer; data sources keep it in their listener list. */
public class TransferListener {
}
