/*
 * Activity that keeps the screen on, hosts a ScreensaverFragment and listens for the fragment's
 * start and stop results. onCreate builds an executor and a handler on the current looper,
 * registers a receiver for the "CAMG|RESTAPI-EVENT" action, binds to RegistryService and starts a
 * ServiceStopper. onDestroy undoes these three. A static counter tracks instances: it goes up in
 * onCreate and down when the object is finalized.
 */
package app.core;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;

import enstone.camg.app.R;

import java.util.Objects;

import java.util.concurrent.atomic.AtomicInteger;

public class ScreensaverActivity extends AppUpdateActivity {
    /**
     * Because the decrement happens in finalize, destroyed activities still count until the
     * garbage collector runs.
     */
    public static final AtomicInteger instanceCount = new AtomicInteger();

    public Handler handler;
    public ServiceStopper controller;
    public EventReceiver screenReceiver;
    public ConnectionState serviceConnector;
    public TaskExecutor scheduler;

    @Override
    public final void finalize() {
        instanceCount.addAndGet(-1);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        instanceCount.addAndGet(1);

        // Fails fast if onCreate runs on a thread with no looper, since both the scheduler and the
        // handler need one.
        Looper looper = Looper.myLooper();
        Objects.requireNonNull(looper);
        scheduler = ExecutorFactory.create(looper);
        Looper handlerLooper = Looper.myLooper();
        Objects.requireNonNull(handlerLooper);
        handler = new Handler(handlerLooper);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_screensaver);
        applyWindowInsets();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        fragmentManager().setFragmentResultListener(
                ScreensaverFragment.EVENT_START, this, new ScreensaverStartListener(19, this));
        fragmentManager().setFragmentResultListener(
                ScreensaverFragment.EVENT_STOP, this, new MultiRoleAdapter(22, this));

        ScreensaverFragment screensaverFragment = new ScreensaverFragment();
        androidx.fragment.app.FragmentManager fragmentManager = fragmentManager();
        androidx.fragment.app.FragmentTransaction ft = fragmentManager.beginTransaction();
        // replace swaps out any fragment already in the container, so a recreated activity holds
        // only the new one.
        ft.replace(R.id.screensaveractivity_container, screensaverFragment);
        ft.commit();

        screenReceiver = new EventReceiver(6, this);

        IntentFilter filter = new IntentFilter();
        filter.addAction("CAMG|RESTAPI-EVENT");
        ColorUtils.register(this, screenReceiver, filter, handler);

        serviceConnector = new ConnectionState(this, new TypedHolder(20, this), scheduler);
        // The connector was given the scheduler, so its callbacks use the same looper-bound
        // executor.
        serviceConnector.bind(1, new Intent(this, RegistryService.class));

        controller = new ServiceStopper(
                this,
                this,
                Looper.myLooper(),
                5);
        controller.start();
    }

    @Override
    public final void onDestroy() {
        // Assumes onCreate ran to the end, because all three fields are dereferenced without null
        // checks.
        serviceConnector.unbind();
        controller.stop();
        unregisterReceiver(screenReceiver);
        super.onDestroy();
    }

    @Override
    public final View getContentView() {
        return findViewById(R.id.screensaveractivity_layout);
    }
}
