// Stand-in for a renamed class of the bundled Firebase Crashlytics (MetaDataStore): per-session metadata files.
package app.core;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Writes the user id, custom keys and rollouts of a crash session as small JSON files in the
 * session's directory.
 */
public class MetadataFileStore {
    public static final Charset CHARSET = StandardCharsets.UTF_8;
    public final SessionFiles files;

    /** Locates the files of each session below a root directory. */
    public static final class SessionFiles {
        public final File root;

        public SessionFiles(File root) {
            this.root = root;
        }

        public File getSessionFile(String sessionId, String name) {
            File dir = new File(new File(root, "sessions"), sessionId);
            dir.mkdirs();
            return new File(dir, name);
        }
    }

    public MetadataFileStore(SessionFiles files) {
        this.files = files;
    }

    public void writeUserId(String sessionId, String userId) {
        JSONObject json = new JSONObject();
        try {
            json.put("userId", userId);
        } catch (JSONException e) {
            return;
        }
        write(files.getSessionFile(sessionId, "user-data"), json.toString());
    }

    /** Writes the keys of a session; internal keys go to their own file. */
    public void writeKeyData(String sessionId, Map keys, boolean internal) {
        JSONObject json = new JSONObject();
        try {
            for (Object entry : keys.entrySet()) {
                Map.Entry e = (Map.Entry) entry;
                json.put(String.valueOf(e.getKey()), e.getValue() == null ? JSONObject.NULL : e.getValue());
            }
        } catch (JSONException e) {
            return;
        }
        write(files.getSessionFile(sessionId, internal ? "internal-keys" : "keys"), json.toString());
    }

    /** {"rolloutsState":[...]} with one entry per rollout assignment. */
    public static String rolloutsToJson(List rollouts) {
        JSONArray array = new JSONArray();
        for (Object rollout : rollouts) {
            array.put(JSONObject.wrap(rollout));
        }
        JSONObject json = new JSONObject();
        try {
            json.put("rolloutsState", array);
        } catch (JSONException e) {
            return "{}";
        }
        return json.toString();
    }

    public static void deleteRolloutsFile(File file) {
        if (file.exists()) {
            file.delete();
        }
    }

    private static void write(File file, String text) {
        Writer writer = null;
        try {
            writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file), CHARSET));
            writer.write(text);
            writer.flush();
        } catch (IOException e) {
            file.delete();
        } finally {
            if (writer != null) {
                try {
                    writer.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
