package app.core;

/** Where the status answers handed to a status consumer come from. */
public interface ResponseSource {
}
