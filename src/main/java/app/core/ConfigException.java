/*
 * Checked exception that carries only a message string, with no cause.
 */
package app.core;

public final class ConfigException extends Exception {
    public ConfigException(String str) {
        super(str);
    }
}
