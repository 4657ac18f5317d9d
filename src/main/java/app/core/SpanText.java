/*
 * An abstract base that declares Spannable without implementing any of its methods.
 */
package app.core;

import android.text.Spannable;

public abstract class SpanText implements Spannable {
}
