// Stand-in for a renamed class of the ads SDK (play-services-ads): the tag of a pipeline task (its name).
package app.core;

public final class TaskTag {
    public final String name;

    public TaskTag(String name) {
        this.name = name;
    }
}
