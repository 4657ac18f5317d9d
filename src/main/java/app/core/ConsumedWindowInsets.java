/*
 * Insets implementation over the platform's consumed WindowInsets, shared through CONSUMED_INSETS
 * with no host. Attaching a view does nothing, and per-type insets are read from the platform
 * after InsetTypes.toPlatform converts the type.
 */
package app.core;

import android.view.View;
import android.view.WindowInsets;

public final class ConsumedWindowInsets extends InsetsImplBase {
  public static final InsetsHolder CONSUMED_INSETS =
      InsetsHolder.create(null, WindowInsets.CONSUMED);

  public ConsumedWindowInsets(InsetsHolder host, WindowInsets insets) {
    super(host, insets);
  }

  @Override
  public final void onAttachView(View view) {}

  @Override
  public InsetValues getInsetsForType(int type) {
    return InsetValues.from(mPlatformInsets.getInsets(InsetTypes.toPlatform(type)));
  }
}
