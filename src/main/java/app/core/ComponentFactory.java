/*
 * Builds one of two products for a dependency container, chosen by index, with the qualified key
 * as the executor lookup. Index 0 builds a UsageReporter from the container's context, app key,
 * every ByteBufferPool, the AgentPublisher provider and that executor.
 */
package app.core;

import android.content.Context;

import com.google.firebase.messaging.FirebaseMessagingRegistrar;

import java.util.concurrent.Executor;

public final class ComponentFactory implements InstanceFactory {
    public final int index;
    public final QualifiedKey executorKey;

    public ComponentFactory(QualifiedKey key, int index) {
        this.index = index;
        this.executorKey = key;
    }

    @Override
    public final Object create(FolderLookupCallback container) {
        switch (this.index) {
            case 0:
                return new UsageReporter((Context) container.get(Context.class), ((AppInstance) container.get(AppInstance.class)).getKey(), container.getAll(ByteBufferPool.class), container.getProvider(AgentPublisher.class), (Executor) container.getQualified(this.executorKey));
            default:
                // Any index other than 0 takes this path and hands the key and container to the
                // registrar.
                return FirebaseMessagingRegistrar.a(this.executorKey, container);
        }
    }
}
