// Stand-in for a renamed class of AndroidX loader: LoaderManagerImpl.LoaderInfo.
package app.core;

public final class LoaderInfo {
    public final int id;
    public final LoaderCore loader;
    public ChannelOptions callbacks;
    /** The last data the loader delivered (the LiveData value), or null. */
    public Object data;
    /** Number of active observers; above 0 the loader is started. */
    public int started;

    public LoaderInfo(int id, LoaderCore loader) {
        this.id = id;
        this.loader = loader;
    }

    public Object getData() {
        return this.data;
    }

    @Override
    public String toString() {
        return "LoaderInfo{" + Integer.toHexString(System.identityHashCode(this)) + " #" + this.id + " : " + this.loader + "}}";
    }
}
