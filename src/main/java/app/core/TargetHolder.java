package app.core;

/**
 * Holds the billing client registered for connection callbacks (ConnectionRegistry.holders).
 */
public final class TargetHolder
{
    public final BillingClientImpl target;
    
    public TargetHolder(final BillingClientImpl target) {
        this.target = target;
    }
}
