package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.multi.qrcode.QRCodeMultiReader;

import enstone.camg.app.R;

import java.time.Duration;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 3: the viewer shows the account's login QR code, counts down its expiry and draws a new one. */
@RunWith(RobolectricTestRunner.class)
public class LoginQrCodeViewerTest {
    private final RemotePhone phone = new RemotePhone();

    @After
    public void stopServer() {
        phone.stop();
    }

    @Test
    public void shownCodeLogsAnotherPhoneInAndIsRenewedAtExpiry() throws Exception {
        arm main = (arm) phone.loggedIn("cy@example.com").withPermissions().launch();
        main.selectNavItem(R.id.remote_main_activity_menu_qrcode_id);
        shadowOf(Looper.getMainLooper()).idle();
        TextView expiry = main.findViewById(R.id.qrcode_viewer_fragment_qrcode_textview);
        TestPhone.idleUntil(() -> seconds(expiry) > 0);
        // The user switches to another app and back: a code is shown and counted down again.
        RemotePhone.screen.pause().stop().start().resume();
        TestPhone.idleUntil(() -> seconds(expiry) > 0);

        JSONObject shown = new JSONObject(decode(main.findViewById(R.id.qrcode_viewer_fragment_qrcode_imageview)));
        assertEquals(QrLoginScan.LOGIN_KEY, shown.getString("key"));
        long left = seconds(expiry);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(left - 1, seconds(expiry));

        // The code logs another phone into the same account.
        JSONObject other = phone.call("device/login", "code", shown.getString("code"));
        assertEquals(phone.login.getLong("userId"), other.getLong("userId"));

        // At the end of the count a new code is drawn.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(left));
        TestPhone.idleUntil(() -> seconds(expiry) > 0);
        String renewed = new JSONObject(decode(main.findViewById(R.id.qrcode_viewer_fragment_qrcode_imageview))).getString("code");
        assertNotEquals(shown.getString("code"), renewed);
    }

    /** The seconds the expiry text shows, or 0. */
    private static long seconds(TextView text) {
        Matcher m = Pattern.compile("(\\d+)").matcher(text.getText());
        return m.find() ? Long.parseLong(m.group(1)) : 0;
    }

    private static String decode(View view) throws Exception {
        Bitmap bitmap = ((BitmapDrawable) ((ImageView) view).getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
        // As the scanner stand-in (ScannerBackend): the single-code reader misreads some clean codes.
        return new QRCodeMultiReader().decodeMultiple(new BinaryBitmap(new HybridBinarizer(source)))[0].getText();
    }
}
