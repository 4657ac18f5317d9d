// Stand-in for a renamed class of Firebase (firebase-common): LibraryVersion (a name and a version string).
package app.core;

public final class NamedInfo {
    public final String name;
    public final String version;

    public NamedInfo(String name, String version) {
        this.name = name;
        this.version = version;
    }

    @Override
    public String toString() {
        return this.name + "/" + this.version;
    }
}
