// Stand-in for a renamed class of AndroidX loader: LoaderManagerImpl.LoaderInfo.
package app.core;

public final class LoaderInfo {
    public final int id;
    public final LoaderCore loader;
    public ChannelOptions callbacks;

    public LoaderInfo(int id, LoaderCore loader) {
        this.id = id;
        this.loader = loader;
    }

    @Override
    public String toString() {
        return "LoaderInfo{" + Integer.toHexString(System.identityHashCode(this)) + " #" + this.id + " : " + this.loader + "}}";
    }
}
