/*
 * Trampoline activity: it starts two AlarmController threads, forwards its launch intent to arm in
 * a new task and finishes at once. onDestroy clears both controllers and removes every pending
 * callback and message from mainHandler.
 */
package app.core;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import enstone.camg.app.R;

import java.util.Objects;

public class ars extends ActivityBase2 {
    public Handler mainHandler;
    public AlarmController syncController;
    public AlarmController deviceSyncController;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sharedevice);
        Looper looper = Looper.myLooper();
        Objects.requireNonNull(looper);
        this.mainHandler = new Handler(looper);
        AppSettings appSettings = ((BaseApplication) getApplicationContext()).settingsStore;
        AlarmController controller = new AlarmController(this, 1);
        this.syncController = controller;
        controller.startThread();
        // Second controller, built with 0 instead of 1; onDestroy clears it alongside the first.
        AlarmController controller2 = new AlarmController(this, 0);
        this.deviceSyncController = controller2;
        controller2.startThread();
        Intent intent = new Intent(this, arm.class);
        // NEW_TASK is set before AppUtils.copyIntent runs on the forwarding intent.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppUtils.copyIntent(getIntent(), intent);
        startActivity(intent);
        finish();
        getIntent().getAction();
        getIntent().getData();
        getIntent().getCategories();
        AppUtils.bundleToString(getIntent().getExtras());
    }

    @Override
    public final void onDestroy() {
        this.syncController.clearAll();
        this.deviceSyncController.clearAll();
        // A null token removes every pending callback and message on this handler.
        this.mainHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
