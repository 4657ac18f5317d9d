/*
 * Closes a wrapped AutoCloseable resource when it is disposed or released; kind chooses how a null
 * resource is handled.
 */
package app.core;

import androidx.camera.core.ImageProcessingUtil;

public final class ResourceCloser implements Releasable {
   public final int kind;
   public final CloseableResource resource;

   public ResourceCloser(CloseableResource owner, CloseableResource resource, int kind) {
      this.kind = kind;
      this.resource = resource;
   }

   /** Releasable's single method: closes the resource as release does, with no handle. */
   @Override
   public final void dispose() {
      try {
         // Checked exceptions from close are rethrown wrapped in a RuntimeException, since dispose
         // declares none.
         release(null);
      } catch (Exception e) {
         throw new RuntimeException(e);
      }
   }

   public final void release(ReleaseHandle handle) throws Exception {
      AutoCloseable resource = this.resource;
      switch (this.kind) {
         case 0: {
            int utilValue = ImageProcessingUtil.a;
            // Kind 0 skips a null resource; every other kind calls close directly.
            if (resource != null) {
               resource.close();
            }
            return;
         }
         default: {
            int utilValue = ImageProcessingUtil.a;
            resource.close();
            return;
         }
      }
   }
}
