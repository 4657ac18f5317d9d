/*
 * Callback interface that hands a MessageBuilder to implementers through onResult.
 */
package app.core;

public interface StateListener3 {
    void onResult(MessageBuilder builder);
}
