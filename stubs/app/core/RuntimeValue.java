// Stand-in for a renamed class of Compose runtime: an internal marker value.
package app.core;

/** A marker value of the runtime. */
public final class RuntimeValue {
    public final String name;

    public RuntimeValue(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
