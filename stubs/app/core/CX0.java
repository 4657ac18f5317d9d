// Stand-in for a renamed interface of Guava as bundled in the ads SDK: ListeningExecutorService.
package app.core;

import java.util.concurrent.ExecutorService;

/** An executor service whose tasks can be listened to. */
public interface CX0 extends ExecutorService {
}
