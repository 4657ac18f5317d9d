/*
 * Holds a CameraSession2; change notifications reach onChanged and are ignored.
 */
package app.core;

public final class ChildListener extends BaseListener
  {
	public final CameraSession2 host;

    public ChildListener(CameraSession2 host)
    {
	this.host = host;
    }

	@Override
	public final void onChanged()
	{
    }
}
