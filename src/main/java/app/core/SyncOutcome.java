/*
 * A SyncResult subtype that declares nothing of its own.
 */
package app.core;

public interface SyncOutcome extends SyncResult {
}
