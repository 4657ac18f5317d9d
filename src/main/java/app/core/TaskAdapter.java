/*
 * Holds five untyped values and a kind, and serves both as a deserializer and as a future-chain
 * step. Kind 0 builds an intent for a URI and creates an overlay component from the launcher's
 * factory. It then fills a task with overlay info and returns the component's result through
 * Gb1.e. Any other kind takes a load response and either returns a cached result, transforms a
 * pending preload, or issues a fresh request through the holder's request config. Checked
 * exceptions escape through rethrow.
 */
package app.core;

import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;

public final class TaskAdapter implements Deserializer, AsyncTransform {
   public final int kind;
   /**
    * The meaning of each slot depends on kind; the casts in deserialize must match the values
    * given to the constructor.
    */
   public final Object first;
   public final Object second;
   public final Object third;
   public final Object fourth;
   public final Object fifth;

   public TaskAdapter(Object first, Object second, Object third, Object fourth, Object fifth, int kind) {
      this.kind = kind;
      this.first = first;
      this.second = second;
      this.third = third;
      this.fourth = fourth;
      this.fifth = fifth;
   }

   @Override
   public final SyncResult deserialize(Object input) {
      try {
         switch (this.kind) {
            case 0: {
               Uri uri = (Uri) this.second;
               KeyParamPair keyParams = (KeyParamPair) this.third;
               RequestSpec spec = (RequestSpec) this.fourth;
               RequestMetadata metadata = (RequestMetadata) this.fifth;
               OverlayAdLauncher launcher = (OverlayAdLauncher) this.first;
               // Fails with a NullPointerException if the launcher is null, before anything is
               // built.
               launcher.getClass();
               ObjectWrapper holder;
               Throwable failure;
               try {
                  // If building the intent fails, the ad log is reset before the failure
                  // propagates.
                  holder = new TabSession(0, false).buildIntent();
               } catch (Throwable thrown) {
                  failure = thrown;
                  AdLog.reset();
                  throw failure;
               }

               Intent intent = (Intent) holder.target;
               try {
                  // The URI becomes the intent's data; the intent is then wrapped as a request
                  // with no second argument.
                  intent.setData(uri);
                  ParcelableIntentRequest request = new ParcelableIntentRequest(intent, null);
                  SettableTask overlayTask = new SettableTask();
                  OverlayComponent component = ((OverlayComponentFactory) launcher.componentFactory).create(
                        new KeyedRequest(keyParams, spec, null),
                        new RequestConfig(14, new TaggedHolder3(launcher, 24, overlayTask), null, false));
                  // The same task was handed to the request config's holder; it is now set with
                  // the info parcel built from the component's view and the metadata tag.
                  overlayTask.set(new AdOverlayInfoParcel(request, null, (OverlayView) component.provider.get(), null,
                        new VersionInfo(0, 0, false, false), null, null, metadata.tag));
                  ((EventTracker) launcher.tracker).record(2, 3);
                  return Gb1.e(component.result());
               } catch (Throwable thrown) {
                  // Any failure after the intent is built also resets the ad log and is then
                  // rethrown.
                  failure = thrown;
               }

               AdLog.reset();
               throw failure;
            }
            default: {
               TaggedHolder2 holder = (TaggedHolder2) this.first;
               ApiInfo info = (ApiInfo) this.second;
               LoadRequest request = (LoadRequest) this.third;
               AdComponentProvider options = (AdComponentProvider) this.fourth;
               AdComponent callback = (AdComponent) this.fifth;
               // A null response skips straight to a fresh request that uses the original info.
               LoadResponse response = (LoadResponse) input;
               if (response != null) {
                  holder.getClass();
                  AdComponentProvider requestOptions = request.options;
                  ApiInfo requestInfo = request.info;
                  AdRequest extras = request.extras;
                  String name = request.name;
                  ManagedExecutorService executor = request.executor;
                  int layout = request.layout;
                  LayoutMarker marker = response.marker;
                  // A copy of the request that takes the response's marker; all other fields are
                  // carried over unchanged.
                  LoadRequest updated = new LoadRequest(requestOptions, requestInfo, extras, name, executor, layout, marker);
                  // A resolved response clears extra, queues the updated request for preloading
                  // and returns the cached result.
                  if (response.resolved != null) {
                     holder.extra = null;
                     ((AdPreloadQueue) holder.secondary).offer(updated);
                     return holder.resolveResult((CachedAdResult) response.resolved, info);
                  }

                  AdPreloadQueue service = (AdPreloadQueue) holder.secondary;
                  PendingFuture pending;
                  // Under the queue's lock the state is set to 2. A pending entry is taken only if
                  // the queue is not closed; a closed queue gives null.
                  synchronized (service) {
                     service.state = 2;
                     if (service.isClosed()) {
                        pending = null;
                     } else {
                        pending = ((PendingRequestStore) service.store).take(updated);
                     }
                  }

                  // A pending preload is transformed on the executor held in `holder.extraTwo`;
                  // extra is cleared because no callback is kept for it.
                  if (pending != null) {
                     holder.extra = null;
                     return Gb1.h(pending, new PreloadedAdTransform(14, holder), (ManagedExecutorService) holder.extraTwo);
                  }

                  ((AdPreloadQueue) holder.secondary).offer(updated);
                  RequestHandler handler = (RequestHandler) info.target;
                  ww0 event = response.event;
                  // Info is replaced with one built from the original handler and the response
                  // event, for the fresh request below.
                  info = new ApiInfo(23, handler, event, false);
               }

               NE result = ((RequestConfig) holder.payload).request(info, options, callback);
               // Only a fresh request stores the callback in `holder.extra`; the other paths set
               // it to null.
               holder.extra = callback;
               return result;
            }
         }
      } catch (Throwable thrown) {
         // Checked exceptions from either branch propagate unchanged instead of being wrapped.
         throw rethrow(thrown);
      }
   }

   /** As a step of a future chain: same as {@link #deserialize}. */
   @Override
   public final SyncResult apply(Object input) {
      return deserialize(input);
   }

   // Rethrows any throwable without having to declare it
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The cast is erased at runtime, so the original throwable is thrown as is; the return type
      // only lets callers write throw rethrow(...).
      throw (T) thrown;
   }
}
