package app.core;

import android.content.Intent;
import android.os.Bundle;
import android.os.HandlerThread;
import android.os.Looper;

import java.util.List;
import java.util.Map;

import app.server.Server;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.webrtc.EglBase;

@RunWith(RobolectricTestRunner.class)
public class Explore6Test {
    @Test
    public void explore() throws Exception {
        Server server = Server.start(0);
        try {
            Phones phones = new Phones(server);
            HandlerThread t = new HandlerThread("viewer");
            t.start();
            EglBase egl = org.webrtc.c.d(null, EglBase.CONFIG_PLAIN);
            WebRtcEngine engine = new WebRtcEngine(phones.viewer, egl.getEglBaseContext(), 7);
            AccountInfo acc = AccountInfo.from(new TaggedHolder(new ApiInfo(phones.viewer)));
            System.out.println("ACC " + acc.systemId + " " + acc.type);
            RtcManager m = new RtcManager(phones.viewer, t.getLooper(), engine.peerConnectionFactory, phones.deviceId(), acc, null);
            m.stateName = server.wsUrl() + "?systemId=" + phones.deviceId();
            new android.os.Handler(t.getLooper()).post(() -> m.startConnection(false, false, true));
            Map<String, String> push = null;
            for (int i = 0; i < 100 && push == null; i++) {
                Thread.sleep(50);
                Shadows.shadowOf(Looper.getMainLooper()).idle();
                for (Map<String, String> p : server.takePushes(phones.deviceId())) if ("connect".equals(p.get("action"))) push = p;
            }
            System.out.println("PUSH " + push);
            org.robolectric.shadows.ShadowSettings.setCanDrawOverlays(true);
            Intent intent = new Intent("com.google.android.c2dm.intent.RECEIVE");
            intent.putExtra("from", "sender");
            intent.putExtra("google.priority", "high");
            intent.putExtra("google.sent_time", System.currentTimeMillis());
            push.forEach(intent::putExtra);
            AsyncMessagingService fcm = Phones.startService(phones.device, AsyncMessagingService.class, intent);
            Phones.idleUntil(() -> Shadows.shadowOf(fcm).isStoppedBySelf());
            Intent started = Shadows.shadowOf(phones.viewer).getNextStartedActivity();
            System.out.println("STARTED ACT " + started);
            android.app.Activity starter = org.robolectric.Robolectric.buildActivity(ServiceStarterActivity.class, started).setup().get();
            Intent svc = Shadows.shadowOf(phones.viewer).getNextStartedService();
            System.out.println("STARTED SVC " + svc);
            WifiDirectService wds = Phones.startService(phones.device, WifiDirectService.class, svc);
            for (int i = 0; i < 60; i++) { Thread.sleep(50); Shadows.shadowOf(Looper.getMainLooper()).idle(); }
            System.out.println("SESSION state " + (m.session == null ? null : m.session.state));
        } finally {
            server.stop();
        }
    }
}
