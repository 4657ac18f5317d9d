package app.core;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.Looper;

import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

/**
 * Test support for the nearby notifier: the phone's settings, its Bluetooth (Robolectric's
 * shadows), and Android's part in running the app's services (a requested start or stop is carried
 * out, a binding reaches the running service).
 */
final class NearbyPhone {
    static final String[] NEARBY_PERMISSIONS = {"android.permission.BLUETOOTH_SCAN",
            "android.permission.BLUETOOTH_ADVERTISE", "android.permission.BLUETOOTH_CONNECT"};

    /** The last start id handed to a service. */
    private static int startIds;

    private NearbyPhone() {
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Stores a setting as the app's settings editor does. */
    static void setting(String key, boolean value) {
        TaggedWrapper settings = new TaggedWrapper(new ApiInfo(app()));
        ((TaggedHolder4) settings.target).putBoolean(key, value);
        settings.dispatch();
    }

    /** The phone's Bluetooth LE: on or off, the nearby permissions granted or not. */
    static BluetoothAdapter bluetooth(boolean on, boolean permissions) {
        shadowOf(app().getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        if (permissions) {
            shadowOf(app()).grantPermissions(NEARBY_PERMISSIONS);
        } else {
            shadowOf(app()).denyPermissions(NEARBY_PERMISSIONS);
        }
        BluetoothAdapter adapter = ((BluetoothManager) app().getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        shadowOf(adapter).setEnabled(on);
        return adapter;
    }

    /** Turns Bluetooth on or off as the system does: the adapter's state, then its broadcast. */
    static void switchBluetooth(BluetoothAdapter adapter, boolean on) {
        shadowOf(adapter).setEnabled(on);
        app().sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED)
                .putExtra(BluetoothAdapter.EXTRA_STATE, on ? BluetoothAdapter.STATE_ON : BluetoothAdapter.STATE_OFF));
        run(0);
    }

    /**
     * Carries out the next service start the app asked for: the service of {@code cls} is created
     * with that intent and started; bindings to it reach its binder.
     */
    static <T extends Service> ServiceController<T> startNext(Class<T> cls) {
        Intent intent;
        do {
            // Starts of other services of the app are not this test's part.
            intent = shadowOf(app()).getNextStartedService();
            assertNotNull(cls.getSimpleName() + " was not started", intent);
        } while (!cls.getName().equals(intent.getComponent().getClassName()));
        if (cls == smsf.class) {
            // The motion sensor runs in the app's :ms process, whose start loads OpenCV
            // (BaseApplication); Robolectric runs every component in the main process.
            org.opencv.android.OpenCVLoader.initDebug();
        }
        ServiceController<T> controller = Robolectric.buildService(cls, intent).create().startCommand(0, ++startIds);
        Intent bind = new Intent(app(), cls);
        shadowOf(app()).setComponentNameAndServiceForBindServiceForIntent(bind, new ComponentName(app(), cls),
                controller.get().onBind(bind));
        run(0);
        return controller;
    }

    /**
     * Hands the start requests the app made since to the running service, each with the next start
     * id; a service that stopped itself is destroyed, and its bound clients lose the connection
     * (and can't bind to it again).
     */
    static void deliverStarts(ServiceController<? extends Service> controller) {
        Service service = controller.get();
        Intent intent;
        while ((intent = shadowOf(app()).getNextStartedService()) != null) {
            if (service.getClass().getName().equals(intent.getComponent().getClassName())) {
                controller.withIntent(intent).startCommand(0, ++startIds);
            }
        }
        if (shadowOf(service).isStoppedBySelf()) {
            controller.destroy();
            ComponentName name = new ComponentName(app(), service.getClass());
            shadowOf(app()).declareComponentUnbindable(name);
            for (ServiceConnection c : shadowOf(app()).getBoundServiceConnections()) {
                if (c instanceof ConnectionState && ((ConnectionState) c).lastIntent != null
                        && name.equals(((ConnectionState) c).lastIntent.getComponent())) {
                    c.onServiceDisconnected(name);
                }
            }
        }
        run(0);
    }

    /** Runs the main looper for {@code ms} of time. */
    static void run(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The notification {@code id} the app shows, or null. */
    static Notification notification(int id) {
        return shadowOf((NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(id);
    }

    /** Its text lines (or text) in one string. */
    static String text(Notification n) {
        CharSequence[] lines = n.extras.getCharSequenceArray(Notification.EXTRA_TEXT_LINES);
        return lines != null ? String.join("\n", lines) : String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT));
    }

    /** The intent of its action titled {@code title}, or null. */
    static Intent action(Notification n, String title) {
        for (Notification.Action a : n.actions == null ? new Notification.Action[0] : n.actions) {
            if (title.contentEquals(a.title)) {
                return shadowOf(a.actionIntent).getSavedIntent();
            }
        }
        return null;
    }
}
