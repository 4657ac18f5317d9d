package app.core;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Binder;
import android.os.Build;
import android.os.Looper;
import android.os.Parcel;

import java.util.WeakHashMap;

public final class ScreenStateReceiver implements ConnectionCallbacks, ConnectionFailedListener {
	public Object context;
	public boolean receiverEnabled;
	public final Object receiver;
	public boolean registered;
	public Object lock;

	public ScreenStateReceiver() {
		this.registered = false;
		this.lock = new WeakHashMap();
		this.receiver = new ScreenReceiver(5, this);
	}

	@Override
	public void onConnected(EventPayload bundle) {
	}

	@Override
	public void onConnectionSuspended(int i) {
	}

	@Override
	public void sendHandshake() {
		synchronized (this.lock) {
			if (!this.receiverEnabled) {
				this.receiverEnabled = true;
				try {
					BinderBase service = ((ConnectionClient) this.context).getBinder();
					ServiceRequest request = new ServiceRequest(((ServiceConfig) this.receiver).getPackageName(), 1);
					Parcel parcel = service.obtainParcel();
					ParcelHelper.writeParcelable(parcel, request);
					service.transact(parcel, 2);
				} catch (Exception e) {
				} finally {
					this.disconnect();
				}
			}
		}
	}

	public synchronized void register(Context context) {
		if (this.registered) {
			return;
		}

		Context applicationContext = context.getApplicationContext();
		this.context = applicationContext;

		if (applicationContext == null) {
			this.context = context;
		}

		ConfigKeys.initialize((Context) this.context);

		this.receiverEnabled = (Boolean) FlagRegistry.INSTANCE.flags
				.get(ConfigKeys.SCREEN_RECEIVER_ENABLED);

		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("android.intent.action.SCREEN_ON");
		intentFilter.addAction("android.intent.action.SCREEN_OFF");
		intentFilter.addAction("android.intent.action.USER_PRESENT");

		if ((Boolean) FlagRegistry.INSTANCE.flags
				.get(ConfigKeys.SCREEN_RECEIVER_API33) && Build.VERSION.SDK_INT >= 33) {
			ReceiverCompat.registerReceiver((Context) this.context, (ScreenReceiver) this.receiver, intentFilter);
		} else {
			((Context) this.context).registerReceiver((ScreenReceiver) this.receiver, intentFilter);
		}

		this.registered = true;
	}

	public void disconnect() {
		synchronized (this.lock) {
			if (((ConnectionClient) this.context).isConnected() || ((ConnectionClient) this.context).isConnecting()) {
				((ConnectionClient) this.context).disconnect();
			}

			Binder.flushPendingCommands();
		}
	}

	public synchronized void unregister(Context context, ScreenReceiver screenReceiver) {
		if (this.receiverEnabled) {
			((WeakHashMap) this.lock).remove(screenReceiver);
		} else {
			context.unregisterReceiver(screenReceiver);
		}
	}

	public ScreenStateReceiver(Context context, Looper looper, ServiceConfig traceConfig) {
		this.lock = new Object();
		this.registered = false;
		this.receiverEnabled = false;

		this.receiver = traceConfig;

		this.context = new ConnectionClient(12800000, context, looper, this, this);
	}

	public ScreenStateReceiver(FocusUtils focusUtils, CacheHolder cache, ProviderConfig providerConfig) {
		this.context = focusUtils;
		final ExpiryCallback expiryCallback = new ExpiryCallback(2, cache);
		ExpiryScheduler.schedule(expiryCallback);
		this.receiver = new Counter(Integer.valueOf(0));
		focusUtils.addListener(new FocusListener(this));
	}

	public ScreenStateReceiver(Context context, String str, final ConfigFlag callback, boolean registered, boolean receiverEnabled) {
		Preconditions5.checkNotNullParameter(callback, "callback");
		this.context = context;
		this.receiver = str;
		this.lock = callback;
		this.registered = registered;
		this.receiverEnabled = receiverEnabled;
	}
}
