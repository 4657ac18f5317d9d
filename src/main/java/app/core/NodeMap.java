package app.core;

public final class NodeMap extends BaseMap {
   public static final NodeMap EMPTY = new NodeMap(TrieNode.EMPTY, 0);
   public final TrieNode node;
   public final int depth;

   public NodeMap(TrieNode node, int depth) {
      super();
      lC.g(node, "node");
      this.node = node;
      this.depth = depth;
   }

   @Override
   public final boolean containsKey(Object key) {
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
}
