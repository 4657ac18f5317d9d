package app.core;

public interface ValueProvider2
{
    SyncResult get() throws ProviderException;
}
