// Stand-in for a renamed interface of the ads SDK (play-services-ads): a value that writes itself into the network debug log.
package app.core;

import android.util.JsonWriter;

import java.io.IOException;

/**
 * A value that writes its fields into the open JSON object of a debug log entry. Implementers
 * override one of the two methods; a value that overrides neither writes nothing.
 */
public interface JsonSerializable {

    default void writeTo(JsonWriter writer) throws IOException {
        writeJson(writer);
    }

    default void writeJson(JsonWriter writer) throws IOException {
    }
}
