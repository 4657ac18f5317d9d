// Stand-in for a renamed class of the ads SDK (play-services-ads mediation adapter wrapper). Not rebuilt.
package app.core;

public final class MediationHolder {
    public final Object adapter;

    public MediationHolder(Object adapter) {
        this.adapter = adapter;
    }
}
