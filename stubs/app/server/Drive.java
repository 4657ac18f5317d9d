// Stand-in for Google Drive's REST API v3 (the calls the app makes), which can't be had: a small working replacement on loopback.
package app.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Google Drive on loopback, for the Drive calls of the app: the files list with its query
 * ({@code q}), order and pages, a file's content ({@code alt=media}, with {@code Range}),
 * delete, folder creation and the resumable upload (a session made by
 * {@code POST /upload/drive/v3/files?uploadType=resumable}, its bytes sent by {@code PUT} in
 * parts with {@code Content-Range}; 308 and {@code Range} until the last part).
 *
 * <p>Every call but the upload session's PUT carries {@code Authorization: Bearer <token>}, a
 * cloud token that the {@link Server} handed out (cloudset, cloud-get); the files belong to the
 * Google account (e-mail) of the token's system. An unknown token is answered 401 with
 * {@code WWW-Authenticate: Bearer ... error="invalid_token"}, as Drive does.
 */
public final class Drive {
    public static final String FOLDER = "application/vnd.google-apps.folder";

    static final class DFile {
        final String id;
        String name;
        String mimeType;
        List<String> parents = new ArrayList<>();
        Instant modified;
        byte[] content = new byte[0];

        DFile(String id) {
            this.id = id;
        }
    }

    /** One Google account's Drive: its root folder and files by id. */
    static final class Account {
        final String rootId;
        final Map<String, DFile> files = new LinkedHashMap<>();

        Account(String rootId) {
            this.rootId = rootId;
        }
    }

    static final class Upload {
        final Account account;
        final JSONObject metadata;
        final long total;
        final ByteArrayOutputStream received = new ByteArrayOutputStream();

        Upload(Account account, JSONObject metadata, long total) {
            this.account = account;
            this.metadata = metadata;
            this.total = total;
        }
    }

    private static final class DriveException extends Exception {
        private static final long serialVersionUID = 1L;
        final int status;
        final String reason;

        DriveException(int status, String reason, String message) {
            super(message);
            this.status = status;
            this.reason = reason;
        }
    }

    private final Server server;
    private final Map<String, Account> accounts = new LinkedHashMap<>();
    private final Map<String, Upload> uploads = new LinkedHashMap<>();
    private final AtomicLong ids = new AtomicLong(5000);
    private HttpServer http;
    private ExecutorService executor;

    private Drive(Server server) {
        this.server = server;
    }

    /** Starts Drive on a free loopback port; tokens are checked against {@code server}. */
    public static Drive start(Server server) {
        Drive d = new Drive(server);
        try {
            d.executor = Executors.newFixedThreadPool(4, r -> {
                Thread t = new Thread(r, "drive");
                t.setDaemon(true);
                return t;
            });
            d.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            d.http.createContext("/", d::handle);
            d.http.setExecutor(d.executor);
            d.http.start();
        } catch (IOException e) {
            d.stop();
            throw new UncheckedIOException(e);
        }
        return d;
    }

    /** Base URL: the value of the app's Drive address setting (in place of https://www.googleapis.com). */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        if (http != null) {
            http.stop(0);
        }
        if (executor != null) {
            executor.shutdownNow();
        }
    }

    /** Paths from the root ("a/b/name") of the files of {@code email}'s Drive. */
    public synchronized List<String> paths(String email) {
        Account a = accounts.get(email);
        List<String> out = new ArrayList<>();
        if (a != null) {
            for (DFile f : a.files.values()) {
                out.add(path(a, f));
            }
        }
        return out;
    }

    /** Content of the file at {@code path} ("a/b/name") of {@code email}'s Drive, or null. */
    public synchronized byte[] content(String email, String path) {
        Account a = accounts.get(email);
        if (a != null) {
            for (DFile f : a.files.values()) {
                if (path(a, f).equals(path)) {
                    return f.content.clone();
                }
            }
        }
        return null;
    }

    /**
     * Puts a file at {@code path} ("a/b/name", folders made as needed) into {@code email}'s Drive,
     * as another Drive client would; answers its id.
     */
    public synchronized String put(String email, String path, String mimeType, byte[] content, Instant modified) {
        Account a = account(email);
        String parent = a.rootId;
        String[] parts = path.split("/");
        for (int i = 0; i < parts.length - 1; i++) {
            String name = parts[i];
            String p = parent;
            DFile folder = a.files.values().stream()
                    .filter(f -> f.name.equals(name) && f.parents.contains(p) && FOLDER.equals(f.mimeType))
                    .findFirst().orElse(null);
            if (folder == null) {
                folder = create(a, name, FOLDER, List.of(p), modified);
            }
            parent = folder.id;
        }
        DFile f = create(a, parts[parts.length - 1], mimeType, List.of(parent), modified);
        f.content = content.clone();
        return f.id;
    }

    /** Deletes the file at {@code path} of {@code email}'s Drive, as another Drive client would. */
    public synchronized boolean delete(String email, String path) {
        Account a = accounts.get(email);
        DFile f = a == null ? null : a.files.values().stream().filter(x -> path(a, x).equals(path)).findFirst().orElse(null);
        if (f != null) {
            delete(a, f);
        }
        return f != null;
    }

    private String path(Account a, DFile f) {
        StringBuilder sb = new StringBuilder(f.name);
        DFile cur = f;
        while (!cur.parents.isEmpty() && a.files.containsKey(cur.parents.get(0))) {
            cur = a.files.get(cur.parents.get(0));
            sb.insert(0, cur.name + "/");
        }
        return sb.toString();
    }

    private Account account(String email) {
        return accounts.computeIfAbsent(email, e -> new Account("0A" + ids.incrementAndGet()));
    }

    private DFile create(Account a, String name, String mimeType, List<String> parents, Instant modified) {
        DFile f = new DFile("1d" + ids.incrementAndGet());
        f.name = name;
        f.mimeType = mimeType == null || mimeType.isEmpty() ? "application/octet-stream" : mimeType;
        f.modified = modified == null ? Server.now() : modified;
        for (String p : parents) {
            f.parents.add("root".equals(p) ? a.rootId : p);
        }
        if (f.parents.isEmpty()) {
            f.parents.add(a.rootId);
        }
        a.files.put(f.id, f);
        return f;
    }

    // ---- HTTP ------------------------------------------------------------------------------------

    private void handle(HttpExchange ex) throws IOException {
        try (ex) {
            try {
                route(ex);
            } catch (DriveException e) {
                if (e.status == 401) {
                    ex.getResponseHeaders().set("WWW-Authenticate",
                            "Bearer realm=\"https://accounts.google.com/\", error=\"invalid_token\"");
                }
                JSONObject err = Server.obj("code", e.status, "message", e.getMessage(), "errors",
                        new JSONArray().put(Server.obj("domain", "global", "reason", e.reason, "message", e.getMessage())));
                send(ex, e.status, Server.obj("error", err));
            }
        }
    }

    private void route(HttpExchange ex) throws IOException, DriveException {
        String path = ex.getRequestURI().getPath();
        String method = ex.getRequestMethod();
        Map<String, String> query = query(ex.getRequestURI().getRawQuery());
        if (path.equals("/upload/drive/v3/files") && query.containsKey("upload_id") && method.equals("PUT")) {
            uploadPart(ex, query.get("upload_id"));
            return;
        }
        Account a = authorize(ex);
        if (path.equals("/upload/drive/v3/files") && method.equals("POST")) {
            if (!"resumable".equals(query.get("uploadType"))) {
                throw new DriveException(400, "badRequest", "Only resumable uploads are served here");
            }
            JSONObject meta = jsonBody(ex);
            String length = ex.getRequestHeaders().getFirst("X-Upload-Content-Length");
            String id = "up" + ids.incrementAndGet();
            synchronized (this) {
                uploads.put(id, new Upload(a, meta, length == null ? -1 : Long.parseLong(length.trim())));
            }
            ex.getResponseHeaders().set("Location", baseUrl() + "/upload/drive/v3/files?uploadType=resumable&upload_id=" + id);
            send(ex, 200, null);
            return;
        }
        if (path.equals("/drive/v3/files")) {
            if (method.equals("GET")) {
                send(ex, 200, list(a, query));
            } else if (method.equals("POST")) {
                JSONObject meta = jsonBody(ex);
                synchronized (this) {
                    send(ex, 200, describe(a, createFrom(a, meta)));
                }
            } else {
                throw new DriveException(405, "methodNotAllowed", "Method not allowed");
            }
            return;
        }
        if (path.startsWith("/drive/v3/files/")) {
            String id = path.substring("/drive/v3/files/".length());
            DFile f;
            synchronized (this) {
                f = a.files.get(id);
                if (f == null) {
                    throw new DriveException(404, "notFound", "File not found: " + id);
                }
                if (method.equals("DELETE")) {
                    delete(a, f);
                    send(ex, 204, null);
                    return;
                }
            }
            if (!method.equals("GET")) {
                throw new DriveException(405, "methodNotAllowed", "Method not allowed");
            }
            if ("media".equals(query.get("alt"))) {
                media(ex, f);
            } else {
                send(ex, 200, describe(a, f));
            }
            return;
        }
        throw new DriveException(404, "notFound", "Not found");
    }

    /** The Drive of the bearer token's system (its cloud e-mail). */
    private Account authorize(HttpExchange ex) throws DriveException {
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        if (auth == null || !auth.startsWith("Bearer ")) {
            throw new DriveException(401, "required", "Login Required");
        }
        String email;
        synchronized (server) {
            long systemId = server.cloudTokenSystem(auth.substring(7).trim());
            Server.SystemRec s = server.systems.get(systemId);
            email = s == null ? null : s.cloudEmail;
        }
        if (email == null) {
            throw new DriveException(401, "authError", "Invalid Credentials");
        }
        synchronized (this) {
            return account(email);
        }
    }

    private synchronized JSONObject list(Account a, Map<String, String> query) throws DriveException {
        Predicate<DFile> filter = query.containsKey("q") ? new Query(a, query.get("q")).parse() : f -> true;
        List<DFile> found = new ArrayList<>();
        for (DFile f : a.files.values()) {
            if (filter.test(f)) {
                found.add(f);
            }
        }
        found.sort(order(query.getOrDefault("orderBy", "")));
        int size = 100;
        int start = 0;
        try {
            if (query.containsKey("pageSize")) {
                size = Math.max(1, Math.min(1000, Integer.parseInt(query.get("pageSize"))));
            }
            if (query.containsKey("pageToken")) {
                start = Integer.parseInt(query.get("pageToken"));
            }
        } catch (NumberFormatException e) {
            throw new DriveException(400, "invalid", "Invalid pageSize or pageToken");
        }
        JSONArray files = new JSONArray();
        for (int i = start; i < Math.min(found.size(), start + size); i++) {
            files.put(describe(a, found.get(i)));
        }
        JSONObject answer = Server.obj("kind", "drive#fileList", "files", files);
        if (start + size < found.size()) {
            try {
                answer.put("nextPageToken", String.valueOf(start + size));
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }
        return answer;
    }

    /** The orders the app asks for: {@code modifiedTime} and {@code modifiedTime desc}. */
    private static Comparator<DFile> order(String orderBy) throws DriveException {
        Comparator<DFile> byTime = Comparator.comparing(f -> f.modified);
        switch (orderBy.trim()) {
            case "":
            case "modifiedTime":
                return byTime;
            case "modifiedTime desc":
                return byTime.reversed();
            default:
                throw new DriveException(400, "invalid", "Invalid orderBy: " + orderBy);
        }
    }

    private JSONObject describe(Account a, DFile f) {
        JSONArray parents = new JSONArray();
        f.parents.forEach(parents::put);
        JSONObject o = Server.obj("kind", "drive#file", "id", f.id, "name", f.name, "mimeType", f.mimeType,
                "modifiedTime", f.modified.toString(), "parents", parents);
        if (!FOLDER.equals(f.mimeType)) {
            try {
                o.put("size", String.valueOf(f.content.length));
                o.put("webContentLink", baseUrl() + "/drive/v3/files/" + f.id + "?alt=media");
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }
        return o;
    }

    private DFile createFrom(Account a, JSONObject meta) throws DriveException {
        String name = meta.optString("name", "");
        if (name.isEmpty()) {
            throw new DriveException(400, "required", "A name is required");
        }
        List<String> parents = new ArrayList<>();
        JSONArray p = meta.optJSONArray("parents");
        for (int i = 0; p != null && i < p.length(); i++) {
            String id = p.optString(i);
            if (!"root".equals(id) && !a.rootId.equals(id) && !a.files.containsKey(id)) {
                throw new DriveException(404, "notFound", "File not found: " + id);
            }
            parents.add(id);
        }
        Instant modified = null;
        if (meta.has("modifiedTime")) {
            try {
                modified = Instant.parse(meta.optString("modifiedTime"));
            } catch (DateTimeParseException e) {
                throw new DriveException(400, "invalid", "Invalid modifiedTime");
            }
        }
        return create(a, name, meta.optString("mimeType", ""), parents, modified);
    }

    private void delete(Account a, DFile f) {
        for (DFile child : new ArrayList<>(a.files.values())) {
            if (child.parents.contains(f.id) && a.files.containsKey(child.id)) {
                delete(a, child);
            }
        }
        a.files.remove(f.id);
    }

    private void media(HttpExchange ex, DFile f) throws IOException, DriveException {
        if (FOLDER.equals(f.mimeType)) {
            throw new DriveException(403, "fileNotDownloadable", "Only files with binary content can be downloaded");
        }
        byte[] data = f.content;
        int from = 0;
        int to = data.length - 1;
        int status = 200;
        String range = ex.getRequestHeaders().getFirst("Range");
        Matcher m = range == null ? null : Pattern.compile("bytes=(\\d*)-(\\d*)").matcher(range.trim());
        if (m != null && m.matches() && !(m.group(1).isEmpty() && m.group(2).isEmpty())) {
            if (m.group(1).isEmpty()) {
                from = Math.max(0, data.length - Integer.parseInt(m.group(2)));
            } else {
                from = Integer.parseInt(m.group(1));
                if (!m.group(2).isEmpty()) {
                    to = Math.min(to, Integer.parseInt(m.group(2)));
                }
            }
            if (from >= data.length || from > to) {
                ex.getResponseHeaders().set("Content-Range", "bytes */" + data.length);
                throw new DriveException(416, "requestedRangeNotSatisfiable", "Requested range not satisfiable");
            }
            status = 206;
            ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + data.length);
        }
        ex.getResponseHeaders().set("Content-Type", f.mimeType);
        ex.getResponseHeaders().set("Accept-Ranges", "bytes");
        int length = to - from + 1;
        ex.sendResponseHeaders(status, length == 0 ? -1 : length);
        if (length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(data, from, length);
            }
        }
    }

    /**
     * One part of a resumable upload: {@code Content-Range: bytes a-b/total} (or {@code bytes
     * *\/total}, asking how much arrived). Parts must follow on; until the last byte the answer is
     * 308 with the {@code Range} received, then 200 with the new file.
     */
    private void uploadPart(HttpExchange ex, String id) throws IOException, DriveException {
        byte[] body;
        try (InputStream in = ex.getRequestBody()) {
            body = in.readAllBytes();
        }
        String contentRange = ex.getRequestHeaders().getFirst("Content-Range");
        synchronized (this) {
            Upload up = uploads.get(id);
            if (up == null) {
                throw new DriveException(404, "notFound", "Unknown upload session");
            }
            long have = up.received.size();
            long total = up.total;
            long start = have;
            if (contentRange != null) {
                Matcher m = Pattern.compile("bytes (\\*|(\\d+)-(\\d+))/(\\d+|\\*)").matcher(contentRange.trim());
                if (!m.matches()) {
                    throw new DriveException(400, "badContentRange", "Bad Content-Range");
                }
                if (!m.group(4).equals("*")) {
                    total = Long.parseLong(m.group(4));
                }
                if (m.group(2) != null) {
                    start = Long.parseLong(m.group(2));
                    if (Long.parseLong(m.group(3)) - start + 1 != body.length) {
                        throw new DriveException(400, "badContentRange", "Content-Range does not match the body");
                    }
                } else if (body.length > 0) {
                    throw new DriveException(400, "badContentRange", "A status query has no body");
                }
            } else {
                total = body.length;
            }
            if (start != have) {
                throw new DriveException(400, "badContentRange", "The part must start at byte " + have);
            }
            up.received.write(body);
            have = up.received.size();
            if (total < 0 || have < total) {
                if (have > 0) {
                    ex.getResponseHeaders().set("Range", "bytes=0-" + (have - 1));
                }
                ex.sendResponseHeaders(308, -1);
                return;
            }
            if (have > total) {
                throw new DriveException(400, "badContentRange", "More bytes than the total");
            }
            uploads.remove(id);
            DFile f = createFrom(up.account, up.metadata);
            f.content = up.received.toByteArray();
            send(ex, 200, describe(up.account, f));
        }
    }

    private static JSONObject jsonBody(HttpExchange ex) throws IOException, DriveException {
        try (InputStream in = ex.getRequestBody()) {
            String text = new String(in.readAllBytes(), StandardCharsets.UTF_8).trim();
            return new JSONObject(text.isEmpty() ? "{}" : text);
        } catch (JSONException e) {
            throw new DriveException(400, "parseError", "The body is not a JSON object");
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> out = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) {
            return out;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            out.put(key, value);
        }
        return out;
    }

    private static void send(HttpExchange ex, int status, JSONObject body) throws IOException {
        if (body == null) {
            ex.sendResponseHeaders(status, -1);
            return;
        }
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /**
     * The part of Drive's query language the app uses: {@code name} and {@code mimeType} compared
     * with {@code =}, {@code '<id>' in parents}, joined by {@code and}, {@code or} and parentheses;
     * strings in single quotes with {@code \'} and {@code \\} escapes.
     */
    private static final class Query {
        private final Account account;
        private final List<String> tokens = new ArrayList<>();
        private int pos;

        Query(Account account, String q) throws DriveException {
            this.account = account;
            Matcher m = Pattern.compile("\\s*('(?:\\\\.|[^'\\\\])*'|[=()]|[A-Za-z]+)").matcher(q);
            int at = 0;
            while (at < q.length() && m.find(at) && m.start() == at) {
                tokens.add(m.group(1));
                at = m.end();
            }
            if (!q.substring(at).isBlank()) {
                throw invalid();
            }
        }

        Predicate<DFile> parse() throws DriveException {
            Predicate<DFile> p = or();
            if (pos != tokens.size()) {
                throw invalid();
            }
            return p;
        }

        private Predicate<DFile> or() throws DriveException {
            Predicate<DFile> p = and();
            while (accept("or")) {
                p = p.or(and());
            }
            return p;
        }

        private Predicate<DFile> and() throws DriveException {
            Predicate<DFile> p = term();
            while (accept("and")) {
                p = p.and(term());
            }
            return p;
        }

        private Predicate<DFile> term() throws DriveException {
            if (accept("(")) {
                Predicate<DFile> p = or();
                expect(")");
                return p;
            }
            String first = next();
            if (first.startsWith("'")) {
                String id = string(first);
                expect("in");
                expect("parents");
                String parent = "root".equals(id) ? account.rootId : id;
                return f -> f.parents.contains(parent);
            }
            expect("=");
            String value = string(next());
            switch (first) {
                case "name":
                    return f -> f.name.equals(value);
                case "mimeType":
                    return f -> f.mimeType.equals(value);
                default:
                    throw invalid();
            }
        }

        private static String string(String token) throws DriveException {
            if (token.length() < 2 || !token.startsWith("'") || !token.endsWith("'")) {
                throw invalid();
            }
            return token.substring(1, token.length() - 1).replaceAll("\\\\(.)", "$1");
        }

        private boolean accept(String token) {
            if (pos < tokens.size() && tokens.get(pos).equals(token)) {
                pos++;
                return true;
            }
            return false;
        }

        private void expect(String token) throws DriveException {
            if (!accept(token)) {
                throw invalid();
            }
        }

        private String next() throws DriveException {
            if (pos >= tokens.size()) {
                throw invalid();
            }
            return tokens.get(pos++);
        }

        private static DriveException invalid() {
            return new DriveException(400, "invalid", "Invalid Value");
        }
    }
}
