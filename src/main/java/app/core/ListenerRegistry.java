package app.core;

import java.util.Vector;

public final class ListenerRegistry
{
  public Vector listeners = null;

  public final boolean hasListener(Listener listener)
  {
    // A null vector means no listeners. Matching uses the elements' equals.
    return listeners != null && listeners.contains(listener);
  }

}
