// Stand-in for a renamed class of Jakarta Mail for Android: javax.mail.Provider (a protocol implementation entry read from the providers file).
package app.core;

/** A mail protocol provider: its type, protocol, implementing class, vendor and version. */
public final class ProviderEntry {
    public final ProviderType type;
    public final String protocol;
    public final String className;
    public final String vendor;
    public final String version;

    public ProviderEntry(ProviderType type, String protocol, String className, String vendor, String version) {
        this.type = type;
        this.protocol = protocol;
        this.className = className;
        this.vendor = vendor;
        this.version = version;
    }

    @Override
    public String toString() {
        String s = "javax.mail.Provider[" + this.type + "," + this.protocol + "," + this.className;
        if (this.vendor != null) {
            s += "," + this.vendor;
        }
        if (this.version != null) {
            s += "," + this.version;
        }
        return s + "]";
    }
}
