// Stand-in for a renamed interface of Tink (tink-android): a key parser function; no caller here calls it.
package app.core;

public interface KeyParser {
}
