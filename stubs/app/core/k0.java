// Stand-in for a renamed class of AndroidX core: AccessibilityNodeProviderCompat.AccessibilityNodeProviderApi19.
package app.core;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

/** Framework provider that forwards to the compat provider ({@link TaggedWrapper} tag 1). */
public class k0 extends AccessibilityNodeProvider {
    public final TaggedWrapper compat;

    public k0(TaggedWrapper compat) {
        this.compat = compat;
    }

    @Override
    public AccessibilityNodeInfo createAccessibilityNodeInfo(int virtualViewId) {
        AccessibilityNodeInfoCompat info = this.compat.findProvider(virtualViewId);
        return info == null ? null : info.unwrap();
    }

    @Override
    public AccessibilityNodeInfo findFocus(int focus) {
        AccessibilityNodeInfoCompat info = this.compat.findFactory(focus);
        return info == null ? null : info.unwrap();
    }

    @Override
    public boolean performAction(int virtualViewId, int action, Bundle arguments) {
        return this.compat.handleCommand(virtualViewId, action, arguments);
    }
}
