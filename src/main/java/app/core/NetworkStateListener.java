/*
 * Records timestamps on a shared SessionListener as lifecycle, list and input callbacks arrive,
 * while many callbacks here do nothing. Every update runs under the session's lock, reads time
 * from SystemClock.elapsedRealtime, and treats -1 as a time not yet taken. onPairChanged sets
 * startedAt, and after that onEntryStart appends a SessionEntry, onStopped stamps the last entry's
 * stop time, onStart records lastFocusAt and tick records pendingAt. onPairChanged, onEntryStart,
 * onStopped and tick also tell the dispatcher that the session changed.
 */
package app.core;

import android.os.SystemClock;

/*
Listens for events, updating the session's timing measurements
 */
public final class NetworkStateListener implements  LifecycleObserver,ClickHandler3,
   TelemetryListener, Ticker, KeyListener, ItemListListener
{
   public final TimeSource timeSource;
   public final SessionListener sessionListener;

   public NetworkStateListener(TimeSource clock, SessionListener sessionListener) {
      super();

      this.timeSource = clock;
      this.sessionListener = sessionListener;
   }

   @Override
   public final void onItemsChanged(ItemListMessage e) {
      SessionListener session = this.sessionListener;
      synchronized (session.lock) {
         // A change to the items only flushes the dispatcher; no time is recorded.
         session.dispatcher.flush();
      }

   }

   @Override
   public final void onPairChanged(KeyParamPair e) {
      TimeSource timeSource = this.timeSource;
      SessionListener session = this.sessionListener;
      // Calling getClass on the time source throws if it is null, before any time is read.
      timeSource.getClass();
      long now = SystemClock.elapsedRealtime();
      synchronized (session.lock) {
         // Each pair change restarts the session clock and tells the dispatcher.
         session.startedAt = now;
         if (session.startedAt != -1L) {
            session.dispatcher.notifyChanged(session);
         }
      }
   }

   @Override
   public final void onPrepare() {
   }

   @Override
   public final void onFinish() {

   }

   @Override
   public final void onStopped() {
      SessionListener session = this.sessionListener;
      synchronized (session.lock) {
         if (session.startedAt != -1L) {
            if (!session.entries.isEmpty()) {
               SessionEntry entry = (SessionEntry) session.entries.getLast();
               // An entry is stopped only once; a second stop keeps the first time and sends no
               // notification.
               if (entry.stoppedAt != -1L) {
                  return;
               }

               entry.owner.timeSource.getClass();
               entry.stoppedAt = SystemClock.elapsedRealtime();
               session.dispatcher.notifyChanged(session);
            }
         }
      }
   }

   @Override
   public final void onMessage(MessageEvent code, String first, String second) {

   }

   @Override
   public final void onItemUpdated(ItemListMessage e) {
      SessionListener session = this.sessionListener;
      synchronized (session.lock) {
         // An updated item finishes the dispatcher without touching any timestamp.
         session.dispatcher.finish();
      }
   }

   @Override
   public final void onItemRemoved(ItemListMessage e) {

   }

   @Override
   public final void onEnabledChanged(boolean enabled) {

   }

   @Override
   public final void onFlush() {
   }

   @Override
   public final void onEntryStart() {
      SessionListener session = this.sessionListener;
      synchronized (session.lock) {
         // Entries are opened only after the session has a start time.
         if (session.startedAt == -1L) {
            return;
         }

         SessionEntry entry = new SessionEntry(session);
         session.timeSource.getClass();
         entry.startedAt = SystemClock.elapsedRealtime();
         session.entries.add(entry);
         session.entryCount += 1L;
         session.dispatcher.begin();
         session.dispatcher.notifyChanged(session);
      }
   }

   @Override
   public final void onVisibilityChanged(boolean isShown) {

   }

   @Override
   public final void onInput(InputEvent event) {
   }

   @Override
   public final void onCreate() {}

   @Override
   public final void onDestroy() {
   }

   @Override
   public final void onStart() {
      SessionListener session = this.sessionListener;
      synchronized (session.lock) {
         if (session.startedAt == -1L) {
            return;
         }
         session.timeSource.getClass();
         session.lastFocusAt = SystemClock.elapsedRealtime();
      }
   }

   @Override
   public final void tick() {
      SessionListener session = this.sessionListener;
      synchronized (session.lock) {
         if (session.startedAt != -1L) {
            // pendingAt is stamped only the first time; later ticks just call end on the
            // dispatcher.
            if (session.pendingAt != -1L) {
               session.dispatcher.end();
               return;
            }

            session.timeSource.getClass();
            session.pendingAt = SystemClock.elapsedRealtime();
            session.dispatcher.notifyChanged(session);
         }
         // end is reached on every tick, including ticks before the session has started.
         session.dispatcher.end();
      }
   }
}
