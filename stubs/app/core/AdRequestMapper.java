// Stand-in for a renamed static helper of the ads SDK (play-services-ads): builds the request parcel from the
// request options. The ads SDK is not rebuilt: the parcel carries the defaults and the request time.
package app.core;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;

public final class AdRequestMapper {

    private AdRequestMapper() {
    }

    public static AdRequestData toRequestData(Context context, AdRequestOptions options) {
        return new AdRequestData(8, -1L, new Bundle(), -1, new ArrayList(), false, -1, false, null, null, null, null,
                new Bundle(), new Bundle(), new ArrayList(), null, null, false, null, -1, null, new ArrayList(), 60000,
                null, 0, options.requestTime);
    }
}
