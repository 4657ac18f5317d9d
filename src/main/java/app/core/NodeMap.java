/*
 * A read-only map view over a TrieNode. Lookups hash the key and search the node starting from
 * level 0. The size comes from a stored count rather than from walking the node. entrySet copies
 * the node's key/value pairs into an unmodifiable set.
 */
package app.core;

public final class NodeMap extends BaseMap {
   /**
    * Shared empty map: the empty node with a size of 0.
    */
   public static final NodeMap EMPTY = new NodeMap(TrieNode.EMPTY, 0);
   public final TrieNode node;
   public final int depth;

   public NodeMap(TrieNode node, int depth) {
      super();
      Intrinsics.checkNotNullParameter(node, "node");
      this.node = node;
      this.depth = depth;
   }

   @Override
   public final boolean containsKey(Object key) {
      // A null key hashes to 0, so null can be looked up like any other key.
      int hash;
      if (key != null) {
         hash = key.hashCode();
      } else {
         hash = 0;
      }

      return this.node.containsKey(hash, key, 0);
   }

   @Override
   public final Object get(Object key) {
      int hash;
      if (key != null) {
         hash = key.hashCode();
      } else {
         hash = 0;
      }

      return this.node.get(hash, key, 0);
   }

   @Override
   public final int size() {
      // Returns the count given at construction, not a count of the entries in the node, so the
      // two must be kept consistent by whoever builds the map.
      return this.depth;
   }

   /** The entries of the node, in the node's order. */
   @Override
   public final java.util.Set entrySet() {
      // A new set is built on each call; the LinkedHashSet keeps the index order of `keyAt` and
      // `valueAt`.
      java.util.LinkedHashSet entries = new java.util.LinkedHashSet();
      for (int i = 0; i < this.node.entryCount(); i++) {
         entries.add(new java.util.AbstractMap.SimpleImmutableEntry(this.node.keyAt(i), this.node.valueAt(i)));
      }
      return java.util.Collections.unmodifiableSet(entries);
   }
}
