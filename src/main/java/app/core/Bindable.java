package app.core;

/**
 * An Element that exposes a SemanticsConfig through getSource.
 */
public interface Bindable extends Element
{
    SemanticsConfig getSource();
}
