// Stand-in for a renamed class of the ads SDK (play-services-ads mediation adapter wrapper). Not rebuilt.
package app.core;

public final class MediationAdapterHolder {
    public final Object adapter;

    public MediationAdapterHolder(Object adapter) {
        this.adapter = adapter;
    }
}
