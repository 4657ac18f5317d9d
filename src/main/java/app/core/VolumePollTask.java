package app.core;

/**
 * Kind 11: the next round of the stream volume watch; runs the owner's volume check again (which
 * posts the next round 100 ms later).
 */
public final class VolumePollTask implements Runnable {
    public final int kind;
    public final TaggedHolder2 owner;

    public VolumePollTask(int kind, TaggedHolder2 owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void run() {
        this.owner.checkVolumeChanges();
    }
}
