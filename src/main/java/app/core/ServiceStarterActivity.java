/*
 * Trampoline activity that can launch another activity named in its extras. It then either shows a
 * short message with an icon at the bottom of the screen or finishes at once. The extras are "*cd"
 * for ServiceStarterParams (icon, tint and text), "*s" for the target class name and "*p" for
 * whether to show the message. "*p" defaults to true, so the message shows unless the intent turns
 * it off. When shown, a DispatchRunnable is posted 3000 ms later on the handler.
 */
package app.core;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import enstone.camg.app.R;

import java.util.Objects;

public class ServiceStarterActivity extends ActivityBase2 {

    public Handler handler;
    public static final int DEFAULT_ZERO = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        ServiceStarterParams param = (ServiceStarterParams) AppUtils.getSerializableCompat(intent.getExtras(), "*cd", ServiceStarterParams.class);
        String targetClass = intent.getStringExtra("*s");

        if (targetClass != null) {
            Intent newIntent = new Intent();
                newIntent.setClassName(this, targetClass);
                // Copies every extra, including "*s", "*p" and "*cd", into the launched intent.
                newIntent.putExtras(intent);
                ActivityLauncher.launch(this, newIntent);
        }

        Looper looper = Looper.myLooper();
        Objects.requireNonNull(looper);
        handler = new Handler(looper);

        if (intent.getBooleanExtra("*p", true)) {
            setContentView(R.layout.activity_servicestarter);

            ImageView imageview = findViewById(R.id.servicestarter_activity_imageview);

            // Without params, the image and text in the layout keep their defaults.
            if (param != null) {
                imageview.setImageResource(param.iconRes);
                imageview.setColorFilter(param.tint.intValue());
            }

            TextView textview = findViewById(R.id.servicestarter_activity_textview);

            if (param != null) {
                textview.setText(param.message);
            }

            Window window = getWindow();
            WindowManager.LayoutParams winParams = window.getAttributes();
            // Anchors the window to the bottom of the screen; y = 25 then moves it 25 pixels up
            // from that edge.
            winParams.gravity = Gravity.BOTTOM;
            winParams.y = 25;
            window.setAttributes(winParams);

            handler.postDelayed(new DispatchRunnable(26, this), 3000L);
        } else {
            // With "*p" false, no layout is set and the activity finishes right after any launch.
            finish();
        }
    }
}
