/*
 * Keeps a suspended FileSaver.save call's state between resumptions; invokeSuspend records the
 * result, sets label's sign bit and re-enters save with itself.
 */
package app.core;

import java.io.File;
import java.io.FileOutputStream;

public final class ResumeContinuation extends BaseContinuation {
    public FileSaver savedOwner;

    public int label;

    public FileOutputStream output;

    public FileOutputStream secondOutput;

    public File file;

    public Object result;

    public final FileSaver owner;

    public ResumeContinuation(FileSaver owner, BaseContinuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.save(null, this);
    }
}
