// Stand-in for a renamed class of Compose foundation: the remembered holder of a selection handle's position.
package app.core;

/** Holds a handle position (null while not shown). */
public final class HandleStateHolder {
    public Object value;
}
