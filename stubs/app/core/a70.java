// Stand-in for a renamed class of Play services tasks: Tasks.whenAll, a task that completes when all of the
// given tasks have (failing with the first failure).
package app.core;

import java.util.List;

public final class a70 {
    public static ValueWrapper j(List tasks) {
        ValueWrapper all = new ValueWrapper();
        int[] left = {tasks.size()};
        if (left[0] == 0) {
            all.setResult(null);
        }
        for (Object task : tasks) {
            ((ValueWrapper) task).addOnCompleteListener((ValueWrapper.Listener) done -> {
                if (done.getException() != null) {
                    all.trySetException(done.getException());
                } else if (done.canceled) {
                    all.trySetCanceled();
                } else if (--left[0] == 0) {
                    all.trySetResult(null);
                }
            });
        }
        return all;
    }
}
