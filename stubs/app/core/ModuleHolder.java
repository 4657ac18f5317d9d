// Stand-in for R8-merged module holders of the ads SDK (play-services-ads dagger modules). Not rebuilt.
package app.core;

public final class ModuleHolder {
    public final int kind;
    public final Object value;

    public ModuleHolder(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }
}
