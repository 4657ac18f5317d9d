// Stand-in for a renamed interface of the bundled Play services (RemoteCall): runs a call with a client and a result holder.
package app.core;

public interface TwoArgCall {

    void accept(Object client, Object result);
}
