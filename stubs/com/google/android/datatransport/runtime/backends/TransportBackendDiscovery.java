// Stand-in for the Google data transport class com.google.android.datatransport.runtime.backends.TransportBackendDiscovery.
package com.google.android.datatransport.runtime.backends;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** A service that is never started: its manifest meta-data lists the transport backends. */
public class TransportBackendDiscovery extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
