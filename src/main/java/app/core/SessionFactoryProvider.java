/*
 * Supplier that, on each get, pulls a context, settings, request config and request info from four
 * suppliers and wraps a new SessionLoader in a LoaderHandle with default options. The constructor
 * used decides the mode passed to the loader: the four-argument form gives 1, and the form with a
 * leading IceUrlBuilder gives 0.
 */
package app.core;

import android.content.Context;

public final class SessionFactoryProvider implements Supplier {
	public final ContextSupplier contextSupplier;
	public final SettingsSupplier settingsSupplier;
	public final DispatcherSupplier dispatcherSupplier;
	public final ClockSupplier clockSupplier;
	public final int mode;

	public SessionFactoryProvider(ContextSupplier contextSupplier, SettingsSupplier settingsSupplier, DispatcherSupplier dispatcherSupplier, ClockSupplier clockSupplier) {
		mode = 1;
		this.contextSupplier = contextSupplier;
		this.settingsSupplier = settingsSupplier;
		this.dispatcherSupplier = dispatcherSupplier;
		this.clockSupplier = clockSupplier;
	}
	
	public SessionFactoryProvider(IceUrlBuilder b, ContextSupplier contextSupplier, SettingsSupplier settingsSupplier, DispatcherSupplier dispatcherSupplier, ClockSupplier clockSupplier) {
		mode = 0;
		this.contextSupplier = contextSupplier;
		this.settingsSupplier = settingsSupplier;
		this.dispatcherSupplier = dispatcherSupplier;
		this.clockSupplier = clockSupplier;
	}
	
	/**
	 * The suppliers are read fresh on every call, in the order context, settings, config, info, so
	 * each call builds a separate loader.
	 */
	@Override public final Object get() {
		switch (mode) {
			case 0: {
				Context a = (Context)contextSupplier.get();
				SessionSettings b1 = settingsSupplier.provide();
				RequestConfig c1 = dispatcherSupplier.provide();
				AdRequestInfo2 d1 = clockSupplier.provide();
				return new LoaderHandle(new SessionLoader(a, b1, c1, d1, 0), LoaderDefaults.DEFAULT);
			}
			default: {
				Context a = (Context)contextSupplier.get();
				SessionSettings b1 = settingsSupplier.provide();
				RequestConfig c1 = dispatcherSupplier.provide();
				AdRequestInfo2 d1 = clockSupplier.provide();
				return new LoaderHandle(new SessionLoader(a, b1, c1, d1, 1), LoaderDefaults.DEFAULT);
			}
		}
	}
}
