/*
 * Turns typed text into a size limit for the camera client. It parses the text as a whole number,
 * multiplies it by 1048576 (so 5 becomes 5242880) and sends it in a fresh TaggedHolder2. Mode 0
 * sets the secondary field and any other mode sets the primary field. Nothing is sent while the
 * owner is binding.
 */
package app.core;

public final class SizeLimitWatcher2 extends TextChangeListener {
	public final int mode;
	public final SettingsPanel owner;

	public SizeLimitWatcher2(SettingsPanel owner, final int mode) {
		this.mode = mode;
		this.owner = owner;
	}

	@Override
	public final void onTextChanged(CharSequence text) {
		final SettingsPanel owner = this.owner;
		switch (mode) {
			// Arrow cases never fall through, so listing default first still sends exactly one
			// message; mode 0 takes its own case below.
			default -> {
				if (!owner.bindingInProgress) {
					long maxSize;
					try {
						maxSize = Long.parseLong(text.toString());
					}
					catch (NumberFormatException ignored) {
						// Empty or non-numeric text, such as "" or "5.5", sends nothing.
						return;
					}

					final CameraClient client = owner.client;
					final String instanceId = owner.instanceId;
					final TaggedHolder2 fields = new TaggedHolder2(7, false);
					fields.primary = maxSize * 1048576;
					client.sendRecordingSettings(instanceId, fields);
				}
			}

			case 0 -> {
				if (!owner.bindingInProgress) {
					long maxSize;
					try {
						maxSize = Long.parseLong(text.toString());
					}
					catch (NumberFormatException ignored) {
						return;
					}

					final CameraClient client = owner.client;
					final String instanceId = owner.instanceId;
					final TaggedHolder2 fields = new TaggedHolder2(7, false);
					fields.secondary = maxSize * 1048576;
					client.sendRecordingSettings(instanceId, fields);
				}
			}
		}
	}
}
