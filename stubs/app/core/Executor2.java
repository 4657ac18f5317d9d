// Stand-in for a renamed executor interface of the ads SDK (play-services-ads listening executor).
package app.core;

import java.util.concurrent.Executor;

public interface Executor2 extends Executor {
}
