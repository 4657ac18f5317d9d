// Stand-in for a renamed class of Google Play services (appset): the app set id could not be stored.
package app.core;

public class AppSetIdStorageException extends Exception {

    public AppSetIdStorageException(String message) {
        super(message);
    }
}
