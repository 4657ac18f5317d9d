// Stand-in for a renamed class of Tink (tink-android): subtle.PrfAesCmac (AES-CMAC, RFC 4493).
package app.core;

import java.security.GeneralSecurityException;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/** AES-CMAC over the given 16- or 32-byte key; tags are 16 bytes. */
public final class HmacMac implements Mac {
    private final SecretKeySpec key;

    public HmacMac(byte[] key) {
        this.key = new SecretKeySpec(key, "AES");
    }

    private static byte[] doubleBlock(byte[] block) {
        byte[] out = new byte[16];
        for (int i = 0; i < 15; i++) {
            out[i] = (byte) ((block[i] << 1) | ((block[i + 1] & 0xFF) >>> 7));
        }
        out[15] = (byte) (block[15] << 1);
        if ((block[0] & 0x80) != 0) {
            out[15] ^= (byte) 0x87;
        }
        return out;
    }

    @Override
    public byte[] computeMac(byte[] data) throws GeneralSecurityException {
        Cipher aes = Cipher.getInstance("AES/ECB/NoPadding");
        aes.init(Cipher.ENCRYPT_MODE, key);
        byte[] k1 = doubleBlock(aes.doFinal(new byte[16]));
        byte[] k2 = doubleBlock(k1);
        int blocks = Math.max(1, (data.length + 15) / 16);
        boolean complete = data.length > 0 && data.length % 16 == 0;
        byte[] last = new byte[16];
        int lastStart = (blocks - 1) * 16;
        if (complete) {
            for (int i = 0; i < 16; i++) {
                last[i] = (byte) (data[lastStart + i] ^ k1[i]);
            }
        } else {
            int rest = data.length - lastStart;
            System.arraycopy(data, lastStart, last, 0, rest);
            last[rest] = (byte) 0x80;
            for (int i = 0; i < 16; i++) {
                last[i] ^= k2[i];
            }
        }
        byte[] x = new byte[16];
        for (int b = 0; b < blocks - 1; b++) {
            for (int i = 0; i < 16; i++) {
                x[i] ^= data[b * 16 + i];
            }
            x = aes.doFinal(x);
        }
        for (int i = 0; i < 16; i++) {
            x[i] ^= last[i];
        }
        return Arrays.copyOf(aes.doFinal(x), 16);
    }
}
