// Stand-in for a renamed interface of Play services tasks: SuccessContinuation (a result to the next task).
package app.core;

public interface P20 {
    ValueWrapper m(Object result);
}
