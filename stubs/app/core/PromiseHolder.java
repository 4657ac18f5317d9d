// Stand-in for a renamed interface of AndroidX javascriptengine (as used by the ads SDK): a pending JS call result.
package app.core;

public interface PromiseHolder {

    void reject(Throwable error);
}
