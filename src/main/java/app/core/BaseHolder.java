package app.core;

/**
 * Abstract subclass of BaseConfig2 that adds no members.
 */
public abstract class BaseHolder extends BaseConfig2 {
}
