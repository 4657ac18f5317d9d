// Stand-in for a renamed class of Firebase Messaging (cloud messaging Rpc): the client of the Play services messaging service (its context and the Play services metadata).
package app.core;

import android.content.Context;

/** The messaging RPC client: context and the Play services metadata it checks versions with. */
public class RpcClient {
    /** Play services metadata: the installed version. */
    public static final class Metadata {
        private final Context context;

        public Metadata(Context context) {
            this.context = context;
        }

        /** The installed Google Play services version code, or -1 when it is not installed. */
        public int getVersionCode() {
            try {
                return this.context.getPackageManager().getPackageInfo(ServicesChecker.GMS_PACKAGE, 0).versionCode;
            } catch (android.content.pm.PackageManager.NameNotFoundException e) {
                return -1;
            }
        }
    }

    public final Context context;
    public final Metadata metadata;

    public RpcClient(Context context) {
        this.context = context;
        this.metadata = new Metadata(context);
    }
}
