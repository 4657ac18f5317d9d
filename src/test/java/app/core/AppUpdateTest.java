package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Looper;

import app.server.Server;

import java.util.concurrent.CountDownLatch;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** The in-app update check: the first screen asks the store's update service and follows it. */
@RunWith(RobolectricTestRunner.class)
public class AppUpdateTest {

    @After
    public void storeOffersNothing() {
        UpdateServiceClient.storeAnswer = null;
    }

    /** The store offers {@code versionCode}, with its immediate and flexible update flows. */
    private static AppUpdateInfo offer(int versionCode) {
        AppUpdateInfo info = new AppUpdateInfo();
        info.updateAvailability = 2;
        info.availableVersionCode = versionCode;
        info.immediateIntent = PendingIntent.getActivity(RuntimeEnvironment.getApplication(), 1,
                new Intent("store.IMMEDIATE_UPDATE"), PendingIntent.FLAG_IMMUTABLE);
        info.flexibleIntent = PendingIntent.getActivity(RuntimeEnvironment.getApplication(), 2,
                new Intent("store.FLEXIBLE_UPDATE"), PendingIntent.FLAG_IMMUTABLE);
        UpdateServiceClient.storeAnswer = info;
        return info;
    }

    /** Starts the program on {@code screen}; returns the update flow that it started, or null. */
    private static ShadowActivity.IntentSenderRequest startAndWaitForTheAnswer(Class<?> screen) throws Exception {
        Activity first = StartScreen.launch();
        assertTrue(screen.isInstance(first));
        // The store's calls run in order on its binding's thread: once a later call ran, the
        // answer is on its way to the main thread.
        CountDownLatch answered = new CountDownLatch(1);
        ((AppUpdateActivity) first).updateManager.serviceClient.binding.getHandler().post(answered::countDown);
        answered.await();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(first).getLastIntentSenderRequest();
    }

    @Test
    public void updateToANewMajorVersionIsForcedAtTheStart() throws Exception {
        AppUpdateInfo offered = offer(130000);
        ShadowActivity.IntentSenderRequest flow = startAndWaitForTheAnswer(al.class);
        assertEquals(777, flow.requestCode);
        assertEquals(offered.immediateIntent.getIntentSender(), flow.intentSender);
    }

    @Test
    public void theCameraScreenAsksForTheUpdateToo() throws Exception {
        Server server = Server.start(0);
        try {
            DeviceLogin.login(RuntimeEnvironment.getApplication(), server, "cam@example.com");
            AppUpdateInfo offered = offer(130000);
            assertEquals(offered.immediateIntent.getIntentSender(), startAndWaitForTheAnswer(adm.class).intentSender);
        } finally {
            server.stop();
        }
    }

    @Test
    public void noUpdateOrAnUpdateOfTheSameMajorVersionStartsNoFlowOnTheLoginScreen() throws Exception {
        assertNull(startAndWaitForTheAnswer(al.class));
        offer(120100);
        assertNull(startAndWaitForTheAnswer(al.class));
    }
}
