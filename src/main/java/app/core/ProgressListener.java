/*
 * IInterface callback carrying integer percent progress and a completion signal.
 */
package app.core;

import android.os.IInterface;

public interface ProgressListener extends IInterface
{
  public void onProgress(int percent);

  public void onComplete();
}
