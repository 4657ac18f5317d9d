// Stand-in for a renamed interface of the ads SDK (play-services-ads): the query info generator. Not rebuilt.
package app.core;

import android.os.RemoteException;

public interface QueryInfoSource {

    void generateQueryInfo(WrappedContext context, QueryInfoRequest request, Object callback) throws RemoteException;
}
