/*
 * Runnable work item that tears down part of a service connection in one of two ways, chosen by
 * kind. Kind 0 casts target to ServiceConnectionImpl and works on its call count and binding under
 * that connection's lock. Any other kind casts target to z.MultiServiceConnection and works on the
 * ServiceConnectionImpl that object refers to.
 */
package app.core;

public final class UnbindTask extends CallbackRunnable {
    public final int kind;
    public final Object target;

    public UnbindTask(int i, Object obj) {
        super();
        this.kind = i;
        this.target = obj;
    }

    // Kind 0 releases one caller's hold on the connection; any other kind detaches the death recipient.
    @Override
    public final void doWork() {
        ServiceConnectionImpl released;
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                // The lock is held across the count check, the unbind and the field resets, so
                // other code synchronized on the same lock never sees a half-cleared connection.
                synchronized (((ServiceConnectionImpl) obj).lock) {
                    ServiceConnectionImpl counter = (ServiceConnectionImpl) obj;
                    // A count at or below zero skips the decrement and unbinds at once; otherwise
                    // the connection unbinds only when the decrement reaches zero, so 2 becomes 1
                    // and the connection stays open, while 1 becomes 0 and it is unbound.
                    if (counter.activeCalls.get() <= 0 || counter.activeCalls.decrementAndGet() <= 0) {
                        ServiceConnectionImpl connection = (ServiceConnectionImpl) obj;
                        // Unbinding happens only when a service is held, but notifyUnbound runs in
                        // either case.
                        if (connection.service != null) {
                            connection.logger.info("Unbind from service.");
                            ServiceConnectionImpl unbinding = (ServiceConnectionImpl) obj;
                            unbinding.context.unbindService(unbinding.serviceConnection);
                            ServiceConnectionImpl unbound = (ServiceConnectionImpl) obj;
                            unbound.bound = false;
                            unbound.service = null;
                            unbound.serviceConnection = null;
                        }
                        ((ServiceConnectionImpl) obj).notifyUnbound();
                    } else {
                        ((ServiceConnectionImpl) obj).logger.info("Leaving the connection open for other ongoing calls.");
                    }
                }
                return;
            default:
                // The cast throws ClassCastException unless target is a z.MultiServiceConnection
                // whose own target is a ServiceConnectionImpl.
                z.MultiServiceConnection serviceConnectionHandler = (z.MultiServiceConnection) obj;
                ServiceConnectionImpl linked = (ServiceConnectionImpl) serviceConnectionHandler.target;
                linked.logger.info("unlinkToDeath");
                // service is dereferenced here, so this branch needs a non-null service;
                // afterwards service and bound are cleared, while serviceConnection keeps its
                // value.
                linked.service.asBinder().unlinkToDeath(linked.deathRecipient, 0);
                released = (ServiceConnectionImpl) serviceConnectionHandler.target;
                released.service = null;
                released.bound = false;
                return;
        }
    }
}
