/*
 * Supplier whose kind, fixed at construction, picks which object get() builds from the context and
 * settings suppliers. Kind 0 builds a MultiHolder, kind 1 an AdClientContext, and any other value
 * a CaptureRegistry seeded with CaptureDefaults' flag list.
 */
package app.core;

import android.content.Context;

public final class SwitchingSupplier implements Supplier {
  public final ContextSupplier contextProvider;

  public final SettingsSupplier clientProvider;
  public final int kind;

  public SwitchingSupplier(
      ContextSupplier contextProvider, SettingsSupplier clientProvider, int kind) {
    this.kind = kind;
    this.contextProvider = contextProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public final Object get() {
    switch (this.kind) {
      case 0:
        // Kind 0 leaves the switch and falls through to the MultiHolder code below it.
        break;
      case 1:
        {
          SettingsSupplier settingsSupplier = this.clientProvider;
          ContextSupplier contextSupplier = this.contextProvider;
          return new AdClientContext(contextSupplier.getContext(), settingsSupplier.getConfig());
        }
      default:
        var settingsSupplier = this.clientProvider;
        ContextSupplier contextSupplier = this.contextProvider;
        var context = contextSupplier.getContext();
        QueryKey fg = FlagRegistry.configBits;

        var smol = CaptureDefaults.INSTANCE.flagData.toList();
        return new CaptureRegistry(context, smol, settingsSupplier.getConfig());
    }
    // Unlike the other kinds, this path reads both suppliers through their generic get() and casts
    // the context itself.
    var settingsSupplier = this.clientProvider;
    ContextSupplier contextSupplier = this.contextProvider;
    var context2 = (Context) contextSupplier.get();
    var settings = settingsSupplier.get();
    return new MultiHolder(context2, settings);
  }
}
