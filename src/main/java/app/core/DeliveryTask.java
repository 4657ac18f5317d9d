package app.core;

import java.util.HashMap;
import java.util.function.Consumer;

/**
 * Delivers a page of a recordings listing (kind 13, posted by {@link FilterTask} on the caller's
 * executor): the consumer registered in {@link DriveFileStore#listConsumers} under the task id is
 * taken out of the map and gets the page. A consumer already taken (or never registered) gets
 * nothing.
 */
public final class DeliveryTask implements Runnable {
    public final DriveFileStore store;
    public final Object taskId;
    public final Object page;
    public final int kind;

    public DeliveryTask(DriveFileStore store, Object taskId, Object page, int kind) {
        this.store = store;
        this.taskId = taskId;
        this.page = page;
        this.kind = kind;
    }

    @Override
    public void run() {
        Object consumer;
        Object map = this.store.listConsumers;
        synchronized (map) {
            consumer = ((HashMap) map).remove(this.taskId);
        }
        if (consumer instanceof Consumer) {
            ((Consumer) consumer).accept(this.page);
        }
    }
}
