// Stand-in for the ML Kit class com.google.mlkit.vision.barcode.common.Barcode.
package com.google.mlkit.vision.barcode.common;

/** A barcode found in an image: its format and the text it encodes. */
public class Barcode {
    public static final int FORMAT_QR_CODE = 256;

    private final int format;
    private final String rawValue;

    public Barcode(int format, String rawValue) {
        this.format = format;
        this.rawValue = rawValue;
    }

    public int getFormat() {
        return this.format;
    }

    public String getRawValue() {
        return this.rawValue;
    }
}
