/*
 * Two-argument function whose work depends on kind. Kind 0 returns true when the incoming flag is
 * already true, or when the modifier is a FlowWrapper its host's tracker does not track. Every
 * other kind builds nodes for one modifier around a given delegate. It first tries to reuse a node
 * in the host's wrappers vector that holds the same modifier object or one of the same class, and
 * removes that node and its chained run from the vector. Otherwise it stacks new nodes, one per
 * interface the modifier implements. The first FocusNode met is recorded on the host.
 */
package app.core;

/**
 * Kind 0 reports whether a modifier still needs tracking; other kinds wrap a delegate with the
 * nodes for a modifier, reusing existing wrappers where possible.
 */
public final class NodeChainBuilder extends FunctionBase implements BinaryFunction {
  public final int kind;
  public final NodeOwner host;

  public NodeChainBuilder(int kind, NodeOwner host) {
    super(2);
    this.kind = kind;
    this.host = host;
  }

  @Override
  public final Object apply(Object val1, Object val2) {
    boolean isLinked = true;
    ComposableFunction mod = (ComposableFunction) val1;
    switch (kind) {
      case 0:
        isLinked = ((Boolean) val2).booleanValue();
        Preconditions5.checkNotNull(mod, "mod");
        return isLinked || mod instanceof FlowWrapper && !host.tracker.isTracked(mod);
      default:
        Delegate next = (Delegate) val2;
        Preconditions5.checkNotNull(mod, "mod");
        Preconditions5.checkNotNull(next, "toWrap");
        if (mod instanceof FlowWrapper) {
          // FlowWrapper modifiers are registered with the host's tracker before any node is reused
          // or built.
          host.tracker.track((FlowWrapper) mod);
        }
        if (mod instanceof FusedDrawWrapper) {
          FusedDrawWrapper fusedDrawWrapper = (FusedDrawWrapper) mod;
          host.getClass();
        }
        NodeVector wrappers = host.wrappers;
        int wrapperCount = wrappers.size;
        Delegate buildNext = null;
        if (wrapperCount != 0) {
          // Search from the end for a wrapper holding this modifier or one of the same class.
          int index = wrapperCount - 1;
          // Each candidate is tested for identity and then for same class, and the first hit from
          // the end wins. A same-class node nearer the end is therefore taken over an exact match
          // further in. Breaking out of the labeled block keeps index at the hit.
          search: {
            if (index >= 0) {
              while (true) {
                int previous = index - 1;
                Node candidate = (Node) ((Object[]) wrappers.content)[index];
                if (candidate.getModifier() == mod) {
                  break search;
                }
                ComposableFunction candidateMod = candidate.getModifier();
                Preconditions5.checkNotNull(candidateMod, "<this>");
                if (candidateMod.getClass().equals(mod.getClass())) {
                  break search;
                }
                if (previous < 0) {
                  break;
                }
                index = previous;
              }
            }
            // Only reached when the loop ran out of candidates without a match.
            index = -1;
          }
          if (index >= 0) {
            // Reuse the found wrapper and the wrappers chained before it, and remove them from the vector.
            Node reused = (Node) ((Object[]) wrappers.content)[index];
            reused.setModifier(mod);
            if (host.focusNode == null && reused instanceof FocusNode) {
              host.focusNode = (FocusNode) reused;
            }
            // Walks toward the front while nodes are marked chained, handing each one the new
            // modifier. For example, with index 5, nodes 5 and 4 chained and node 3 not, start
            // ends at 3 and outer is node 3.
            int start = index;
            Node outer = reused;
            while (outer.chained) {
              start--;
              outer = (Node) ((Object[]) wrappers.content)[start];
              outer.setModifier(mod);
              if (host.focusNode == null && outer instanceof FocusNode) {
                host.focusNode = (FocusNode) outer;
              }
            }
            // Drops slots start through index from the vector. copyInto runs only when elements
            // follow the run. The freed tail slots are nulled and size is cut. For example, size
            // 8, start 3 and end 6 give newSize 5, and slots 5 to 7 are cleared.
            int end = index + 1;
            if (end > start) {
              int oldSize = wrappers.size;
              if (end < oldSize) {
                Object[] content = (Object[]) wrappers.content;
                ArrayHelpers.copyInto(start, end, oldSize, content, content);
              }
              int currentSize = wrappers.size;
              int newSize = currentSize - (end - start);
              int last = currentSize - 1;
              for (int i = newSize; i <= last; i++) {
                ((Object[]) wrappers.content)[i] = null;
              }
              wrappers.size = newSize;
            }
            // The innermost reused node now wraps the new delegate and the delegate points back to
            // it. The outermost reused node is the one returned.
            reused.wrapped = next;
            next.outer = reused;
            buildNext = outer;
          }
        }
        // No reusable node, so fresh nodes are stacked in this fixed order, each wrapping the
        // result so far, which leaves the last one outermost. Whenever a new node wraps something
        // other than the original delegate, that inner node is marked chained. The reuse walk
        // above follows that mark.
        if (buildNext == null) {
          buildNext = next;
          if (mod instanceof ConfigModifier) {
            buildNext = new ConfigDelegate(buildNext, (ConfigModifier) mod);
          }
          if (mod instanceof TrackedItem) {
            FocusNode focusNode = new FocusNode(buildNext, (TrackedItem) mod);
            if (next != focusNode.wrapped) {
              ((Node) focusNode.wrapped).chained = true;
            }
            NodeOwner nodeOwner = host;
            // Only the first FocusNode seen, reused or new, is kept on the host.
            if (nodeOwner.focusNode == null) {
              nodeOwner.focusNode = focusNode;
            }
            buildNext = focusNode;
          }
          if (mod instanceof PointerModifier) {
            PointerInputNode pointerInputNode = new PointerInputNode(buildNext, (PointerModifier) mod);
            ((PointerModifier) mod).node = pointerInputNode;
            if (next != pointerInputNode.wrapped) {
              ((Node) pointerInputNode.wrapped).chained = true;
            }
            buildNext = pointerInputNode;
          }
          if (mod instanceof Delegate2) {
            Evaluator evaluator = new Evaluator(buildNext, (Delegate2) mod, 0);
            ((Delegate2) mod).node = evaluator;
            if (next != evaluator.wrapped) {
              ((Node) evaluator.wrapped).chained = true;
            }
            buildNext = evaluator;
          }
          if (mod instanceof Bindable) {
            Evaluator evaluator = new Evaluator(buildNext, (Bindable) mod, 2);
            // This evaluator is stored on the modifier's source config rather than on the modifier
            // itself.
            SemanticsConfig sourceConfig = ((Bindable) mod).getSource();
            sourceConfig.getClass();
            sourceConfig.node = evaluator;
            if (next != evaluator.wrapped) {
              ((Node) evaluator.wrapped).chained = true;
            }
            buildNext = evaluator;
          }
          if (mod instanceof LayoutNode) {
            ParentDataNode parentDataNode = new ParentDataNode(buildNext, (LayoutNode) mod);
            if (next != parentDataNode.wrapped) {
              ((Node) parentDataNode.wrapped).chained = true;
            }
            buildNext = parentDataNode;
          }
          if (mod instanceof ModifierBridge) {
            Evaluator evaluator = new Evaluator(buildNext, (ModifierBridge) mod, 1);
            if (next != evaluator.wrapped) {
              ((Node) evaluator.wrapped).chained = true;
            }
            buildNext = evaluator;
          }
          if (mod instanceof DelegatingNode) {
            NestedDestination nestedDestination = new NestedDestination(buildNext, (DelegatingNode) mod);
            if (next != nestedDestination.wrapped) {
              ((Node) nestedDestination.wrapped).chained = true;
            }
            buildNext = nestedDestination;
          }
        }
        // Returns the outermost reused or new node. When the modifier implements none of the
        // checked types, the delegate itself is returned.
        return buildNext;
    }
  }
}
