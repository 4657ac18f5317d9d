// Stand-in for a renamed class of Jakarta Mail: the privileged actions it runs (kind 4 reads the context class loader).
package app.core;

import java.security.PrivilegedAction;

public final class PrivilegedTask implements PrivilegedAction<Object> {
    public final int kind;

    public PrivilegedTask(int kind) {
        this.kind = kind;
    }

    /** Kind 4 returns the current thread's context class loader; other kinds return null. */
    @Override
    public Object run() {
        if (kind == 4) {
            try {
                return Thread.currentThread().getContextClassLoader();
            } catch (SecurityException e) {
                return null;
            }
        }
        return null;
    }
}
