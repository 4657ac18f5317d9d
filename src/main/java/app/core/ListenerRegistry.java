package app.core;

import java.util.Vector;

public final class ListenerRegistry
{
  public Vector listeners = null;
  /** Which of the merged registries this is (0 when built without a kind). */
  public final int kind;

  public ListenerRegistry()
  {
    this(0);
  }

  public ListenerRegistry(int kind)
  {
    this.kind = kind;
  }

  public final boolean hasListener(Listener listener)
  {
    // A null vector means no listeners. Matching uses the elements' equals.
    return listeners != null && listeners.contains(listener);
  }

}
