// Stand-in for the renamed remote call of Play's in-app update library. Kind 2 runs a call on the
// binding's thread; kind 0 (requestUpdateInfo) gets the answer of the store's stand-in
// (UpdateServiceClient.answer); completeUpdate (kind 1) fails with error -9.
package app.core;

public class RemoteTask implements Runnable {
    public final Object owner;
    public final TaskSource source;
    public final Object argument;
    public final int kind;

    public RemoteTask(Object owner, TaskSource source, TaskSource result, Object argument, int kind) {
        this.owner = owner;
        this.source = source;
        this.argument = argument;
        this.kind = kind;
    }

    public RemoteTask(Object owner, TaskSource source, Object packageName, TaskSource result) {
        this(owner, source, result, packageName, 0);
    }

    @Override
    public void run() {
        if (kind == 2) {
            ((Runnable) argument).run();
        } else if (kind == 0) {
            // requestUpdateInfo: the store's stand-in answers.
            source.setResult(((UpdateServiceClient) owner).answer((String) argument));
        } else {
            source.setException(new UpdateException(-9));
        }
    }
}
