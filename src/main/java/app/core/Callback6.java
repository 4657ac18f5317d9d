/*
 * Declares a callback with no arguments and no result.
 */
package app.core;

public interface Callback6
{
    void onEvent();
}
