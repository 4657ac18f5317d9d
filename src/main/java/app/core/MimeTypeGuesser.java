package app.core;

import android.webkit.MimeTypeMap;

import java.util.Locale;

/** Guesses a file's MIME type from its name. */
public final class MimeTypeGuesser {

    private MimeTypeGuesser() {
    }

    /** The MIME type of the file name's extension; "application/octet-stream" when unknown. */
    public static String guess(String fileName) {
        String type = null;
        if (fileName != null) {
            int dot = fileName.lastIndexOf('.');
            if (dot >= 0 && dot < fileName.length() - 1) {
                String extension = fileName.substring(dot + 1).toLowerCase(Locale.ROOT);
                type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
            }
        }
        return type != null ? type : "application/octet-stream";
    }
}
