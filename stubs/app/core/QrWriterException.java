// Stand-in for a renamed exception of the bundled ZXing (WriterException): the QR code could not be encoded.
package app.core;

public final class QrWriterException extends Exception {

    public QrWriterException(String message) {
        super(message);
    }

    public QrWriterException(Throwable cause) {
        super(cause);
    }
}
