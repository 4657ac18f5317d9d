/*
 * A Payload that only carries one AdRequestSettings instance.
 */
package app.core;

public final class SettingsPayload implements Payload
{
	public final AdRequestSettings settings;

	public SettingsPayload(AdRequestSettings settings)
	{
		this.settings = settings;
	}
}
