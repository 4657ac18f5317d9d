/*
 * Looks up the Shift_JIS, GB2312 and EUC_JP charsets once at class load and keeps only Shift_JIS
 * in a constant.
 */
package app.core;

import java.nio.charset.Charset;

public abstract class CharsetHolder {
    public static final Charset SHIFT_JIS_CHARSET;

    static {
        Charset defaultCharset = Charset.defaultCharset();
        // Charset.forName throws for an unsupported name, which makes initialization of this class
        // fail.
        SHIFT_JIS_CHARSET = Charset.forName("SJIS");
        Charset.forName("GB2312");
        Charset eucJpCharset = Charset.forName("EUC_JP");
        if (!SHIFT_JIS_CHARSET.equals(defaultCharset)) {
            eucJpCharset.equals(defaultCharset);
        }
    }
}
