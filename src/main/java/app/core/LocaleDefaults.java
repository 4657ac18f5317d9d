/*
 * Abstract holder of a zero constant; loading the class constructs two Locale objects.
 */
package app.core;

import java.util.Locale;

public abstract class LocaleDefaults {
	public static final int VALUE_NONE = 0;

	static {
		new Locale("", "");
		new Locale("", "");
	}
}
