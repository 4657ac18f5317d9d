/*
 * Empties a CacheStore, either directly or by resubmitting itself to the store's executor. Kind 0
 * clears the store's four collections, writes the entries and the index back, then notifies. Any
 * other kind only schedules a kind-0 task on `store.executor`, so the clearing itself runs on that
 * executor.
 */
package app.core;

public final class CacheClearTask implements Runnable {
   public final int kind;
   public final CacheStore owner;

   public CacheClearTask(CacheStore owner, int kind) {
      this.kind = kind;
      this.owner = owner;
   }

   @Override
   public final void run() {
      switch (this.kind) {
         case 0:
            CacheStore store = this.owner;
            // Holding the store's monitor keeps the clear, the two writes and the notify from
            // interleaving with other code synchronized on the same store.
            synchronized(store) {
               store.index.clear();
               store.entries.clear();
               store.history.clear();
               store.queue.clear();
               store.writeEntries();
               store.writeIndex();
               store.notifyChanged();
               return;
            }
         default:
            CacheStore target = this.owner;
            // Fails fast with a NullPointerException if the owner is null, before the executor is
            // touched.
            target.getClass();
            // Runs the clearing variant on the store's executor
            target.executor.execute(new CacheClearTask(target, 0));
      }
   }
}
