package app.core;

/**
 * Holds a single Target in a final field.
 */
public final class TargetHolder
{
    public final Target target;
    
    public TargetHolder(final Target target) {
        this.target = target;
    }
}
