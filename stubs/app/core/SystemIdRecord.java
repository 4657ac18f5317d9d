// Stand-in for a renamed class of AndroidX WorkManager (work-runtime): SystemIdInfo (the job id a work item got).
package app.core;

public final class SystemIdRecord {
    public final String workSpecId;
    public final int generation;
    public final int systemId;

    public SystemIdRecord(String workSpecId, int generation, int systemId) {
        this.workSpecId = workSpecId;
        this.generation = generation;
        this.systemId = systemId;
    }
}
