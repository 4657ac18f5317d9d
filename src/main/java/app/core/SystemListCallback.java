package app.core;

/**
 * Receives the account's system list (a ListResult) on its executor. The adapter that takes this
 * role handles the result in DispatchTask2 tag 20 (syncing the device managers with the list).
 */
public interface SystemListCallback {
}
