// Stand-in for a renamed interface of a bundled SDK: invokes a callback object with stored results.
package app.core;

public interface CallbackInvoker {

    void invokeCallback(Object callback);
}
