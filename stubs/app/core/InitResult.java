// Stand-in for a renamed result class of a bundled initializer (AndroidX startup style): whether init ran.
package app.core;

public final class InitResult {
    public final boolean success;

    public InitResult(boolean success) {
        this.success = success;
    }
}
