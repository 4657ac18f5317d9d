package app.core;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.util.Base64;
import android.view.View;

import app.server.Server;
import com.google.android.material.navigation.NavigationView;
import enstone.camg.app.R;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ExploreTest {
    static void idle() throws Exception { for (int k = 0; k < 8; k++) { Thread.sleep(50);
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idle(); } }
    @Test
    public void explore() throws Exception {
        Server server = Server.start(0);
        try {
            RemotePhone phone = new RemotePhone(server).loggedIn("a@example.com");
            JSONObject dev = phone.loginOnServer("b@example.com", "device", "Neighbour cam");
            JSONObject code = phone.call("device/systemshare-create", "systemId", dev.getLong("systemId"), "token", dev.getString("token"), "targetId", dev.getLong("systemId"));
            String pl = Base64.encodeToString(new JSONObject().put("key", "Urkdede03").put("code", code.getString("code")).toString().getBytes(), Base64.URL_SAFE | Base64.NO_WRAP);
            Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("https://localhost/share?pl=" + pl));
            view.setComponent(new android.content.ComponentName(RuntimeEnvironment.getApplication(), ars.class));
            Activity first = Robolectric.buildActivity(ars.class, view).setup().get();
            Activity a = RemotePhone.follow(first);
            System.out.println("SCREEN " + a.getClass());
            idle(); idle();
            System.out.println("TOAST " + ShadowToast.getTextOfLatestToast());
            a.sendBroadcast(new Intent("CAMG|SYSTEM_SHARED").setPackage(a.getPackageName()));
            idle();
            StringBuilder sb = new StringBuilder();
            StartScreen.texts(a.findViewById(R.id.main_activity_content), sb);
            System.out.println(sb);
            // self share
            JSONObject own = phone.loginOnServer("a@example.com", "device", "Mine");
            JSONObject code2 = phone.call("device/systemshare-create", "systemId", own.getLong("systemId"), "token", own.getString("token"), "targetId", own.getLong("systemId"));
            String pl2 = Base64.encodeToString(new JSONObject().put("key", "Urkdede03").put("code", code2.getString("code")).toString().getBytes(), Base64.URL_SAFE | Base64.NO_WRAP);
            Robolectric.buildActivity(ars.class, new Intent(Intent.ACTION_VIEW, Uri.parse("https://localhost/share?pl=" + pl2))).setup();
            Intent next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            System.out.println("NEXT " + next);
            ((arm) a).onNewIntent(next);
            idle();
            System.out.println("TOAST " + ShadowToast.getTextOfLatestToast());
        } finally {
            server.stop();
        }
    }
}
