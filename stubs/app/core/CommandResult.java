// Stand-in for a renamed enum of a bundled SDK: the outcome of a handled command.
package app.core;

public enum CommandResult {
    SUCCESS,
    FAILURE
}
