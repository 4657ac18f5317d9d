package app.core;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;

import app.server.Drive;
import app.server.Server;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;

/**
 * The program's start under Robolectric, its host here (README: the start command). Robolectric
 * creates the Application from the manifest; the launcher activity is started as Android starts it,
 * and so is each activity that it hands on to. The texts of the screen that shows are printed and a
 * picture of it is saved to target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartScreen {

    /** Starts the server and Drive replacements on loopback, then the program pointed at them. */
    public static void main(String[] args) {
        Server server = Server.start(0);
        Drive drive = Drive.start(server);
        System.setProperty(ApiClient.KEY_SERVER_URL, server.baseUrl());
        System.setProperty(ApiClient.KEY_DRIVE_URL, drive.baseUrl());
        System.setProperty(HelpFragment.KEY_HELP_URL, server.pageUrl("help"));
        System.setProperty(AboutClickListener.KEY_PRIVACY_POLICY_URL, server.pageUrl("privacy"));
        System.out.println("Server: " + server.baseUrl() + " " + server.wsUrl() + " Drive: " + drive.baseUrl());
        Result result = JUnitCore.runClasses(StartScreen.class);
        result.getFailures().forEach(f -> System.err.println(f.getTrace()));
        drive.stop();
        server.stop();
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /** Starts the launcher and follows the activities that it starts; returns the one that stays. */
    static Activity launch() throws ClassNotFoundException {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity activity = Robolectric.buildActivity(InitialActivity.class, intent).setup().get();
        Intent next;
        while (activity.isFinishing() && (next = Shadows.shadowOf(activity).getNextStartedActivity()) != null) {
            Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            activity = Robolectric.buildActivity(cls, next).setup().get();
        }
        return activity;
    }

    static void texts(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /**
     * Points the program at the server replacement (its REST API, help and privacy pages) and at
     * the Drive replacement ("" for www.googleapis.com) through the settings that it reads.
     */
    static void pointAt(String serverUrl, String driveUrl, String helpUrl, String privacyUrl) {
        RuntimeEnvironment.getApplication().getSharedPreferences(ApiClient.PREFS_NAME, 0).edit()
                .putString(ApiClient.KEY_SERVER_URL, serverUrl)
                .putString(ApiClient.KEY_DRIVE_URL, driveUrl).commit();
        TaggedWrapper settings = new TaggedWrapper(new ApiInfo(RuntimeEnvironment.getApplication()));
        ((TaggedHolder4) settings.target).putString(HelpFragment.KEY_HELP_URL, helpUrl);
        ((TaggedHolder4) settings.target).putString(AboutClickListener.KEY_PRIVACY_POLICY_URL, privacyUrl);
        settings.dispatch();
    }

    @Test
    public void start() throws Exception {
        pointAt(System.getProperty(ApiClient.KEY_SERVER_URL), System.getProperty(ApiClient.KEY_DRIVE_URL, ""),
                System.getProperty(HelpFragment.KEY_HELP_URL), System.getProperty(AboutClickListener.KEY_PRIVACY_POLICY_URL));
        Activity activity = launch();
        View root = activity.getWindow().getDecorView();
        StringBuilder out = new StringBuilder();
        texts(root, out);
        System.out.println("Screen: " + activity.getClass().getSimpleName());
        System.out.print(out);
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream png = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
        System.out.println("Picture: target/start.png");
    }
}
