package app.core;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.server.Server;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ExploreTest {
    @Test
    public void explore() throws Exception {
        Server server = Server.start(0);
        try {
            RemotePhone phone = new RemotePhone(server).loggedIn("a@example.com");
            phone.loginOnServer("a@example.com", "device", "Garage");
            Activity a = RemotePhone.launch(RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName()));
            System.out.println("SCREEN " + a.getClass());
            for (int i = 0; i < 20; i++) { Thread.sleep(100);
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle(); }
            StringBuilder sb = new StringBuilder();
            StartScreen.texts(a.getWindow().getDecorView(), sb);
            System.out.println(sb);
        } finally {
            server.stop();
        }
    }
}
