package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.server.Server;
import enstone.camg.app.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Job 2: the commands of the data channel and their answers, from the viewer's screens. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DeviceCommandsTest {
    private final Server server = Server.start(0);

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void viewerAsksTheCameraAndGetsItsAnswers() throws Exception {
        Phones phones = new Phones(server);
        // The camera's network is a USB link.
        android.net.ConnectivityManager network = phones.device.getSystemService(android.net.ConnectivityManager.class);
        android.net.NetworkCapabilities usb = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance();
        org.robolectric.Shadows.shadowOf(usb).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET);
        org.robolectric.Shadows.shadowOf(usb).addTransportType(android.net.NetworkCapabilities.TRANSPORT_USB);
        org.robolectric.Shadows.shadowOf(network).setNetworkCapabilities(network.getActiveNetwork(), usb);
        arm main = phones.viewerWithCameraOnline();

        // screencapture-do / screencapture-data: the list shows the camera's picture.
        ViewGroup table = main.findViewById(R.id.remote_devicelist_fragment_device_table);
        ImageView capture = table.getChildAt(0).findViewWithTag(main.getString(R.string.remote_devicelist_fragment_row_capture_imageview_tag));
        phones.runUntil(() -> ((BitmapDrawable) capture.getDrawable()).getBitmap().getWidth() == 48);
        Bitmap picture = ((BitmapDrawable) capture.getDrawable()).getBitmap();
        assertTrue(Color.red(picture.getPixel(24, 32)) > 200 && Color.green(picture.getPixel(24, 32)) < 60);

        // cameracapabilities-get, camerasettings-get, then camerasettings-set from the switch
        // button: the camera phone switches camera and tells the viewer (camerasettings-changed).
        RemoteDeviceVideoFragment live = Phones.openLive(main);
        phones.runUntil(() -> live.deviceList.formats.size() == 2 && "0".equals(live.selectedDevice.id));
        live.requireView().findViewById(R.id.remote_device_video_live_fragment_switch_camera_imageview).performClick();
        phones.runUntil(() -> "1".equals(live.selectedDevice.id));
        assertEquals("1", phones.callService.p2pController.activeCameraId);

        // deviceinfo: the camera's information screen.
        Phones.tab(main, R.id.remote_single_device_fragment_menu_settings_id);
        // After the live page the hub's labels still lie on the theme's light background.
        View decor = main.getWindow().getDecorView();
        Bitmap screen = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(screen));
        View infoRow = Phones.hub(main).requireView().findViewById(R.id.remote_device_settings_fragment_info_textview);
        int[] at = new int[2];
        infoRow.getLocationInWindow(at);
        assertTrue(Color.luminance(screen.getPixel(at[0] + infoRow.getWidth() - 1, at[1] + 1)) > 0.5f);
        Phones.hub(main).requireView().findViewById(R.id.remote_device_settings_fragment_info_textview).performClick();
        phones.runUntil(() -> Phones.hub(main).getChildFragmentManager().findFragmentById(R.id.remote_device_single_fragment_main_container) instanceof RemoteDeviceInfoFragment);
        View info = Phones.hub(main).getChildFragmentManager().findFragmentById(R.id.remote_device_single_fragment_main_container).requireView();
        TextView model = info.findViewById(R.id.remote_device_info_fragment_model_textview);
        phones.runUntil(() -> model.getText().length() > 0);
        assertEquals(android.os.Build.MODEL, model.getText().toString());
        // The app version the camera sends is the one its About page shows (12.00.30).
        assertEquals("120030", ((TextView) info.findViewById(R.id.remote_device_info_fragment_appversion_textview)).getText().toString());
        assertTrue(RemotePhone.texts(info).contains("Usb"));

        // event-list-get: the camera's events, with the connection request it got.
        main.getOnBackPressedDispatcher().onBackPressed();
        phones.runUntil(() -> Phones.hub(main).getChildFragmentManager().findFragmentById(R.id.remote_device_single_fragment_main_container) instanceof AudioFragment);
        Phones.hub(main).requireView().findViewById(R.id.remote_device_settings_fragment_events_textview).performClick();
        String requested = main.getString(R.string.events_webrtc_connection_requested_received, "Phone", "127.0.0.1");
        phones.runUntil(() -> RemotePhone.texts(Phones.hub(main).requireView()).contains(requested));
    }
}
