// Stand-in for the Play services class com.google.android.gms.common.api.GoogleApiActivity.
package com.google.android.gms.common.api;

import android.app.Activity;
import android.content.Intent;

/** Runs a Play services resolution screen and passes its result back to the caller. */
public class GoogleApiActivity extends Activity {

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        setResult(resultCode, data);
        finish();
    }
}
