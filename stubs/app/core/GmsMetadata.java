// Stand-in for a renamed class of Firebase messaging / GMS (Metadata): version facts about the installed Google Play services.
package app.core;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/** Reads the Play services version code and whether an instance-ID implementation is installed. */
public final class GmsMetadata {
    public final Context context;
    private int versionCode;
    private int iidImplementation;

    public GmsMetadata(Context context) {
        this.context = context;
    }

    /** Play services version code, 0 when it is not installed. Read once and then cached. */
    public synchronized int getVersionCode() {
        if (this.versionCode == 0) {
            try {
                PackageInfo info = this.context.getPackageManager().getPackageInfo("com.google.android.gms", 0);
                this.versionCode = info.versionCode;
            } catch (PackageManager.NameNotFoundException e) {
                return 0;
            }
        }
        return this.versionCode;
    }

    /** 1 when a service answers the instance-ID register action, 0 otherwise. */
    public synchronized int getIidImplementation() {
        if (this.iidImplementation == 0) {
            Intent intent = new Intent("com.google.android.c2dm.intent.REGISTER");
            intent.setPackage("com.google.android.gms");
            if (!this.context.getPackageManager().queryIntentServices(intent, 0).isEmpty()) {
                this.iidImplementation = 1;
            }
        }
        return this.iidImplementation;
    }
}
