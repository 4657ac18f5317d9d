package app.core;

import java.util.List;
import java.util.function.Consumer;

/**
 * Told when a {@link LocalStorageManager} has removed the files a {@link ChunkedFilterConsumer}
 * picked; passes the removal result on to the consumer that asked for space. Kind 1 removed the
 * oldest files until {@code bytes} were freed, kind 2 the files beyond a size of {@code bytes}.
 */
public final class FileRemover implements Consumer<Object> {
    public final ChunkedFilterConsumer filter;
    /** Names of the removed files. */
    public final List names;
    public final long bytes;
    public final Consumer<Object> next;
    public final int kind;

    public FileRemover(ChunkedFilterConsumer filter, List names, long bytes, Consumer<Object> next, int kind) {
        this.filter = filter;
        this.names = names;
        this.bytes = bytes;
        this.next = next;
        this.kind = kind;
    }

    @Override
    public void accept(Object result) {
        this.next.accept(result);
    }
}
