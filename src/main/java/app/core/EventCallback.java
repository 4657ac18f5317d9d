/*
 * Single-method callback that receives one Item2 for each event.
 */
package app.core;

public interface EventCallback {
	void onEvent(Item2 item);
}
