// Stand-in for a renamed class of ML Kit barcode scanning: the detector backend, which hands decoding to ZXing (com.google.zxing:core).
package app.core;

import android.media.Image;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.multi.qrcode.QRCodeMultiReader;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Finds the barcodes of a camera image: QR codes (ML Kit's FORMAT_QR_CODE, 256) through ZXing. */
public class ScannerBackend {
    /** ML Kit's format bit of QR codes. */
    public static final int FORMAT_QR_CODE = 256;

    /** The raw values of the barcodes of the formats asked for in the image's luminance plane. */
    public List<String> detect(Image image, int formats) {
        List<String> found = new ArrayList<>();
        if ((formats & FORMAT_QR_CODE) == 0) {
            return found;
        }
        Image.Plane luma = image.getPlanes()[0];
        ByteBuffer buffer = luma.getBuffer();
        byte[] data = new byte[buffer.remaining()];
        buffer.get(data);
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, luma.getRowStride(), image.getHeight(), 0, 0,
                image.getWidth(), image.getHeight(), false);
        try {
            // The reader of several codes tries each set of finder patterns: the single-code reader takes the first
            // set, and a clean code whose data looks like a finder pattern then reads as unreadable.
            for (Result result : new QRCodeMultiReader().decodeMultiple(new BinaryBitmap(new HybridBinarizer(source)),
                    Map.of(DecodeHintType.TRY_HARDER, Boolean.TRUE, DecodeHintType.POSSIBLE_FORMATS, List.of(BarcodeFormat.QR_CODE)))) {
                found.add(result.getText());
            }
        } catch (NotFoundException e) {
            // No readable QR code in this image.
        }
        return found;
    }
}
