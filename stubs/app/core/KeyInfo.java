// Stand-in for a renamed class of Tink (tink-android): MonitoringKeysetInfo.Entry.
package app.core;

/** Monitoring view of one key: status, id, short type url and prefix name. */
public final class KeyInfo {
    public final KeyState status;
    public final int keyId;
    public final String keyType;
    public final String keyPrefix;

    public KeyInfo(KeyState status, int keyId, String keyType, String keyPrefix) {
        this.status = status;
        this.keyId = keyId;
        this.keyType = keyType;
        this.keyPrefix = keyPrefix;
    }

    @Override
    public String toString() {
        return "(status=" + status + ", keyId=" + keyId + ", keyType='" + keyType + "', keyPrefix='" + keyPrefix + "')";
    }
}
