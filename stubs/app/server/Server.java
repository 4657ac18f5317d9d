// Stand-in for the app's own server (REST API and signaling WebSocket), which can't be had: a small working replacement on loopback.
package app.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.Duration;
import java.time.Instant;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The app's server on loopback: accounts, systems (a phone logged in as camera, "device", or as
 * viewer, "remote"), shares and one-time codes, kept in memory.
 *
 * <p>REST: every command is a JSON POST to {@code <baseUrl>/[<scope>/]<command>}; the answer is
 * {@code {status, error, errorCode, message, data}}. Every command but {@code login} carries the
 * caller's {@code systemId} and {@code token}. The signaling WebSocket is {@link Signaling}.
 * Push messages the real server sends through FCM are queued per system ({@link #takePushes}).
 * The web site's pages that the app opens (help, privacy policy) are served by GET at
 * {@link #pageUrl}.
 */
public final class Server {
    public static final int E_UNKNOWN_COMMAND = -805306367;
    public static final int E_BAD_REQUEST = -805306366;
    public static final int E_NOT_FOUND = -805306365;
    public static final int E_FORBIDDEN = -805306364;
    /** Unknown system or wrong token: the caller is not (or no longer) logged in. */
    public static final int E_AUTH = -805306357;
    public static final int E_LOGIN_CODE_EXPIRED = -805306356;
    public static final int E_SHARE_EXPIRED = -805306350;
    public static final int E_SHARE_TOO_MANY = -805306349;
    public static final int E_SHARE_SELF = -805306348;
    /** Most users a device may be shared with. */
    public static final int MAX_SHARES = 5;

    /** How long a login code (cd-generate) and a share code (systemshare-create) stay valid. */
    public volatile Duration loginCodeLifetime = Duration.ofSeconds(60);
    public volatile Duration shareCodeLifetime = Duration.ofHours(24);
    /**
     * How long a cloud (Drive) access token stays valid: Drive refuses it afterwards, and
     * cloud-get hands out a new one, as the real server does after refreshing it with Google.
     */
    public volatile Duration cloudTokenLifetime = Duration.ofHours(1);
    /** ICE server URLs handed out with "connect" (none by default: loopback needs none). */
    public final List<String> iceUrls = new CopyOnWriteArrayList<>();

    record User(long id, String email, String name) {
    }

    static final class SystemRec {
        final long id;
        final User user;
        final String type;
        final String token;
        String displayName, fcmToken, origin, lastMotionDate, lastFcmPingDate;
        String cloud = "", cloudToken, cloudEmail;
        Instant cloudTokenExpires;
        Instant updated = now();

        SystemRec(long id, User user, String type, String token) {
            this.id = id;
            this.user = user;
            this.type = type;
            this.token = token;
        }
    }

    record Share(long id, SystemRec system, User user) {
    }

    /** A one-time code: a login code of {@code user} or a share code of device {@code system}. */
    record Code(String code, boolean share, User user, SystemRec system, Instant expires) {
    }

    static final class ApiException extends Exception {
        private static final long serialVersionUID = 1L;
        final int code;

        ApiException(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    final Map<String, User> users = new LinkedHashMap<>();
    final Map<Long, SystemRec> systems = new LinkedHashMap<>();
    final Map<Long, Share> shares = new LinkedHashMap<>();
    final Map<String, Code> codes = new LinkedHashMap<>();
    private final Map<Long, List<Map<String, String>>> pushes = new LinkedHashMap<>();
    private final AtomicLong ids = new AtomicLong(1000);
    private final SecureRandom random = new SecureRandom();
    private HttpServer http;
    private Signaling signaling;
    ExecutorService executor;

    private Server() {
    }

    /** Starts REST on {@code port} and the WebSocket on {@code port + 1} (0: any free ports). */
    public static Server start(int port) {
        Server s = new Server();
        try {
            InetAddress loopback = InetAddress.getLoopbackAddress();
            s.executor = Executors.newFixedThreadPool(4, r -> {
                Thread t = new Thread(r, "app-server");
                t.setDaemon(true);
                return t;
            });
            s.http = HttpServer.create(new InetSocketAddress(loopback, port), 0);
            s.http.createContext("/", s::handle);
            s.http.createContext("/site/", Server::sitePage);
            s.http.setExecutor(s.executor);
            s.http.start();
            s.signaling = new Signaling(s, new InetSocketAddress(loopback, port == 0 ? 0 : port + 1));
            s.signaling.startAndWait();
        } catch (IOException | RuntimeException e) {
            s.stop();
            throw e instanceof IOException io ? new UncheckedIOException(io) : (RuntimeException) e;
        }
        return s;
    }

    /** REST base URL: the value of the app's server address setting. */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/api";
    }

    /** Address of page {@code name} ("help", "privacy") of the web site that the server serves. */
    public String pageUrl(String name) {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/site/" + name;
    }

    /** Signaling WebSocket URL. */
    public String wsUrl() {
        return "ws://127.0.0.1:" + signaling.getPort() + "/ws";
    }

    public void stop() {
        try {
            if (signaling != null) {
                signaling.stop(1000);
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        if (http != null) {
            http.stop(0);
        }
        if (executor != null) {
            executor.shutdownNow();
        }
    }

    /** Starts the server on the port given as argument (default: any) and prints its URLs. */
    public static void main(String[] args) throws InterruptedException {
        Server s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(s.baseUrl());
        System.out.println(s.wsUrl());
        CountDownLatch done = new CountDownLatch(1);
        Runtime.getRuntime().addShutdownHook(new Thread(() -> {
            s.stop();
            done.countDown();
        }));
        done.await();
    }

    /** Push messages (FCM data maps) queued for system {@code systemId}, taken off the queue. */
    public synchronized List<Map<String, String>> takePushes(long systemId) {
        List<Map<String, String>> list = pushes.remove(systemId);
        return list == null ? new ArrayList<>() : list;
    }

    /** The system whose cloud (Drive) access token is {@code token} and still valid, or 0. */
    public synchronized long cloudTokenSystem(String token) {
        Instant now = now();
        return systems.values().stream().filter(s -> s.cloudToken != null && s.cloudToken.equals(token)
                && now.isBefore(s.cloudTokenExpires)).mapToLong(s -> s.id).findFirst().orElse(0L);
    }

    /** Ends the lifetime of every cloud token now, as time would. */
    public synchronized void expireCloudTokens() {
        systems.values().forEach(s -> s.cloudTokenExpires = now());
    }

    /** A page of the web site (GET /site/help, /site/privacy): its name as a heading. */
    private static void sitePage(HttpExchange exchange) throws IOException {
        try (exchange) {
            String name = exchange.getRequestURI().getPath().substring("/site/".length());
            boolean known = name.equals("help") || name.equals("privacy");
            byte[] page = ("<!DOCTYPE html><html><head><title>" + (known ? name : "not found")
                    + "</title></head><body><h1>" + (known ? name : "not found") + "</h1></body></html>")
                    .getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
            exchange.sendResponseHeaders(known ? 200 : 404, page.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(page);
            }
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        JSONObject answer;
        try (exchange) {
            String[] parts = exchange.getRequestURI().getPath().replaceAll("^/+|/+$", "").split("/+");
            try {
                if (!"POST".equals(exchange.getRequestMethod())) {
                    status = 405;
                    throw new ApiException(E_BAD_REQUEST, "POST only");
                }
                JSONObject body;
                try (InputStream in = exchange.getRequestBody()) {
                    String text = new String(in.readAllBytes(), StandardCharsets.UTF_8).trim();
                    body = new JSONObject(text.isEmpty() ? "{}" : text);
                } catch (JSONException e) {
                    throw new ApiException(E_BAD_REQUEST, "The body is not a JSON object");
                }
                String scope = parts.length > 1 ? parts[parts.length - 2] : "";
                Object data;
                synchronized (this) {
                    data = dispatch(parts[parts.length - 1], scope, body);
                }
                answer = obj("status", status, "error", false, "errorCode", 0, "message", "", "data", data);
            } catch (ApiException e) {
                answer = obj("status", status, "error", true, "errorCode", e.code, "message", e.getMessage());
            }
            byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(status, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
    }

    private Object dispatch(String command, String scope, JSONObject body) throws ApiException {
        switch (command) {
            case "login", "cd-login":
                return login(scope, body);
            case "system-list", "systems":
                return systemList(auth(body));
            case "cd-generate": {
                SystemRec caller = auth(body);
                return codeAnswer(newCode(false, caller.user, caller, loginCodeLifetime));
            }
            case "systemshare-create": {
                SystemRec target = ownedSystem(auth(body), body);
                if (!"device".equals(target.type)) {
                    throw new ApiException(E_BAD_REQUEST, "Only a device can be shared");
                }
                return codeAnswer(newCode(true, target.user, target, shareCodeLifetime));
            }
            case "systemshare-confirm":
                return shareConfirm(auth(body), str(body, "code"));
            case "systemshare-list": {
                SystemRec target = ownedSystem(auth(body), body);
                JSONArray list = new JSONArray();
                for (Share sh : shares.values()) {
                    if (sh.system() == target) {
                        list.put(obj("id", sh.id(), "userName", sh.user().name()));
                    }
                }
                return obj("systemShares", list);
            }
            case "systemshare-remove":
                return shareRemove(auth(body), body.optLong("shareId"));
            case "system-signout", "sign-out", "signout": {
                SystemRec caller = auth(body);
                removeSystem(body.optLong("targetId") == 0L ? caller : ownedSystem(caller, body));
                return obj();
            }
            case "logout": {
                SystemRec caller = auth(body);
                removeSystem(caller);
                if (body.optBoolean("deleteUserData") && systemsOf(caller.user).isEmpty()) {
                    users.remove(caller.user.email());
                    shares.values().removeIf(sh -> sh.user() == caller.user);
                    codes.values().removeIf(c -> c.user() == caller.user);
                }
                return obj();
            }
            case "cloudset":
                return cloudSet(ownedSystem(auth(body), body), body);
            case "cloudget", "cloud-get":
                return cloudInfo(accessibleSystem(auth(body), body.optLong("targetId")));
            case "dataupdate":
                return dataUpdate(auth(body), body);
            default:
                throw new ApiException(E_UNKNOWN_COMMAND, "Unknown command " + command);
        }
    }

    /**
     * Logs a new system of type {@code type} ("device" or "remote", else the path scope) into an
     * account: the one of a login {@code code} (cd-generate; the QR code login sends it) or of
     * {@code email} (the Google login sends it with the sign-in's {@code authcode}, which this
     * replacement can't redeem with Google), made on first use. Answers userId, systemId, token
     * and ident.
     */
    private Object login(String scope, JSONObject body) throws ApiException {
        String type = firstNonEmpty(str(body, "type"), str(body, "systemType"), str(body, "appStyle"), scope);
        if (!type.equals("device") && !type.equals("remote")) {
            throw new ApiException(E_BAD_REQUEST, "The system type must be device or remote");
        }
        String codeText = str(body, "code");
        User user;
        if (!codeText.isEmpty()) {
            Code code = codes.get(codeText);
            if (code == null || code.share()) {
                throw new ApiException(E_NOT_FOUND, "Unknown login code");
            }
            if (!now().isBefore(code.expires())) {
                throw new ApiException(E_LOGIN_CODE_EXPIRED, "The login code has expired");
            }
            codes.remove(codeText);
            user = code.user();
        } else {
            String email = str(body, "email").trim().toLowerCase(Locale.ROOT);
            if (email.isEmpty()) {
                throw new ApiException(E_BAD_REQUEST, "A login code or an e-mail address is required");
            }
            String name = firstNonEmpty(str(body, "userName"), str(body, "name"), email.replaceAll("@.*", ""));
            user = users.computeIfAbsent(email, e -> new User(ids.incrementAndGet(), e, name));
        }
        SystemRec s = new SystemRec(ids.incrementAndGet(), user, type, newSecret(24));
        s.displayName = firstNonEmpty(str(body, "displayName"), (type.equals("device") ? "Camera " : "Viewer ") + s.id);
        for (SystemRec other : systemsOf(user)) {
            push(other.id, "systemadded", s.id);
        }
        systems.put(s.id, s);
        return obj("userId", user.id(), "systemId", s.id, "token", s.token, "ident", user.email());
    }

    private Object systemList(SystemRec caller) {
        JSONArray list = new JSONArray();
        for (SystemRec s : systemsOf(caller.user)) {
            list.put(describe(s, null));
        }
        for (Share sh : shares.values()) {
            if (sh.user() == caller.user) {
                list.put(describe(sh.system(), sh));
            }
        }
        return obj("systems", list);
    }

    private JSONObject describe(SystemRec s, Share share) {
        return obj("systemId", s.id, "displayName", s.displayName, "type", s.type,
                "wsUrl", "device".equals(s.type) ? wsUrl() + "?systemId=" + s.id : "",
                "linked", s.fcmToken != null && !s.fcmToken.isEmpty(), "isOwner", share == null,
                "ownerName", s.user.name(), "shareId", share == null ? 0L : share.id(),
                "updatedDate", s.updated.toString());
    }

    private Object shareConfirm(SystemRec caller, String codeText) throws ApiException {
        Code code = codes.get(codeText);
        if (code == null || !code.share()) {
            throw new ApiException(E_NOT_FOUND, "Unknown share code");
        }
        if (!now().isBefore(code.expires())) {
            throw new ApiException(E_SHARE_EXPIRED, "The share code has expired");
        }
        SystemRec target = code.system();
        if (target.user == caller.user) {
            throw new ApiException(E_SHARE_SELF, "A system cannot be shared with its owner");
        }
        int count = 0;
        for (Share sh : shares.values()) {
            if (sh.system() == target && sh.user() == caller.user) {
                codes.remove(codeText);
                return obj("shareId", sh.id(), "systemId", target.id);
            }
            count += sh.system() == target ? 1 : 0;
        }
        if (count >= MAX_SHARES) {
            throw new ApiException(E_SHARE_TOO_MANY, "The system is shared with too many users");
        }
        codes.remove(codeText);
        Share share = new Share(ids.incrementAndGet(), target, caller.user);
        shares.put(share.id(), share);
        pushToUsers("systemshared", target.id, caller.user, target.user);
        return obj("shareId", share.id(), "systemId", target.id);
    }

    private Object shareRemove(SystemRec caller, long shareId) throws ApiException {
        Share sh = shares.get(shareId);
        if (sh == null) {
            throw new ApiException(E_NOT_FOUND, "Unknown share");
        }
        if (sh.system().user != caller.user && sh.user() != caller.user) {
            throw new ApiException(E_FORBIDDEN, "Not your share");
        }
        shares.remove(shareId);
        pushToUsers("systemunshared", sh.system().id, sh.user(), sh.system().user);
        return obj();
    }

    /** Sets (cloud "google" with the sign-in's auth code) or clears (cloud "") a system's cloud. */
    private Object cloudSet(SystemRec target, JSONObject body) throws ApiException {
        String cloud = str(body, "cloud");
        if (cloud.isEmpty()) {
            target.cloud = "";
            target.cloudToken = null;
            target.cloudEmail = null;
        } else if (cloud.equals("google")) {
            if (str(body, "authcode").isEmpty()) {
                throw new ApiException(E_BAD_REQUEST, "The Google auth code is missing");
            }
            target.cloud = cloud;
            target.cloudEmail = firstNonEmpty(str(body, "email"), target.user.email());
            renewCloudToken(target);
        } else {
            throw new ApiException(E_BAD_REQUEST, "Unknown cloud " + cloud);
        }
        return cloudInfo(target);
    }

    private void renewCloudToken(SystemRec target) {
        target.cloudToken = newSecret(32);
        target.cloudTokenExpires = now().plus(cloudTokenLifetime);
    }

    private Object cloudInfo(SystemRec target) {
        if (!"google".equals(target.cloud)) {
            return obj("cloud", "");
        }
        if (!now().isBefore(target.cloudTokenExpires)) {
            renewCloudToken(target);
        }
        return obj("cloud", target.cloud, "token", target.cloudToken, "email", target.cloudEmail,
                "folder", target.displayName);
    }

    private Object dataUpdate(SystemRec caller, JSONObject body) throws ApiException {
        String motion = str(body, "lastMotionDate");
        String ping = str(body, "lastFcmPingDate");
        try {
            for (String date : new String[] {motion, ping}) {
                if (!date.isEmpty()) {
                    Instant.parse(date);
                }
            }
        } catch (DateTimeParseException e) {
            throw new ApiException(E_BAD_REQUEST, "Bad date: " + e.getParsedString());
        }
        Instant last = caller.lastMotionDate == null ? Instant.EPOCH : Instant.parse(caller.lastMotionDate);
        if (!motion.isEmpty() && Instant.parse(motion).isAfter(last)) {
            // A later motion: the account's other phones and those the camera is shared with are told.
            for (SystemRec s : systems.values()) {
                if (s != caller && canAccess(s.user, caller)) {
                    push(s.id, Map.of("action", "newmotion", "systemId", String.valueOf(caller.id),
                            "displayName", caller.displayName, "date", motion));
                }
            }
        }
        caller.fcmToken = str(body, "fcmToken").isEmpty() ? null : str(body, "fcmToken");
        caller.origin = str(body, "origin");
        caller.lastMotionDate = motion.isEmpty() ? null : motion;
        caller.lastFcmPingDate = ping.isEmpty() ? null : ping;
        caller.updated = now();
        return obj();
    }

    /** The caller's system from the body's systemId and token. */
    private SystemRec auth(JSONObject body) throws ApiException {
        SystemRec s = authenticate(body.optLong("systemId"), str(body, "token"));
        if (s == null) {
            throw new ApiException(E_AUTH, "Not logged in");
        }
        return s;
    }

    SystemRec authenticate(long systemId, String token) {
        SystemRec s = systems.get(systemId);
        return s != null && !token.isEmpty() && s.token.equals(token) ? s : null;
    }

    private SystemRec ownedSystem(SystemRec caller, JSONObject body) throws ApiException {
        SystemRec s = systems.get(body.optLong("targetId"));
        if (s == null || s.user != caller.user) {
            throw new ApiException(s == null ? E_NOT_FOUND : E_FORBIDDEN, s == null ? "Unknown system" : "Not your system");
        }
        return s;
    }

    private SystemRec accessibleSystem(SystemRec caller, long targetId) throws ApiException {
        SystemRec s = systems.get(targetId);
        if (s == null || !canAccess(caller.user, s)) {
            throw new ApiException(s == null ? E_NOT_FOUND : E_FORBIDDEN, s == null ? "Unknown system" : "Not your system");
        }
        return s;
    }

    boolean canAccess(User user, SystemRec s) {
        return s.user == user || shares.values().stream().anyMatch(sh -> sh.system() == s && sh.user() == user);
    }

    List<SystemRec> systemsOf(User user) {
        return systems.values().stream().filter(s -> s.user == user).toList();
    }

    /** Logs system {@code s} out: its shares, codes and signaling sessions go; phones are told. */
    private void removeSystem(SystemRec s) {
        systems.remove(s.id);
        for (Share sh : shares.values()) {
            if (sh.system() == s) {
                pushToUsers("systemunshared", s.id, sh.user());
            }
        }
        shares.values().removeIf(sh -> sh.system() == s);
        codes.values().removeIf(c -> c.system() == s);
        push(s.id, "systemremoved", s.id);
        pushToUsers("systemremoved", s.id, s.user);
        signaling.dropSystem(s.id);
    }

    private Code newCode(boolean share, User user, SystemRec system, Duration lifetime) {
        Instant now = now();
        codes.values().removeIf(c -> c.expires().plus(Duration.ofHours(1)).isBefore(now));
        Code code = new Code(newSecret(9), share, user, system, now.plus(lifetime));
        codes.put(code.code(), code);
        return code;
    }

    private static Object codeAnswer(Code code) {
        return obj("code", code.code(), "expireDate", code.expires().toString());
    }

    long nextId() {
        return ids.incrementAndGet();
    }

    private String newSecret(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(b);
    }

    void push(long systemId, Map<String, String> data) {
        pushes.computeIfAbsent(systemId, k -> new ArrayList<>()).add(data);
    }

    private void push(long to, String action, long systemId) {
        push(to, Map.of("action", action, "systemId", String.valueOf(systemId)));
    }

    private void pushToUsers(String action, long systemId, User... targets) {
        for (User u : targets) {
            for (SystemRec s : systemsOf(u)) {
                push(s.id, action, systemId);
            }
        }
    }

    static Instant now() {
        return Instant.now().truncatedTo(ChronoUnit.MILLIS);
    }

    static JSONObject obj(Object... keysAndValues) {
        JSONObject o = new JSONObject();
        try {
            for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
                Object v = keysAndValues[i + 1];
                o.put((String) keysAndValues[i], v == null ? JSONObject.NULL : v);
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return o;
    }

    /** The string under {@code key}; "" when absent or null. */
    static String str(JSONObject o, String key) {
        return o.isNull(key) ? "" : o.optString(key);
    }

    private static String firstNonEmpty(String... values) {
        return java.util.Arrays.stream(values).filter(v -> v != null && !v.isEmpty()).findFirst().orElse("");
    }
}
