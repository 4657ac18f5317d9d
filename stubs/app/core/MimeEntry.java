// Stand-in for a renamed class of Jakarta Activation (android-activation): MimeTypeEntry.
package app.core;

/**
 * A MIME type with one file extension mapped to it.
 */
public final class MimeEntry {
    public final String type;
    public final String extension;

    public MimeEntry(String type, String extension) {
        this.type = type;
        this.extension = extension;
    }

    @Override
    public String toString() {
        return "MIMETypeEntry: " + this.type + ", " + this.extension;
    }
}
