/*
 * One Runnable carries a kind code, a target and an argument, and run switches on kind to perform
 * one of seventeen unrelated tasks. Each task casts target and argument to the types it expects.
 * Kinds 0 to 15 are matched explicitly, and every other kind, including the 16 set by the
 * histogram constructor, takes the default branch that summarizes barcode-detection histograms.
 * The three-argument constructor accepts any kind, so the objects passed must match that kind or a
 * cast throws ClassCastException. Kinds 11, 13 and 14 delegate to private helpers.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;
import android.security.NetworkSecurityPolicy;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.RandomAccess;
import java.util.Timer;

import org.json.JSONException;
import org.json.JSONObject;

public final class TaskRunnable3 implements Runnable
{
	/**
	 * Chooses the branch in run; the two typed constructors fix it to 13 and 16.
	 */
	public final int kind;
	public final Object target;
	public final Object argument;

	public TaskRunnable3(Object target, int kind, Object argument)
	{
		this.kind = kind;
		this.target = target;
		this.argument = argument;
	}

	/**
	 * Loads the stored ad preferences into the manager's fields, using each field's current value
	 * as the default for a missing key, so a field keeps its value when the file lacks it. Any
	 * Throwable is logged and swallowed, leaving whatever fields were already assigned.
	 */
	private final void initializePreferences()
	{
		AdSharedPreferenceManagerImpl manager = (AdSharedPreferenceManagerImpl)this.target;
		Context context = (Context)this.argument;
		manager.getClass();
		SharedPreferences preferences = context.getSharedPreferences("admob", 0);
		SharedPreferences.Editor editor = preferences.edit();

		try
		{
			// The preferences, the editor and every cached field are assigned while holding
			// manager.lock, so readers that take the same lock see either none or all of them.
			synchronized(manager.lock)
			{
				manager.preferences = preferences;
				manager.editor = editor;
				if(Build.VERSION.SDK_INT >= 23)
				{
					// This is only called on API 23 and later, where NetworkSecurityPolicy exists,
					// and its result is not stored.
					PlatformCalls.isCleartextPermitted(NetworkSecurityPolicy.getInstance());
				}

				manager.useHttps = manager.preferences.getBoolean("use_https", manager.useHttps);
				manager.contentUrlOptedOut = manager.preferences.getBoolean("content_url_opted_out", manager.contentUrlOptedOut);
				manager.contentUrlHashes = manager.preferences.getString("content_url_hashes", manager.contentUrlHashes);
				manager.gadIdless = manager.preferences.getBoolean("gad_idless", manager.gadIdless);
				manager.contentVerticalOptedOut = manager.preferences.getBoolean("content_vertical_opted_out", manager.contentVerticalOptedOut);
				manager.contentVerticalHashes = manager.preferences.getString("content_vertical_hashes", manager.contentVerticalHashes);
				manager.versionCode = manager.preferences.getInt("version_code", manager.versionCode);
				// When both flags are on, the stored app settings are ignored and replaced by an
				// empty cache with time 0. Otherwise the stored timestamp and JSON are used,
				// falling back to the current cache's values.
				if((FlagDefaults.skipSettingsFlag.get().booleanValue()) && (FlagRegistry.holder.config.flagEnabled))
				{
					manager.appSettings = new AppSettingsCache(0L, "");
				}
				else
				{
					AppSettingsCache settings = new AppSettingsCache(manager.preferences.getLong("app_settings_last_update_ms", manager.appSettings.lastUpdateMs), manager.preferences.getString("app_settings_json", manager.appSettings.json));
					manager.appSettings = settings;
				}

				manager.appLastBackgroundTimeMs = manager.preferences.getLong("app_last_background_time_ms", manager.appLastBackgroundTimeMs);
				manager.requestInSessionCount = manager.preferences.getInt("request_in_session_count", manager.requestInSessionCount);
				manager.firstAdRequestTimeMs = manager.preferences.getLong("first_ad_req_time_ms", manager.firstAdRequestTimeMs);
				manager.neverPoolSlots = manager.preferences.getStringSet("never_pool_slots", manager.neverPoolSlots);
				manager.displayCutout = manager.preferences.getString("display_cutout", manager.displayCutout);
				manager.appMeasurementNpa = manager.preferences.getInt("app_measurement_npa", manager.appMeasurementNpa);
				manager.sdAppMeasureNpa = manager.preferences.getInt("sd_app_measure_npa", manager.sdAppMeasureNpa);
				manager.sdAppMeasureNpaTs = manager.preferences.getLong("sd_app_measure_npa_ts", manager.sdAppMeasureNpaTs);
				manager.inspectorInfo = manager.preferences.getString("inspector_info", manager.inspectorInfo);
				manager.linkedDevice = manager.preferences.getBoolean("linked_device", manager.linkedDevice);
				manager.linkedAdUnit = manager.preferences.getString("linked_ad_unit", manager.linkedAdUnit);
				manager.inspectorUiStorage = manager.preferences.getString("inspector_ui_storage", manager.inspectorUiStorage);
				manager.tcString = manager.preferences.getString("IABTCF_TCString", manager.tcString);
				manager.hasConsentForCookies = manager.preferences.getInt("gad_has_consent_for_cookies", manager.hasConsentForCookies);
				try
				{
					// A missing key parses the default {} into an empty object. Malformed stored
					// JSON logs a warning and leaves nativeAdvancedSettings unchanged.
					manager.nativeAdvancedSettings = new JSONObject(manager.preferences.getString("native_advanced_settings", "{}"));
				}
				catch(JSONException e)
				{
					AdLog.logWarning(5);
				}

				// Called last and still inside the lock, so it runs only after every field above
				// is set.
				manager.onPreferencesLoaded();
			}
		}
		catch(Throwable e)
		{
			ServiceContainer.DEFAULT.jsonParser.logError("AdSharedPreferenceManagerImpl.initializeOnBackgroundThread", e);
			AdLog.logCatchAll();
		}
	}

	/**
	 * Reads the listener under the state's lock and passes it the wrapped value; a null listener
	 * means nothing happens.
	 */
	private final void notifyListener()
	{
		synchronized(((ResultState)this.argument).lock)
		{
			SuccessListener listener = (SuccessListener)((ResultState)this.argument).listener;
			if(listener != null)
			{
				listener.onSuccess(((ValueWrapper)this.target).getValue());
			}
		}
	}

	/**
	 * The event is sent only after the holder's monitor can be taken, so it cannot overtake work
	 * being done under that lock. It is dispatched with code 1013 and a variant-14 handler that
	 * only type-checks what it receives.
	 */
	private final void dispatchEvent()
	{
		EventSource source = (EventSource)this.target;
		LockHolder holder = (LockHolder)this.argument;
		source.getClass();
		synchronized(holder)
		{
			// only waits until the holder's lock is free
		}

		int code = EventCodes.CODE;
		EventNotifier notifier = source.host.services.notifier;
		notifier.dispatch(notifier.resolve((Timeline)notifier.registry.timeline), 1013, new CryptoKeyFactory(14));
	}

	@Override
	public final void run()
	{
		switch(this.kind)
		{
			// A RemoteException from the callback is logged and dropped; other exceptions
			// propagate out of run.
			case 0:
			{
				ResponseRequest request = (ResponseRequest)this.target;
				ResponseCallback callback = (ResponseCallback)this.argument;
				try
				{
					callback.respond(request.createResponse());
				}
				catch(RemoteException e)
				{
					AdLog.logRemoteFailure();
				}

				return;
			}
			case 1:
			{
				BindRequest request = (BindRequest)this.target;
				request.getClass();
				CustomTabsConnection connection = ServiceContainer.DEFAULT.customTabs;
				Context context = (Context)this.argument;
				// getAndSet(true) lets only the first run set up the connection; connected then
				// stays true and later runs do nothing.
				if(!connection.connected.getAndSet(true))
				{
					connection.context = context;
					connection.callback = request.target;
					if(connection.client == null)
					{
						// Binding is attempted only when findPackage returns a name; a null result
						// leaves the connection unbound.
						String packageName = PackageResolver.findPackage(context);
						if(packageName != null)
						{
							connection.appContext = context.getApplicationContext();
							Intent intent = new Intent("android.support.customtabs.action.CustomTabsService");
							// An empty name leaves the intent without a package instead of
							// targeting one.
							if(!TextUtils.isEmpty(packageName))
							{
								intent.setPackage(packageName);
							}

							context.bindService(intent, connection, 33);
						}
					}
				}

				return;
			}
			case 2:
			{
				ConfigKey key = ConfigKeys.VISIBILITY_CHECK;
				// Reports the view as not visible only when the config flag and the global
				// viewability state are both on and the tracker has not finished.
				if(((Boolean)FlagRegistry.holder.config.get(key)).booleanValue() && ViewabilityState.instance.enabled)
				{
					OverlayCallback state = OverlayCallback.NOT_VISIBLE;
					ViewabilityTracker tracker = (ViewabilityTracker)this.target;
					if(!tracker.finished)
					{
						tracker.observer.update((View)this.argument, state);
					}
				}

				return;
			}
			case 3:
			{
				FolderLookupCallback callback = (FolderLookupCallback)this.target;
				// Refreshes every tracker, then schedules cleanup one second later on a new Timer,
				// which is handed to the task along with the callback and channel.
				for(ViewabilityTracker tracker : (Collection<ViewabilityTracker>)((HashMap)callback.viewTrackers).values())
				{
					tracker.update();
				}

				Timer timer = new Timer();
				timer.schedule(new ScheduledCleanupTask(callback, (EventChannel)this.argument, timer), 1000L);
				return;
			}
			case 4:
			{
				// Kinds 4, 5 and 6 each forward the event to a different sink reached through the
				// callback's extra field, whose type must match the kind.
				ClientConfig config = (ClientConfig)((TaggedHolder2)((FolderLookupCallback)this.target).extra).tertiary;
				AdEvent event = (AdEvent)this.argument;
				((EventQueue)config.sink).send(event);
				return;
			}
			case 5:
				((EventHub)((FolderLookupCallback)this.target).extra).primarySink.send((AdEvent)this.argument);
				return;
			case 6:
				((SecondaryEventHub)((FolderLookupCallback)this.target).extra).secondarySink.send((AdEvent)this.argument);
				return;
			case 7:
			{
				InputStream input = (InputStream)this.target;
				ParcelFileDescriptor descriptor = (ParcelFileDescriptor)this.argument;
				// Both streams are resources, so they are closed after a full copy and after an
				// IOException alike; any other exception still propagates once they are closed.
				try(InputStream source = input; OutputStream stream = new ParcelFileDescriptor.AutoCloseOutputStream(descriptor))
				{
					StreamUtils.copy(source, stream, false);
				}
				catch(IOException e)
				{
					// a failed copy only closes both ends
				}

				return;
			}
			case 8:
				WebViewUtils.loadData((WebView)this.target, (String)this.argument);
				return;
			case 9:
			{
				LmdConnectionManager manager = (LmdConnectionManager)this.target;
				Runnable runnable = (Runnable)this.argument;
				// There are three states. If nothing is bound and no bind is in progress, a bind
				// starts and the runnable is queued. If a bind is in progress, the runnable is
				// queued. If the service is bound, the runnable runs at once on this thread.
				if(((ServiceBinder)manager.binder) == null && !manager.binding)
				{
					((ConnectionLogger)manager.logger).log("Initiate binding to the service.");
					synchronized((ArrayList)manager.pendingRunnables)
					{
						((ArrayList)manager.pendingRunnables).add(runnable);
					}

					z.MultiServiceConnection handler = new z.MultiServiceConnection(3, manager);
					manager.serviceConnection = handler;
					// binding is set before bindService, so a second run during the attempt queues
					// its runnable instead of binding again.
					manager.binding = true;
					// If bindService returns false, binding is reset and every queued runnable,
					// including ones queued by earlier runs, is discarded.
					if(!((Context)manager.context).bindService((Intent)manager.serviceIntent, handler, 1))
					{
						((ConnectionLogger)manager.logger).log("Failed to bind to the service.");
						manager.binding = false;
						synchronized((ArrayList)manager.pendingRunnables)
						{
							((ArrayList)manager.pendingRunnables).clear();
						}
					}
				}
				else if(manager.binding)
				{
					((ConnectionLogger)manager.logger).log("Waiting to bind to the service.");
					synchronized((ArrayList)manager.pendingRunnables)
					{
						((ArrayList)manager.pendingRunnables).add(runnable);
					}
				}
				else
				{
					runnable.run();
				}

				return;
			}
			case 10:
				((CollectionSink)this.target).accept((CollectionBuilder)this.argument);
				return;
			case 11:
				this.initializePreferences();
				return;
			case 12:
				((DialogHost)((AdDialogOwner)this.target).host).activity.getWindow().setBackgroundDrawable((BitmapDrawable)this.argument);
				return;
			case 13:
				this.notifyListener();
				return;
			case 14:
				this.dispatchEvent();
				return;
			case 15:
			{
				BillingClientBase client = (BillingClientBase)this.target;
				client.getClass();
				// Reports a fixed failure status with codes 24 and 3, then posts the same status
				// to the dispatcher.
				ResponseStatus status = ErrorCodes.FAILURE;
				client.reportStatus(24, 3, status);
				((Dispatcher2)this.argument).postResult(status);
				return;
			}
			default:
			{
				// For each key of the barcode-detection histogram, it sorts the samples and
				// computes the mean and the 0th, 25th, 50th, 75th and 100th percentiles. It
				// packages these with the sample count and the detector thickness and posts a
				// metric task to the main thread.
				HistogramCollector collector = (HistogramCollector)this.target;
				HashMap histograms = collector.histograms;
				MetricType type = MetricType.AGGREGATED_ON_DEVICE_BARCODE_DETECTION;
				KeyedHistogram histogram = (KeyedHistogram)histograms.get(type);
				if(histogram != null)
				{
					for(Object key : histogram.keys())
					{
						Collection values = (Collection)histogram.valuesByKey.get(key);
						if(values == null)
						{
							values = new ArrayList(3);
						}

						List list = (List)values;
						ArrayList samples = new ArrayList<>(list instanceof RandomAccess
								? new RandomAccessListView(histogram, key, list, null) : new ListView(histogram, key, list, null));
						Collections.sort(samples);
						TaggedHolder2 stats = new TaggedHolder2(20, false);
						long total = 0L;
						for(Long sample : (ArrayList<Long>)samples)
						{
							total += sample;
						}

						// The mean uses integer division, for example samples 3, 5 and 10 give 18
						// / 3 = 6. The mask clears the sign bit on each stored statistic.
						stats.secondary = total / samples.size() & 0x7FFFFFFFFFFFFFFFL;
						stats.payload = HistogramCollector.percentile(samples, 100.0) & 0x7FFFFFFFFFFFFFFFL;
						stats.extraTwo = HistogramCollector.percentile(samples, 75.0) & 0x7FFFFFFFFFFFFFFFL;
						stats.extra = HistogramCollector.percentile(samples, 50.0) & 0x7FFFFFFFFFFFFFFFL;
						stats.tertiary = HistogramCollector.percentile(samples, 25.0) & 0x7FFFFFFFFFFFFFFFL;
						stats.primary = HistogramCollector.percentile(samples, 0.0) & 0x7FFFFFFFFFFFFFFFL;
						HistogramSummary summary = new HistogramSummary(stats);
						int size = samples.size();
						EventConfig config = (EventConfig)this.argument;
						MetricKey metricKey = (MetricKey)key;
						TaggedHolder2 details = new TaggedHolder2(21, false);
						// The detector's enabled flag selects thick, and disabled selects thin.
						details.secondary = ((DetectorOptions)config.target).enabled ? ThicknessType.TYPE_THICK : ThicknessType.TYPE_THIN;
						TaggedHolder5 counts = new TaggedHolder5(17, false);
						// The count is masked to its low 31 bits before being stored.
						counts.count = size & 0x7FFFFFFF;
						counts.target = metricKey;
						counts.summary = summary;
						details.extraTwo = new ResultHolder(counts);
						ConfigFlag flag = new ConfigFlag(details, 0);
						String label = collector.buildLabel();
						MainThreadExecutor.INSTANCE.execute(new MetricTask(collector, flag, type, label, 10));
					}

					// The histogram is removed after all keys are reported, so a later run finds
					// nothing for this type and does nothing.
					histograms.remove(type);
				}

				return;
			}
		}
	}

	/**
	 * Fixes kind 13, so run calls notifyListener with this state and value.
	 */
	public TaskRunnable3(ResultState state, ValueWrapper value)
	{
		this.kind = 13;
		this.argument = state;
		this.target = value;
	}

	/**
	 * Fixes kind 16, which has no case of its own and so runs the histogram branch of run.
	 */
	public TaskRunnable3(HistogramCollector collector, EventConfig config)
	{
		this.kind = 16;
		MetricType eventType = MetricType.UNKNOWN_EVENT;
		this.target = collector;
		this.argument = config;
	}
}
