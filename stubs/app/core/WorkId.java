// Stand-in for a renamed class of the bundled WorkManager (WorkGenerationalId).
package app.core;

import java.util.Objects;

/** A work spec id together with the generation of that work. */
public final class WorkId {
    public final String workSpecId;
    public final int generation;

    public WorkId(String workSpecId, int generation) {
        this.workSpecId = workSpecId;
        this.generation = generation;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof WorkId)) {
            return false;
        }
        WorkId other = (WorkId) o;
        return generation == other.generation && workSpecId.equals(other.workSpecId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(workSpecId, generation);
    }

    @Override
    public String toString() {
        return "WorkGenerationalId(workSpecId=" + workSpecId + ", generation=" + generation + ')';
    }
}
