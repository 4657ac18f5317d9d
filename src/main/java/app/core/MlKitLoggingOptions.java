/*
 * An options value with no fields: all instances are equal, hash to one fixed constant and print
 * the same fixed description.
 */
package app.core;

public final class MlKitLoggingOptions {

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof MlKitLoggingOptions)) {
            return false;
        }
        ((MlKitLoggingOptions) obj).getClass();
        return true;
    }

    public final int hashCode() {
        return 1269983555;
    }

    public final String toString() {
        return "MLKitLoggingOptions{libraryName=vision-common, enableFirelog=true, firelogEventType=1}";
    }
}
