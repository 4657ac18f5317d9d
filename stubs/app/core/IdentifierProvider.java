// Stand-in for a renamed interface of the ads SDK (play-services-ads): a listener set on an ad-loader builder (the identifiers listener).
package app.core;

import android.os.IInterface;

/** A listener of an ad loader; the callers only pass it on. */
public interface IdentifierProvider extends IInterface {
}
