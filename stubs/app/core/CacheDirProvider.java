// Stand-in for a renamed interface of the Volley copy in the ads SDK (DiskBasedCache.FileSupplier).
package app.core;

import java.io.File;

public interface CacheDirProvider {

    File getVolleyCacheDir();
}
