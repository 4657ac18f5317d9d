// Stand-in for a renamed class of AndroidX appcompat: AppCompatDelegateImpl.PanelFeatureState.
package app.core;

/**
 * The state of one window panel: its feature id, its menu and whether it is open.
 */
public final class PanelState {
    public final int featureId;
    public Item2 menu;
    public boolean isOpen;
    public boolean isPrepared;

    public PanelState(int featureId) {
        this.featureId = featureId;
    }
}
