package app.core;

/**
 * Gets the file information a file store looked up.
 */
public interface InfoCallback {

    void onResult(InfoHandler info);
}
