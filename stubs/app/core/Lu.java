// Stand-in for a renamed Firebase interface: sends a request with its metadata, answering with a task.
package app.core;

public interface Lu {
    ValueWrapper l(Object request, jl metadata);
}
