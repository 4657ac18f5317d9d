/*
 * Abstract subclass of Component that declares no members of its own, giving subclasses a shared
 * base type.
 */
package app.core;

public abstract class BaseComponent extends Component {
}
