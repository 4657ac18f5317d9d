// Stand-in for a renamed class of the ads SDK (play-services-ads): the base of its signal hashers (an MD5 digest shared under a lock).
package app.core;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** Gives subclasses a lock and the MD5 digest they hash under it. */
public class HashBase {
    public final Object lock = new Object();
    public final int kind;
    private MessageDigest md5;

    public HashBase(int kind) {
        this.kind = kind;
    }

    /** The MD5 digest, made on first use; null when the platform has none. */
    public final MessageDigest createDigest() {
        synchronized (this.lock) {
            if (this.md5 == null) {
                try {
                    this.md5 = MessageDigest.getInstance("MD5");
                } catch (NoSuchAlgorithmException e) {
                    return null;
                }
            }
            return this.md5;
        }
    }
}
