/*
 * Wraps the semantics of one layout node as a tree node and works out its children, parent, merged
 * configuration and root-relative bounds from the layout tree on every call, with nothing cached.
 * Child and parent nodes are built fresh and take this node's mergingEnabled flag. A node merges
 * only when mergingEnabled and its config's mergeDescendants are both true. A merging node folds
 * the properties of its non-merging descendants into a copy of its own config, and its merged
 * children are the nearest merging descendants.
 */
package app.core;

import android.graphics.RectF;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class SemanticsNode {
    public final SemanticsConfig config;
    public final boolean mergingEnabled;
    public final int nodeId;
    public final NodeOwner layoutNode;

    /**
     * The config and id are read from the wrapper once; the id comes from its modifier cast to
     * SemanticsEntry.
     */
    public SemanticsNode(NestedDestination nestedDestination, boolean z) {
        ObjectChecks.checkNotNullParameter(nestedDestination, "layoutNodeWrapper");
        this.mergingEnabled = z;
        this.config = nestedDestination.mergeConfig();
        this.nodeId = ((SemanticsEntry) (ModifierWrapper) nestedDestination.modifier).id;
        this.layoutNode = nestedDestination.layoutNode;
    }

    /**
     * Depth-first walk: a merging child is added without entering its subtree, and a non-merging
     * child is descended into. For children A (merging) and B (non-merging, with merging child C),
     * the list gets A and then C.
     */
    public final void collectMergingNodes(List list) {
        ArrayList unmergedChildren = getUnmergedChildren();
        for (int i = 0; i < unmergedChildren.size(); i++) {
            SemanticsNode semanticsNode = (SemanticsNode) unmergedChildren.get(i);
            if (semanticsNode.isMerging()) {
                list.add(semanticsNode);
            } else {
                semanticsNode.collectMergingNodes(list);
            }
        }
    }

    public final ArrayList getMergedChildren() {
        // A non-merging node exposes its direct children as they are.
        if (!isMerging()) {
            return getUnmergedChildren();
        }
        ArrayList arrayList = new ArrayList();
        collectMergingNodes(arrayList);
        return arrayList;
    }

    public final SemanticsConfig getMergedConfig() {
        if (!isMerging()) {
            return this.config;
        }
        SemanticsConfig source = this.config;
        source.getClass();
        // Works on a new config, so this.config stays unmodified while the children's properties
        // are merged in.
        SemanticsConfig merged = new SemanticsConfig();
        merged.mergeDescendants = source.mergeDescendants;
        merged.props.putAll(source.props);
        ArrayList unmergedChildren = getUnmergedChildren();
        for (int i = 0; i < unmergedChildren.size(); i++) {
            ((SemanticsNode) unmergedChildren.get(i)).mergeConfigInto(merged);
        }
        return merged;
    }

    public final LayoutRect boundsInRoot() {
        Delegate coordinates = this.layoutNode.coordinates;
        ObjectChecks.checkNotNullParameter(coordinates, "<this>");
        Delegate x = coordinates.parentCoordinates();
        Delegate delegate = coordinates;
        while (x != null) {
            delegate = x;
            x = x.parentCoordinates();
        }
        // Origin of the top-most coordinates expressed in root space, added to the mapped rect at
        // the end.
        long position = delegate.localToRoot(PackedFloats.ZERO);
        delegate.getClass();
        ObjectChecks.checkNotNullParameter(coordinates, "child");
        // Both the top-most and the node's own coordinates must be attached, or
        // IllegalStateException is thrown.
        if (!delegate.isAttached()) {
            throw new IllegalStateException("LayoutCoordinate operations are only valid when isAttached is true");
        }
        if (!coordinates.isAttached()) {
            String str = "Child " + coordinates + " is not attached!";
            throw new IllegalStateException(str.toString());
        }
        // The RectF is kept on the top-most coordinates and reused across calls instead of being
        // allocated each time.
        RectF rectF = delegate.rectCache;
        if (rectF == null) {
            rectF = new RectF();
            delegate.rectCache = rectF;
        }
        long j = coordinates.size;
        // The size packs width in the high 32 bits and height in the low 32, so 0x0000006400000032
        // gives a 100 by 50 rect.
        rectF.set(0.0f, 0.0f, (int) (j >> 32), (int) (j & 4294967295L));
        Delegate delegate2 = coordinates;
        // Maps the rect up one wrapper at a time until it reaches the top-most coordinates;
        // running out of wrappedBy first throws.
        while (delegate2 != delegate) {
            delegate2.mapRectToParent(rectF);
            delegate2 = delegate2.wrappedBy;
            if (delegate2 == null) {
                throw new IllegalStateException("childToLocal: child parameter is not a child of the LayoutCoordinates");
            }
        }
        LayoutRect layoutRect = new LayoutRect(rectF.left, rectF.top, rectF.right, rectF.bottom);
        float b = PackedFloats.getX(position);
        float c = PackedFloats.getY(position);
        return new LayoutRect(layoutRect.left + b, layoutRect.top + c, layoutRect.right + b, layoutRect.bottom + c);
    }

    public final SemanticsNode findParent() {
        NodeOwner a;
        boolean z = this.mergingEnabled;
        NodeOwner nodeOwner = this.layoutNode;
        // Only a merging-enabled node looks for a merging ancestor first; either way it falls back
        // to the plain semantics search.
        if (z) {
            a = NodeSearch.findAncestor(nodeOwner, SwitchFunction.ACTION_26); // merging-semantics match
        } else {
            a = null;
        }
        if (a == null) {
            a = NodeSearch.findAncestor(nodeOwner, SwitchFunction.ACTION_27); // semantics match
        }
        NestedDestination c = a == null ? null : SemanticsTree.outerSemantics(a);
        if (c == null) {
            return null;
        }
        // The parent inherits this node's mergingEnabled flag.
        return new SemanticsNode(c, z);
    }

    public final boolean isMerging() {
        return this.mergingEnabled && this.config.mergeDescendants;
    }

    public final void mergeConfigInto(SemanticsConfig target) {
        // A merging descendant keeps its properties for its own merged view, which also ends the
        // recursion at that branch.
        if (isMerging()) {
            return;
        }
        SemanticsConfig child = this.config;
        ObjectChecks.checkNotNullParameter(child, "child");
        Iterator it = child.props.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            SemanticsKey key = (SemanticsKey) entry.getKey();
            Object value = entry.getValue();
            LinkedHashMap linkedHashMap = target.props;
            Object obj = linkedHashMap.get(key);
            // The key's policy combines the target's current value (null if absent) with the
            // child's; a null result leaves the target's entry as it was.
            Object f = key.mergePolicy.merge(obj, value);
            if (f != null) {
                linkedHashMap.put(key, f);
            }
        }
        ArrayList unmergedChildren = getUnmergedChildren();
        // Recursing folds the whole non-merging subtree into the same target.
        for (int i = 0; i < unmergedChildren.size(); i++) {
            ((SemanticsNode) unmergedChildren.get(i)).mergeConfigInto(target);
        }
    }

    /**
     * Builds new SemanticsNode objects for the wrappers SemanticsTree collects, so two calls
     * return distinct instances.
     */
    public final ArrayList getUnmergedChildren() {
        ArrayList arrayList = new ArrayList();
        ArrayList arrayList2 = new ArrayList();
        SemanticsTree.collectChildren(this.layoutNode, arrayList2);
        for (int i = 0; i < arrayList2.size(); i++) {
            arrayList.add(new SemanticsNode((NestedDestination) arrayList2.get(i), this.mergingEnabled));
        }
        return arrayList;
    }
}
