// Stand-in for a renamed interface of Play services base (play-services-basement): Result, something that has a Status.
package app.core;

import com.google.android.gms.common.api.Status;

/** A result that carries its status. */
public interface StatusProvider {
    Status getStatus();
}
