// Stand-in for a renamed class of AndroidX WorkManager (work-runtime): WorkGenerationalId (a work spec id with its generation).
package app.core;

/**
 * Names one run of a piece of work: the work spec id and its generation. Used as a map key.
 */
public final class SessionInfo {
    public final String workSpecId;
    /** The same value as workSpecId. */
    public final String id;
    public final int generation;

    public SessionInfo(String workSpecId, int generation) {
        this.workSpecId = workSpecId;
        this.id = workSpecId;
        this.generation = generation;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SessionInfo)) {
            return false;
        }
        SessionInfo that = (SessionInfo) other;
        return workSpecId.equals(that.workSpecId) && generation == that.generation;
    }

    @Override
    public int hashCode() {
        return workSpecId.hashCode() * 31 + generation;
    }

    @Override
    public String toString() {
        return "WorkGenerationalId(workSpecId=" + workSpecId + ", generation=" + generation + ')';
    }
}
