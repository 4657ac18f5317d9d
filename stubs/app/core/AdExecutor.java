// Stand-in for a renamed interface of the ads SDK (play-services-ads listening executor service).
package app.core;

import java.util.concurrent.ExecutorService;

public interface AdExecutor extends ExecutorService {
}
