// Stand-in for a renamed class of Compose UI: platform.AndroidComposeViewAccessibilityDelegateCompat (the part that reports semantics changes as accessibility events).
package app.core;

import android.content.Context;
import android.view.ViewParent;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * Compares the semantics tree of a compose view with the copy kept from the previous pass and
 * sends accessibility events for what changed. The root node is reported as the host view itself
 * (virtual id -1).
 */
public class SemanticsUpdater {
    /** Events longer than this are cut, as the platform does not take longer texts. */
    public static final int PARCEL_SAFE_TEXT_LENGTH = 100000;
    public static final int HOST_VIEW_ID = -1;
    public static final int INVALID_ID = Integer.MIN_VALUE;

    public final ComposeHostView view;
    /** The nodes of the previous pass, by node id. */
    public final Map<Integer, SemanticsSnapshot> previousNodes = new LinkedHashMap<>();
    /** The root of the previous pass; null before the first pass. */
    public SemanticsSnapshot previousRoot;
    /** Set while a check for changes is pending. */
    public boolean checkingForChanges;

    public SemanticsUpdater(ComposeHostView view) {
        this.view = view;
    }

    /** Cuts text to the length an event can carry, not splitting a surrogate pair. */
    public static CharSequence trimText(CharSequence text) {
        if (text == null || text.length() == 0 || text.length() <= PARCEL_SAFE_TEXT_LENGTH) {
            return text;
        }
        int end = PARCEL_SAFE_TEXT_LENGTH;
        if (Character.isHighSurrogate(text.charAt(end - 1)) && Character.isLowSurrogate(text.charAt(end))) {
            end--;
        }
        return text.subSequence(0, end);
    }

    /**
     * The generated default-argument form of sendEventForNode: bit 4 of mask leaves out the
     * content change type, bit 8 the description.
     */
    public static boolean sendEventDefault(SemanticsUpdater updater, int virtualId, int eventType,
            Integer contentChangeType, int mask) {
        return updater.sendEventForNode(virtualId, eventType, (mask & 4) != 0 ? null : contentChangeType, null);
    }

    /** The accessibility id of a node: the root is the host view. */
    public int virtualId(int nodeId) {
        if (nodeId == view.semanticsOwner.build().nodeId) {
            return HOST_VIEW_ID;
        }
        return nodeId;
    }

    public boolean isAccessibilityEnabled() {
        AccessibilityManager manager = (AccessibilityManager) view.getContext()
                .getSystemService(Context.ACCESSIBILITY_SERVICE);
        return manager != null && manager.isEnabled();
    }

    /** An event of eventType whose source is the node with virtualId. */
    public AccessibilityEvent createEvent(int virtualId, int eventType) {
        AccessibilityEvent event = AccessibilityEvent.obtain(eventType);
        event.setEnabled(true);
        event.setClassName("android.view.View");
        event.setPackageName(view.getContext().getPackageName());
        event.setSource(view, virtualId);
        return event;
    }

    /** Sends event through the host's parent; false when accessibility is off or there is no parent. */
    public boolean dispatchEvent(AccessibilityEvent event) {
        if (!isAccessibilityEnabled()) {
            return false;
        }
        ViewParent parent = view.getParent();
        return parent != null && parent.requestSendAccessibilityEvent(view, event);
    }

    /** Sends an event for a node, with the content change type and description when given. */
    public boolean sendEventForNode(int virtualId, int eventType, Integer contentChangeType, CharSequence description) {
        if (virtualId == INVALID_ID || !isAccessibilityEnabled()) {
            return false;
        }
        AccessibilityEvent event = createEvent(virtualId, eventType);
        if (contentChangeType != null) {
            event.setContentChangeTypes(contentChangeType);
        }
        if (description != null) {
            event.setContentDescription(description);
        }
        return dispatchEvent(event);
    }

    /**
     * Reports a subtree change for the first node whose set of children differs from its copy, and
     * goes down into the children that kept theirs.
     */
    public void compareSubtree(SemanticsNode newNode, SemanticsSnapshot oldNode) {
        if (oldNode == null) {
            notifySubtreeChanged(newNode);
            return;
        }
        ArrayList children = newNode.getMergedChildren();
        Set<Integer> newChildren = new LinkedHashSet<>();
        for (int i = 0; i < children.size(); i++) {
            int id = ((SemanticsNode) children.get(i)).nodeId;
            if (!oldNode.children.contains(id)) {
                notifySubtreeChanged(newNode);
                return;
            }
            newChildren.add(id);
        }
        for (Integer id : oldNode.children) {
            if (!newChildren.contains(id)) {
                notifySubtreeChanged(newNode);
                return;
            }
        }
        for (int i = 0; i < children.size(); i++) {
            SemanticsNode child = (SemanticsNode) children.get(i);
            SemanticsSnapshot old = previousNodes.get(child.nodeId);
            if (old != null) {
                compareSubtree(child, old);
            }
        }
    }

    private void notifySubtreeChanged(SemanticsNode node) {
        sendEventForNode(virtualId(node.nodeId), AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED,
                AccessibilityEvent.CONTENT_CHANGE_TYPE_SUBTREE, null);
    }
}
