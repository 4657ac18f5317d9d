// Stand-in for a renamed class of Play services base (play-services-basement): AbstractSafeParcelable, as another bundled copy names it.
package app.core;

/** Base of a safe-parcelable class; the subclass writes its own fields. */
public abstract class SafeParcelableBase extends BaseParcelable {
}
