// Stand-in for a renamed R8-merged class of the bundled libraries: a shared default object (the default instance a
// task runner or a factory is built with) and a class-loading marker count.
package app.core;

public class Defaults {
    public static final Defaults INSTANCE = new Defaults();
    /** Read only so that this class is loaded; always 0. */
    public static int count;

    public Defaults() {
    }
}
