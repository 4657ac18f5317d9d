/*
 * Passes an IBinder, a descriptor string and an interface id unchanged to BinderBase.
 */
package app.core;

import android.os.IBinder;

public final class ServiceBinderProxy extends BinderBase {
   public ServiceBinderProxy(IBinder binder, String descriptor, int interfaceId) {
      super(binder, descriptor, interfaceId);
   }
}
