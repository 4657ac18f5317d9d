/*
 * Immutable pair of a ContentObserver and an int index, both fixed at construction.
 */
package app.core;

import android.database.ContentObserver;

public final class ObserverEntry
{
  public final int index;
  public final ContentObserver observer;
  public ObserverEntry(ContentObserver observer, int index)
  {
    this.index = index;
    this.observer = observer;
  }
}
