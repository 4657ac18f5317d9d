package app.core;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.content.BroadcastReceiver;
import android.content.ContextWrapper;
import android.content.IntentFilter;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.view.ViewGroup;

import enstone.camg.app.R;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import app.server.Server;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * Test support: two phones of one account on the server replacement, in one process. The viewer
 * ("remote") is the Application Robolectric made; the camera ("device") is a second run of the
 * app: its own MainApplication over a context with its own files and preferences.
 */
final class Phones {
    final Server server;
    final Application viewer;
    final Application device;
    JSONObject viewerLogin;
    JSONObject deviceLogin;

    Phones(Server server) throws Exception {
        this(server, "owner@example.com");
    }

    /** The two phones of the account of {@code email}. */
    Phones(Server server, String email) throws Exception {
        this.server = server;
        this.viewer = RuntimeEnvironment.getApplication();
        // The phones are online (their network has internet access).
        android.net.ConnectivityManager manager = viewer.getSystemService(android.net.ConnectivityManager.class);
        android.net.NetworkCapabilities internet = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance();
        Shadows.shadowOf(internet).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET);
        Shadows.shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), internet);
        this.device = secondRun("device");
        deviceLogin = post("device/login", new JSONObject().put("type", "device").put("email", email)
                .put("displayName", "Kitchen"));
        viewerLogin = post("remote/login", new JSONObject().put("type", "remote").put("email", email)
                .put("displayName", "Phone"));
        store(device, deviceLogin, "device");
        store(viewer, viewerLogin, "remote");
    }

    long deviceId() throws Exception {
        return deviceLogin.getLong("systemId");
    }

    JSONObject post(String path, JSONObject body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "/" + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getJSONObject("data");
        }
    }

    /** Points the phone at the server and stores a login answer as the app does. */
    void store(Context phone, JSONObject login, String style) throws Exception {
        phone.getSharedPreferences(ApiClient.PREFS_NAME, 0).edit()
                .putString(ApiClient.KEY_SERVER_URL, server.baseUrl()).commit();
        TaggedWrapper prefs = new TaggedWrapper(new ApiInfo(phone));
        TaggedHolder4 store = (TaggedHolder4) prefs.target;
        store.putLong(login.getLong("userId"), "user_id");
        store.putString("access_token", login.getString("token"));
        store.putString("user_ident", login.getString("ident"));
        store.putLong(login.getLong("systemId"), "system_id");
        store.putString("app_style", style);
        // The phone starts once the settings thread has written the commit.
        java.util.concurrent.CountDownLatch done = new java.util.concurrent.CountDownLatch(1);
        prefs.dispatchOn(done::countDown, Runnable::run);
        done.await(10, java.util.concurrent.TimeUnit.SECONDS);
    }

    /** A second run of the app: a MainApplication over its own files and preferences. */
    static Application secondRun(String name) {
        Context base = RuntimeEnvironment.getApplication().getBaseContext();
        MainApplication app = new MainApplication();
        ReflectionHelpers.callInstanceMethod(Application.class, app, "attach",
                ClassParameter.from(Context.class, new PhoneContext(base, app, name)));
        app.onCreate();
        return app;
    }

    /** A picture of one colour as the camera's image file. */
    static File picture(int rgb) throws Exception {
        File file = File.createTempFile("camera", ".png");
        file.deleteOnExit();
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(64, 48, java.awt.image.BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 64; x++) {
            for (int y = 0; y < 48; y++) {
                image.setRGB(x, y, rgb);
            }
        }
        javax.imageio.ImageIO.write(image, "png", file);
        return file;
    }

    /**
     * Both phones from their start: the camera (with a red picture) is linked, the viewer's list
     * shows it and connects to it; returns the viewer's main screen once the camera is online.
     */
    arm viewerWithCameraOnline() throws Exception {
        deviceCamera(picture(0xff0000));
        deviceToken();
        return viewerOnline();
    }

    /** The viewer from its start, once its list shows the camera online. */
    arm viewerOnline() throws Exception {
        arm main = (arm) launchViewer();
        ViewGroup table = main.findViewById(R.id.remote_devicelist_fragment_device_table);
        runUntil(() -> table.getChildCount() == 1 && RemotePhone.texts(table).contains(
                main.getString(R.string.remote_devicelist_fragment_status_online)));
        return main;
    }

    /** Both phones from their start: the camera (red picture) is linked, the viewer is started. */
    arm viewerWithCamera() throws Exception {
        deviceCamera(picture(0xff0000));
        deviceToken();
        return (arm) launchViewer();
    }

    /** From the list the viewer opens the camera's hub, then its live tab. */
    static RemoteDeviceVideoFragment openLive(arm main) throws Exception {
        return openTab(main, R.id.remote_single_device_fragment_menu_live_id, RemoteDeviceVideoFragment.class);
    }

    /** From the list the viewer opens the camera's hub, then the tab {@code id}; returns its page. */
    static <T> T openTab(arm main, int id, Class<T> page) throws Exception {
        ViewGroup table = main.findViewById(R.id.remote_devicelist_fragment_device_table);
        table.getChildAt(0).performClick();
        idleUntil(() -> hub(main) != null);
        tab(main, id);
        idleUntil(() -> page.isInstance(hub(main).getChildFragmentManager().findFragmentById(R.id.remote_device_single_fragment_main_container)));
        return page.cast(hub(main).getChildFragmentManager().findFragmentById(R.id.remote_device_single_fragment_main_container));
    }

    /** The viewer taps a tab of the hub. */
    static void tab(arm main, int id) {
        com.google.android.material.bottomnavigation.BottomNavigationView tabs =
                main.findViewById(R.id.remote_device_single_fragment_bottomnavview);
        tabs.setSelectedItemId(id);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    static RemoteDeviceFragment hub(arm main) {
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof RemoteDeviceFragment && f.isAdded()) {
                return (RemoteDeviceFragment) f;
            }
        }
        return null;
    }

    /**
     * Lets time pass (the clock moves in steps of 50 ms) until {@code done} holds: the phones'
     * threads work, the camera takes pictures and the camera phone gets its pushes.
     */
    void runUntil(BooleanSupplier done) throws Exception {
        long end = System.currentTimeMillis() + 60000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            step();
        }
    }

    /** Lets {@code millis} of the phones' time pass. */
    void run(long millis) throws Exception {
        for (long t = 0; t < millis; t += 50) {
            step();
        }
    }

    private void step() throws Exception {
        pushes();
        Thread.sleep(10);
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
    }

    /** The viewer: the launcher and the screens it opens; the one that stays. */
    Activity launchViewer() throws Exception {
        Shadows.shadowOf(viewer).grantPermissions(RemotePhone.PERMISSIONS);
        Intent intent = viewer.getPackageManager().getLaunchIntentForPackage(viewer.getPackageName());
        viewerScreen = Robolectric.buildActivity(InitialActivity.class, intent).setup();
        Intent next;
        while (viewerScreen.get().isFinishing() && (next = Shadows.shadowOf(viewerScreen.get()).getNextStartedActivity()) != null) {
            Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            viewerScreen = Robolectric.buildActivity(cls, next).setup();
        }
        return viewerScreen.get();
    }

    /** The viewer's screen that stays after the start. */
    org.robolectric.android.controller.ActivityController<? extends Activity> viewerScreen;

    /** The user leaves the viewer app: its screen is finished and destroyed. */
    void closeViewer() {
        viewerScreen.get().finish();
        viewerScreen.pause().stop().destroy();
    }

    /**
     * The camera phone's camera: two cameras (back and front) whose picture is {@code image}, and
     * its camera service, which the phone binds.
     */
    CameraContext deviceCamera(File image) {
        android.hardware.camera2.CameraManager manager = (android.hardware.camera2.CameraManager)
                device.getSystemService(Context.CAMERA_SERVICE);
        for (int i = 0; i < 2; i++) {
            android.hardware.camera2.CameraCharacteristics chars =
                    org.robolectric.shadows.ShadowCameraCharacteristics.newCameraCharacteristics();
            org.robolectric.shadows.ShadowCameraCharacteristics shadow = org.robolectric.shadow.api.Shadow.extract(chars);
            shadow.set(android.hardware.camera2.CameraCharacteristics.LENS_FACING, i == 0
                    ? android.hardware.camera2.CameraCharacteristics.LENS_FACING_BACK
                    : android.hardware.camera2.CameraCharacteristics.LENS_FACING_FRONT);
            shadow.set(android.hardware.camera2.CameraCharacteristics.SENSOR_ORIENTATION, i == 0 ? 90 : 270);
            Shadows.shadowOf(manager).addCamera(String.valueOf(i), chars);
        }
        Shadows.shadowOf(viewer).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.RECORD_AUDIO);
        device.getSharedPreferences(CameraSensor.PREFS_NAME, 0).edit()
                .putString(CameraSensor.KEY_IMAGE_FILE, image.getPath()).commit();
        CameraContext service = startService(device, CameraContext.class, null);
        Intent bind = new Intent(device, CameraContext.class);
        Shadows.shadowOf(viewer).setComponentNameAndServiceForBindServiceForIntent(bind, bind.getComponent(), service.onBind(bind));
        running(service);
        return service;
    }

    /** The phone's stored settings (its settings file). */
    static String stored(Application phone) {
        try {
            return new String(java.nio.file.Files.readAllBytes(new File(phone.getFilesDir(), AppSettings.FILE_NAME).toPath()), StandardCharsets.UTF_8);
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }

    /** The user taps the spinner and then its item at {@code position}. */
    static void choose(android.widget.Spinner spinner, int position) {
        if (!spinner.isEnabled()) {
            throw new AssertionError("disabled spinner");
        }
        spinner.performClick();
        android.widget.ListView list = (android.widget.ListView) Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        list.performItemClick(list.getChildAt(position), position, position);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** The camera's own settings page asks the running service for the settings {@code change}. */
    static void cameraChange(Service service, android.os.Bundle change) throws Exception {
        change.putString("action", "CAMG|CHANGE_SETTINGS|REQ");
        android.os.Message message = android.os.Message.obtain();
        message.setData(change);
        message.replyTo = new android.os.Messenger(new Handler(Looper.getMainLooper()));
        new android.os.Messenger(service.onBind(null)).send(message);
    }

    /** A service of the camera phone runs: the phone's binds to it get its binder. */
    void running(Service service) {
        ((PhoneContext) device.getBaseContext()).services.put(service.getClass().getName(), service.onBind(null));
    }

    /** The camera phone gets its push token, which its messaging service sends to the server. */
    void deviceToken() throws Exception {
        deliver(new Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", "fcm-device"));
    }

    /**
     * Android's and Firebase's part for the camera phone: its pushes on the server go to its
     * messaging service; the activity and the service that it starts are started on the phone.
     * Returns the call service once one runs.
     */
    WifiDirectService pushes() throws Exception {
        org.robolectric.shadows.ShadowSettings.setCanDrawOverlays(true);
        held.addAll(server.takePushes(deviceId()));
        if (holdPushes) {
            return callService;
        }
        java.util.List<java.util.Map<String, String>> due = new java.util.ArrayList<>(held);
        held.clear();
        for (java.util.Map<String, String> data : due) {
            Intent intent = new Intent("com.google.android.c2dm.intent.RECEIVE");
            intent.putExtra("from", "sender");
            intent.putExtra("google.priority", "high");
            intent.putExtra("google.sent_time", System.currentTimeMillis());
            data.forEach(intent::putExtra);
            deliver(intent);
        }
        Intent started;
        while ((started = Shadows.shadowOf(viewer).getNextStartedActivity()) != null) {
            if (ServiceStarterActivity.class.getName().equals(started.getComponent().getClassName())) {
                Robolectric.buildActivity(ServiceStarterActivity.class, started).setup();
            }
        }
        Intent service;
        while ((service = Shadows.shadowOf(viewer).getNextStartedService()) != null) {
            if (WifiDirectService.class.getName().equals(service.getComponent().getClassName())) {
                if (callService == null) {
                    callService = startService(device, WifiDirectService.class, null);
                }
                callService.onStartCommand(service, 0, ++startId);
            }
        }
        return callService;
    }

    WifiDirectService callService;
    /** While set, the camera phone's pushes wait (it is out of reach of the push host). */
    boolean holdPushes;
    final java.util.List<java.util.Map<String, String>> held = new java.util.ArrayList<>();
    private int startId;

    private void deliver(Intent intent) throws Exception {
        AsyncMessagingService service = startService(device, AsyncMessagingService.class, intent);
        idleUntil(() -> Shadows.shadowOf(service).isStoppedBySelf());
        service.onDestroy();
    }

    /** Creates, attaches (to the phone's context) and starts a service of that phone. */
    static <T extends Service> T startService(Application phone, Class<T> cls, Intent intent) {
        T service = ReflectionHelpers.callConstructor(cls);
        ReflectionHelpers.callInstanceMethod(Service.class, service, "attach",
                ClassParameter.from(Context.class, phone.getBaseContext()),
                ClassParameter.from(android.app.ActivityThread.class, null),
                ClassParameter.from(String.class, cls.getSimpleName()),
                ClassParameter.from(IBinder.class, null),
                ClassParameter.from(Application.class, phone),
                ClassParameter.from(Object.class, null));
        service.onCreate();
        if (intent != null) {
            service.onStartCommand(intent, 0, 1);
        }
        return service;
    }

    /** Runs the main looper until {@code done} holds; the sockets and workers answer meanwhile. */
    static void idleUntil(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        do {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        } while (System.currentTimeMillis() < end);
        throw new AssertionError("timed out");
    }

    /** The context of a second phone: own files, caches, databases and preferences. */
    static final class PhoneContext extends ContextWrapper {
        private final Application app;
        private final String name;

        PhoneContext(Context base, Application app, String name) {
            super(base);
            this.app = app;
            this.name = name;
        }

        private File dir(String kind) {
            File d = new File(new File(getBaseContext().getFilesDir().getParentFile(), "phone-" + name), kind);
            d.mkdirs();
            return d;
        }

        @Override
        public Context getApplicationContext() {
            return app;
        }

        @Override
        public File getFilesDir() {
            return dir("files");
        }

        @Override
        public File getCacheDir() {
            return dir("cache");
        }

        @Override
        public File getNoBackupFilesDir() {
            return dir("no_backup");
        }

        @Override
        public File getDatabasePath(String db) {
            return new File(dir("databases"), db);
        }

        @Override
        public SharedPreferences getSharedPreferences(String file, int mode) {
            return super.getSharedPreferences(name + "." + file, mode);
        }

        /** The phone's running services by class name; a bind to another service of the app waits. */
        final java.util.Map<String, IBinder> services = new java.util.concurrent.ConcurrentHashMap<>();
        private final java.util.Set<android.content.ServiceConnection> bound = java.util.concurrent.ConcurrentHashMap.newKeySet();

        @Override
        public boolean bindService(Intent service, android.content.ServiceConnection conn, int flags) {
            return bindService(service, flags, new Handler(Looper.getMainLooper())::post, conn);
        }

        @Override
        public boolean bindService(Intent service, int flags, java.util.concurrent.Executor executor,
                android.content.ServiceConnection conn) {
            android.content.ComponentName name = service.getComponent();
            if (name == null || !name.getPackageName().equals(getPackageName())) {
                return super.bindService(service, flags, executor, conn);
            }
            bound.add(conn);
            IBinder binder = services.get(name.getClassName());
            if (binder != null) {
                executor.execute(() -> conn.onServiceConnected(name, binder));
            }
            return true;
        }

        @Override
        public void unbindService(android.content.ServiceConnection conn) {
            if (!bound.remove(conn)) {
                super.unbindService(conn);
            }
        }

        // Broadcasts stay on the phone: its receivers hear only its own broadcasts.
        private final java.util.List<Object[]> receivers = new java.util.concurrent.CopyOnWriteArrayList<>();

        @Override
        public Intent registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
            return registerReceiver(receiver, filter, null, null);
        }

        @Override
        public Intent registerReceiver(BroadcastReceiver receiver, IntentFilter filter, int flags) {
            return registerReceiver(receiver, filter, null, null);
        }

        @Override
        public Intent registerReceiver(BroadcastReceiver receiver, IntentFilter filter, String permission, Handler handler, int flags) {
            return registerReceiver(receiver, filter, permission, handler);
        }

        @Override
        public Intent registerReceiver(BroadcastReceiver receiver, IntentFilter filter, String permission, Handler handler) {
            receivers.add(new Object[] {receiver, filter, handler == null ? new Handler(Looper.getMainLooper()) : handler});
            return null;
        }

        @Override
        public void unregisterReceiver(BroadcastReceiver receiver) {
            receivers.removeIf(r -> r[0] == receiver);
        }

        @Override
        public void sendBroadcast(Intent intent) {
            for (Object[] r : receivers) {
                if (((IntentFilter) r[1]).match(getContentResolver(), intent, false, "phone") >= 0) {
                    ((Handler) r[2]).post(() -> ((BroadcastReceiver) r[0]).onReceive(this, intent));
                }
            }
        }

        @Override
        public void sendBroadcast(Intent intent, String permission) {
            sendBroadcast(intent);
        }
    }
}
