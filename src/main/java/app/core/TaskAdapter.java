package app.core;

import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;

public final class TaskAdapter implements Deserializer {
   public final int kind;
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
   public final NE deserialize(Object input) {
      try {
         switch (this.kind) {
            case 0: {
               Uri uri = (Uri) this.second;
               KeyParamPair keyParams = (KeyParamPair) this.third;
               RequestSpec spec = (RequestSpec) this.fourth;
               RequestMetadata metadata = (RequestMetadata) this.fifth;
               OverlayLauncher launcher = (OverlayLauncher) this.first;
               launcher.getClass();
               ResultHolder holder;
               Throwable failure;
               try {
                  holder = new TabSession(0, false).buildIntent();
               } catch (Throwable thrown) {
                  failure = thrown;
                  AdLog.reset();
                  throw failure;
               }

               Intent intent = (Intent) holder.value;
               try {
                  intent.setData(uri);
                  ParcelableIntentRequest request = new ParcelableIntentRequest(intent, null);
                  SettableTask overlayTask = new SettableTask();
                  OverlayComponent component = ((ComponentFactory) launcher.componentFactory).create(
                        new KeyedRequest(keyParams, spec, null),
                        new RequestConfig(14, new TaggedHolder3(launcher, 24, overlayTask), null, false));
                  overlayTask.set(new AdOverlayInfoParcel(request, null, (OverlayView) component.provider.get(), null,
                        new VersionInfo(0, 0, false, false), null, null, metadata.tag));
                  ((EventTracker) launcher.tracker).record(2, 3);
                  return Gb1.e(component.result());
               } catch (Throwable thrown) {
                  failure = thrown;
               }

               AdLog.reset();
               throw failure;
            }
            default: {
               TaggedHolder2 holder = (TaggedHolder2) this.first;
               ApiInfo info = (ApiInfo) this.second;
               LoadRequest request = (LoadRequest) this.third;
               RequestOptions options = (RequestOptions) this.fourth;
               LoadCallback callback = (LoadCallback) this.fifth;
               LoadResponse response = (LoadResponse) input;
               if (response != null) {
                  holder.getClass();
                  RequestOptions requestOptions = request.options;
                  ApiInfo requestInfo = request.info;
                  ge1 extras = request.extras;
                  String name = request.name;
                  CX0 executor = request.executor;
                  AdLayout layout = request.layout;
                  LayoutMarker marker = response.marker;
                  LoadRequest updated = new LoadRequest(requestOptions, requestInfo, extras, name, executor, layout, marker);
                  if (response.resolved != null) {
                     holder.extra = null;
                     ((NearbyBroadcasterService) holder.secondary).offer(updated);
                     return holder.resolveResult(response.resolved, info);
                  }

                  NearbyBroadcasterService service = (NearbyBroadcasterService) holder.secondary;
                  PendingFuture pending;
                  synchronized (service) {
                     service.state = 2;
                     if (service.isClosed()) {
                        pending = null;
                     } else {
                        pending = ((PendingRequestStore) service.store).take(updated);
                     }
                  }

                  if (pending != null) {
                     holder.extra = null;
                     return Gb1.h(pending, new ResultTransform(14, holder), (CX0) holder.extraTwo);
                  }

                  ((NearbyBroadcasterService) holder.secondary).offer(updated);
                  RequestHandler handler = (RequestHandler) info.target;
                  ww0 event = response.event;
                  info = new ApiInfo(23, handler, event, false);
               }

               NE result = ((RequestConfig) holder.payload).request(info, options, callback);
               holder.extra = callback;
               return result;
            }
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   // Rethrows any throwable without having to declare it
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
