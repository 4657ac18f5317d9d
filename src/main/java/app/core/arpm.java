/*
 * Entry activity that gathers the permission groups still missing and may first run a one-time
 * request through PermissionHelper. It then either starts the system permission request or opens
 * arm and finishes. flowDone is saved across recreation, so an activity that already finished the
 * flow does not run it again.
 */
package app.core;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import enstone.camg.app.R;

import java.util.Objects;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class arpm extends ActivityBase2 {
    public static final int DEFAULT_FLOW_STEP = 0;
    public boolean flowDone;
    public ApiInfo fragmentHelper;
    public TaggedHolder navigator;
    public TaggedWrapper permissionHelper;
    public androidx.activity.result.ActivityResultLauncher permissionLauncher;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ApiInfo fragmentHelper = new ApiInfo(this);
        this.fragmentHelper = fragmentHelper;
        this.navigator = new TaggedHolder(fragmentHelper);
        ApiInfo fragmentHelper2 = this.fragmentHelper;
        Objects.requireNonNull(fragmentHelper2);
        this.permissionHelper = new TaggedWrapper(fragmentHelper2);
        setContentView(R.layout.activity_premain);
        // Restored from saved state; a fresh start reads false.
        this.flowDone = bundle != null && bundle.getBoolean("mFlowDone");
        PermissionContract permissionContract = new PermissionContract(0);
        FieldWriter helper = new FieldWriter(19, this);
        this.permissionLauncher = (androidx.activity.result.ActivityResultLauncher) registerForResult(helper, permissionContract);
        if (!this.flowDone) {
            ArrayList permissions = new ArrayList();
            ArrayList groups = PermissionChecker.getPermissionGroups();
            int size = groups.size();
            int i = 0;
            int i2 = 0;
            while (i2 < size) {
                Object group = groups.get(i2);
                i2++;
                List permissionGroup = (List) group;
                // A group is added whole when it is not granted and shouldRequest allows asking.
                if (!PermissionChecker.isGranted(this, permissionGroup) && PermissionChecker.shouldRequest(this, permissionGroup)) {
                    permissions.addAll(permissionGroup);
                }
            }
            if (!permissions.isEmpty()) {
                TextUtils.join(",", permissions);
            }
            TaggedHolder taggedHolder = this.navigator;
            ((ObjectWrapper) taggedHolder.first).ensureJsonLoaded();
            if (!((ObjectWrapper) taggedHolder.first).getBoolean("remote_imm_needed_permissions_asked", false)) {
                // Builds an unmodifiable single-item list holding 5 for the PermissionHelper call.
                Object[] objArr = {5};
                int i3 = 1;
                ArrayList arrayList = new ArrayList(1);
                while (i < i3) {
                    Object obj = objArr[i];
                    Objects.requireNonNull(obj);
                    arrayList.add(obj);
                    i++;
                    i3 = 1;
                }
                // When requestPermissions returns true, the method returns with flowDone still
                // false, and the collected permissions go to MissingPermissionsCallback.
                if (PermissionHelper.requestPermissions(this, 2, Collections.unmodifiableList(arrayList), new MissingPermissionsCallback(this, 1, permissions))) {
                    return;
                }
            }
            // flowDone is set before launching, so a recreation during the system dialog does not
            // start the flow again.
            this.flowDone = true;
            // With nothing to ask, arm opens straight away; otherwise the results go to the
            // FieldWriter registered above.
            if (permissions.isEmpty()) {
                openMainAndFinish();
            } else {
                this.permissionLauncher.launch((String[]) permissions.toArray(new String[0]));
            }
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        bundle.putBoolean("mFlowDone", this.flowDone);
    }

    public final void openMainAndFinish() {
        // Opens arm with no page, so it lands on the camera list, carrying this intent over
        // through AppUtils.copyIntent before finishing.
        Intent intent2 = arm.createOpenPageIntent(this, null);
        AppUtils.copyIntent(getIntent(), intent2);
        startActivity(intent2);
        finish();
        getIntent().getAction();
        getIntent().getData();
        getIntent().getCategories();
        AppUtils.bundleToString(getIntent().getExtras());
    }
}
