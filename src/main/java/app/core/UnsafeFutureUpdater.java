/*
 * Performs atomic updates on AbstractFuture and WaitNode fields through sun.misc.Unsafe, using
 * field offsets resolved once in the static initializer. The three cas methods compare-and-swap a
 * future's fields by offset through UnsafeCas. The two exchange methods loop on those CAS calls to
 * install a shared EMPTY marker and return the value it replaced. setNext and setThread write
 * WaitNode fields with plain puts rather than CAS.
 */
package app.core;

import java.security.AccessController;
import java.security.PrivilegedActionException;

import sun.misc.Unsafe;

public final class UnsafeFutureUpdater extends AtomicHelper {
    public static final long ownerOffset;
    public static final long stackOffset;
    public static final long threadOffset;
    public static final Unsafe UNSAFE;
    public static final long stateOffset;
    public static final long nextOffset;

    @Override
    public final PendingTask exchangeState(AbstractFuture future) {
        PendingTask current;
        PendingTask empty = PendingTask.EMPTY;
        do {
            current = future.q;
            if (empty == current) {
                return current;
            }
        } while (!casState(future, current, empty));
        return current;
    }

    @Override
    public final WaitNode exchangeStack(AbstractFuture future) {
        WaitNode current;
        WaitNode empty = WaitNode.EMPTY;
        do {
            current = future.X;
            if (empty == current) {
                return current;
            }
        } while (!casStack(future, current, empty));
        return current;
    }

    @Override
    public final void setNext(WaitNode node, WaitNode next) {
        // putObject is a plain, non-volatile store, so it carries no ordering guarantee of its
        // own.
        UNSAFE.putObject(node, nextOffset, next);
    }

    @Override
    public final void setThread(WaitNode node, Thread thread) {
        UNSAFE.putObject(node, threadOffset, thread);
    }

    @Override
    public final boolean casState(AbstractFuture future, PendingTask expected, PendingTask update) {
        return UnsafeCas.compareAndSwap(UNSAFE, future, stateOffset, expected, update);
    }

    @Override
    public final boolean casOwner(AbstractFuture future, Object expected, Object update) {
        return UnsafeCas.compareAndSwap(UNSAFE, future, ownerOffset, expected, update);
    }

    @Override
    public final boolean casStack(AbstractFuture future, WaitNode expected, WaitNode update) {
        return UnsafeCas.compareAndSwap(UNSAFE, future, stackOffset, expected, update);
    }

    static {
        Unsafe unsafe;
        try {
            // getUnsafe throws SecurityException unless called from a class loaded by the boot
            // loader, which is why a privileged fallback follows.
            unsafe = Unsafe.getUnsafe();
        } catch (SecurityException e) {
            try {
                unsafe = (Unsafe) AccessController.doPrivileged(new PrivilegedUnsafeAction());
            } catch (PrivilegedActionException e2) {
                // A failed privileged action surfaces as RuntimeException carrying the underlying
                // cause.
                throw new RuntimeException("Could not initialize intrinsics", e2.getCause());
            }
        }
        try {
            // Offsets are looked up by declared field name, so if any listed name is absent the
            // class fails to initialize with a RuntimeException.
            stackOffset = unsafe.objectFieldOffset(AbstractFuture.class.getDeclaredField("X"));
            stateOffset = unsafe.objectFieldOffset(AbstractFuture.class.getDeclaredField("q"));
            ownerOffset = unsafe.objectFieldOffset(AbstractFuture.class.getDeclaredField("p"));
            threadOffset = unsafe.objectFieldOffset(WaitNode.class.getDeclaredField("a"));
            nextOffset = unsafe.objectFieldOffset(WaitNode.class.getDeclaredField("b"));
            // UNSAFE is assigned only after every offset has resolved.
            UNSAFE = unsafe;
        } catch (NoSuchFieldException e3) {
            throw new RuntimeException(e3);
        }
    }
}
