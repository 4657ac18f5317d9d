// Stand-in for a renamed class of Play services base (play-services-basement): AbstractSafeParcelable as the ads copy names it.
package app.core;

/** Base of a safe-parcelable class; the subclass writes its own fields. */
public abstract class J extends BaseParcelable {
}
