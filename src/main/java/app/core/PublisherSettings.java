/*
 * Mutable int value tagged with a kind that each constructor fixes: 7 for no arguments, 8 for a
 * copy, the given kind for (value, kind), and 11, 10 or 12 for the Rd1 forms. b returns the value
 * whatever its arguments, e always returns 0, and k passes the value to a listener method chosen
 * by kind.
 */
package app.core;

import android.content.Context;

public final class PublisherSettings
implements dF0,
JG0,
ds {
    public final int kind;
    public int value;

    public PublisherSettings() {
        this.kind = 7;
    }

    /**
     * Maps a few values to codes: for example, 29 gives 12 and 22 gives 0x40000000. Any unlisted
     * value, 0 included, gives 0.
     */
    public int mapStatusCode() {
        int value = this.value;
        if (value == 2) {
            return 10;
        }
        if (value == 5) {
            return 11;
        }
        if (value == 29) {
            return 12;
        }
        if (value == 42) {
            return 16;
        }
        if (value == 22) {
            return 0x40000000;
        }
        if (value == 23) {
            return 15;
        }
        return 0;
    }

    @Override
    public int b(Context context, String name) {
        return this.value;
    }

    @Override
    public int e(Context context, String name, boolean flag) {
        return 0;
    }

    @Override
    public void k(Object listener) {
        // Kind 11 calls B and kind 10 calls f0. Kind 6 leaves the switch and calls X0 on an ri1
        // listener. Every other kind, 7 and 8 included, calls k on a Wd1 listener.
        switch (this.kind) {
            default: {
                ((Wd1)listener).k(this.value);
                return;
            }
            case 11: {
                ((Wd1)listener).B(this.value);
                return;
            }
            case 10: {
                ((Wd1)listener).f0(this.value);
                return;
            }
            case 6: 
        }
        ((ri1)listener).X0(this.value);
    }

    public PublisherSettings(int value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    public PublisherSettings(PublisherSettings other) {
        this.kind = 8;
        this.value = other.value;
    }

    public PublisherSettings(Rd1 source, int value) {
        this.kind = 11;
        this.value = value;
    }

    public PublisherSettings(Rd1 source, int value, long time) {
        this.kind = 10;
        this.value = value;
    }

    public PublisherSettings(Rd1 source, int value, xs0 first, xs0 second) {
        this.kind = 12;
        this.value = value;
    }
}
