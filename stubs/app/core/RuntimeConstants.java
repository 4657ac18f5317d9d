// Stand-in for a renamed class of Compose runtime: a marker value of its snapshot read tracking.
package app.core;

/** Runtime marker values. */
public final class RuntimeConstants {

    public static final RuntimeValue DEFAULT = new RuntimeValue("DEFAULT");

    private RuntimeConstants() {
    }
}
