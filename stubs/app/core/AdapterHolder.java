// Stand-in for a renamed interface of the ads SDK (play-services-ads): IResponseInfo, the response information of a loaded ad.
package app.core;

import android.os.Bundle;
import android.os.IInterface;

import java.util.List;

/** What is known about the response an ad was loaded from. */
public interface AdapterHolder extends IInterface {
    Bundle getResponseExtras();

    AdapterResponse getLoadedAdapterResponse();

    String getResponseId();

    String getAdapterClassName();

    String getResponseSource();

    List getAdapterResponses();
}
