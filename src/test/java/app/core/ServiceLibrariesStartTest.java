package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.provider.Settings;

import com.google.android.gms.ads.MobileAds;

import java.util.concurrent.atomic.AtomicMarkableReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The service libraries BaseApplication starts: the ads SDK and the crash reporter. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ServiceLibrariesStartTest.DeviceApp.class)
public class ServiceLibrariesStartTest {

    /** The app on a device whose id (as the system gives it) has blanks around it. */
    public static class DeviceApp extends BaseApplication {
        @Override
        protected void attachBaseContext(Context base) {
            super.attachBaseContext(base);
            Settings.Secure.putString(base.getContentResolver(), Settings.Secure.ANDROID_ID, " device-7 ");
        }
    }

    @Test
    public void startInitializesAdsAndGivesTheCrashReporterTheDeviceIdAndKeys() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(Looper.getMainLooper()).idle();
        // The ads settings manager (the SDK's no-op fallback) has answered: a later caller is told at once.
        AdsCallback late = new AdsCallback();
        MobileAds.initialize(app, late);
        assertTrue(late.completed);
        assertTrue(MobileAds.getInitializationStatus().getAdapterStatusMap().isEmpty());

        // The crash reporter's worker keeps the device id, trimmed, as the user id; the process is a key.
        CrashReporter reporter = (CrashReporter) AppRegistry.getInstance().get(CrashReporter.class);
        reporter.core.workers.runner.submit(() -> { }).get();
        assertEquals("device-7", ((AtomicMarkableReference) reporter.owner.tagRef).getReference());
        assertEquals("ui", reporter.keys.get("pr"));
    }
}
