/*
 * Reads the platform SDK extension versions for the extension levels 30 and 31 through
 * SdkExtensions.getExtensionVersion.
 */
package app.core;

import android.os.ext.SdkExtensions;

public abstract class SdkExtensionVersions {
	public static int getExtension30Version() {
		return SdkExtensions.getExtensionVersion(30);
	}

	public static int getExtension31Version() {
		return SdkExtensions.getExtensionVersion(31);
	}
}
