package app.core;

public interface ValueProvider2
{
    SyncResult get() throws ProviderException;

    /** Same as get(); the name AsyncTask calls. */
    default SyncResult getResult() throws ProviderException {
        return get();
    }
}
