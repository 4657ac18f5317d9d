/*
 * One class implements many listener interfaces, and $$id picks which behaviour runs where a
 * method serves several roles. target and isTablet hold two collaborators that each method casts
 * to the types its role expects. onResponse turns an API reply into a result holder and posts a
 * DispatchTask2 to the TaskExecutor in target. onPurchasesUpdated verifies or consumes billing
 * purchases. getDeviceType, initialize and the single-role methods forward to or combine the two
 * collaborators. All fields are final, so each instance acts as a fixed closure over its id and
 * the two objects.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.SystemClock;
import android.os.Trace;
import android.text.TextUtils;

import com.android.billingclient.api.Purchase;
import com.google.firebase.FirebaseCommonRegistrar;

import java.time.Instant;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ResponseDispatcher implements QueryRunner, SurfaceProvider, ChannelListener, StateListener, MessageListener, EventListener2, LogListener, EventDispatcher2, Sequence, ResponseCallback {
	/**
	 * Selects the branch in onResponse, onPurchasesUpdated, getDeviceType and initialize. A value
	 * is meaningful only together with the collaborator types its case casts target and isTablet
	 * to.
	 */
	public final int $$id;
	public final Object target;
	/**
	 * Second collaborator: for example a callback in onResponse, an Intent in onActivityResult or
	 * a LogEntry in the default case of getDeviceType.
	 */
	public final Object isTablet;

	public ResponseDispatcher(Object obj, int i, Object obj2) {
		this.$$id = i;
		this.target = obj;
		this.isTablet = obj2;
	}

	@Override
	public void onResponse(boolean z, ApiError ApiError, JSONObject JSONObject) {
		// Every case counts the reply as successful only when z is false and ApiError is null.
		// Only then is the JSON parsed; otherwise the holder carries false and nulls. Each case
		// dispatches with its own DispatchTask2 tag matching its callback type.
		switch ($$id) {
			case 18: {
				boolean bl = !z && ApiError == null;
				ApiResult apiResult = null;
				DriveAccount cloudInfo = null;
				if (bl) {
					apiResult = ApiClient.parseResult(JSONObject);
					JSONObject optJSONObject = JSONObject.optJSONObject("data");
					// Only a google cloud entry yields a DriveAccount. Any other cloud value, or
					// missing data, leaves cloudInfo null while success is still reported.
					if (optJSONObject != null && optJSONObject.optString("cloud").equals("google")) {
						String string = optJSONObject.optString("token");
						String string2 = optJSONObject.optString("email");
						ArrayList arrayList = new ArrayList<>();
						JSONArray optJSONArray = optJSONObject.optJSONArray("folders");
						if (optJSONArray != null) {
							for (int i = 0; i < optJSONArray.length(); i++) {
								arrayList.add(optJSONArray.optString(i));
							}
						}
						// Without an explicit folder list the default folders are used
						List folders = arrayList.isEmpty()
							? Arrays.asList(new String[]{"*GuardianCam", "*cameras", optJSONObject.optString("folder", "*dummy")})
							: arrayList;
						// With an empty folder array, folders is the two fixed names plus the
						// folder field, or *dummy when that field is absent.
						cloudInfo = new DriveAccount(string, string2, folders);
					}
				}
				Lock2 lock2 = new Lock2(bl, apiResult, cloudInfo);
				DispatchTask2 dispatchTask = new DispatchTask2((CloudGetCallback) this.isTablet, 22, lock2);
				((TaskExecutor) this.target).execute(dispatchTask);
				return;
			}
			// Cases 19 to 24 and 26 share one shape: the success flag and parsed result go into an
			// ApiResponse, which is dispatched to the case's callback.
			case 19: {
				boolean b = !z && ApiError == null;
				ApiResult apiResult = b ? ApiClient.parseResult(JSONObject) : null;
				ApiResponse holder = new ApiResponse(b, apiResult);
				DispatchTask2 dispatchTask = new DispatchTask2((ShareRemoveCallback) this.isTablet, 19, holder);
				((TaskExecutor) this.target).execute(dispatchTask);
				return;
			}
			case 20: {
				boolean b = !z && ApiError == null;
				ApiResult apiResult = b ? ApiClient.parseResult(JSONObject) : null;
				ApiResponse holder = new ApiResponse(b, apiResult);
				DispatchTask2 dispatchTask = new DispatchTask2((SignOutCallback) this.isTablet, 27, holder);
				((TaskExecutor) this.target).execute(dispatchTask);
				return;
			}
			case 21: {
				boolean b = !z && ApiError == null;
				ApiResult apiResult = b ? ApiClient.parseResult(JSONObject) : null;
				ApiResponse holder = new ApiResponse(b, apiResult);
				DispatchTask2 dispatchTask = new DispatchTask2((DeviceCallback) this.isTablet, 28, holder);
				((TaskExecutor) this.target).execute(dispatchTask);
				return;
			}
			case 22: {
				boolean b = !z && ApiError == null;
				ApiResult apiResult = b ? ApiClient.parseResult(JSONObject) : null;
				ApiResponse holder = new ApiResponse(b, apiResult);
				DispatchTask2 dispatchTask = new DispatchTask2((TypedWrapper) this.isTablet, 23, holder);
				((TaskExecutor) this.target).execute(dispatchTask);
				return;
			}
			case 23: {
				boolean b = !z && ApiError == null;
				ApiResult apiResult = b ? ApiClient.parseResult(JSONObject) : null;
				ApiResponse holder = new ApiResponse(b, apiResult);
				DispatchTask2 dispatchTask = new DispatchTask2((TaggedHolder4) this.isTablet, 26, holder);
				((TaskExecutor) this.target).execute(dispatchTask);
				return;
			}
			case 24: {
				boolean b = !z && ApiError == null;
				ApiResult apiResult = b ? ApiClient.parseResult(JSONObject) : null;
				ApiResponse holder = new ApiResponse(b, apiResult);
				DispatchTask2 dispatchTask = new DispatchTask2((TokenCallback) this.isTablet, 29, holder);
				((TaskExecutor) this.target).execute(dispatchTask);
				return;
			}
			case 25: {
				boolean bl = !z && ApiError == null;
				ApiResult apiResult;
				ArrayList systems;
				// Each object in data.systems becomes a SystemInfo. Non-object entries are
				// skipped, and a missing systemId or shareId becomes 0. An updatedDate that fails
				// to parse, such as an empty string, is reported and left as the epoch instant.
				if (bl) {
					apiResult = ApiClient.parseResult(JSONObject);
					JSONObject optJSONObject = JSONObject.optJSONObject("data");
					// On success the list is non-null even when data or systems is missing, so
					// callers get an empty list; null marks failure only.
					systems = new ArrayList<>();
					if (optJSONObject != null) {
						JSONArray optJSONArray = optJSONObject.optJSONArray("systems");
						if (optJSONArray != null) {
							for (int i = 0; i < optJSONArray.length(); i++) {
								JSONObject optJSONObject2 = optJSONArray.optJSONObject(i);
								if (optJSONObject2 != null) {
									long optLong = optJSONObject2.optLong("systemId", 0L);
									String optString = optJSONObject2.optString("displayName");
									String optString2 = optJSONObject2.optString("type");
									String optString3 = optJSONObject2.optString("wsUrl");
									boolean optBoolean = optJSONObject2.optBoolean("linked");
									boolean optBoolean2 = optJSONObject2.optBoolean("isOwner");
									String optString4 = optJSONObject2.optString("ownerName");
									long shareId = optJSONObject2.optLong("shareId", 0L);
									String updatedDate = optJSONObject2.optString("updatedDate");
									Instant updated = Instant.ofEpochMilli(0L);
									try {
										updated = Instant.parse(updatedDate);
									} catch (Exception e) {
										CameraLogger.report("date", e);
									}
									systems.add(new SystemInfo(optLong, optString, updated, optString2, optString3, optBoolean, optBoolean2, optString4, shareId));
								}
							}
						}
					}
				} else {
					apiResult = null;
					systems = null;
				}
				ShareListResponse listResult = new ShareListResponse(bl, apiResult, systems);
				DispatchTask2 dispatchTask = new DispatchTask2((SystemListCallback) this.isTablet, 20, listResult);
				((TaskExecutor) this.target).execute(dispatchTask);
				return;
			}
			case 26: {
				boolean b = !z && ApiError == null;
				ApiResult apiResult = b ? ApiClient.parseResult(JSONObject) : null;
				ApiResponse holder = new ApiResponse(b, apiResult);
				DispatchTask2 dispatchTask = new DispatchTask2((NearbyNotifierState) this.isTablet, 21, holder);
				((TaskExecutor) this.target).execute(dispatchTask);
				return;
			}
			case 27: {
				boolean bl = !z && ApiError == null;
				ApiResult apiResult;
				ArrayList members;
				// Same pattern as case 25, applied to data.systemShares and producing ShareMember
				// entries whose id defaults to 0.
				if (bl) {
					apiResult = ApiClient.parseResult(JSONObject);
					JSONObject optJSONObject = JSONObject.optJSONObject("data");
					members = new ArrayList<>();
					if (optJSONObject != null) {
						JSONArray optJSONArray = optJSONObject.optJSONArray("systemShares");
						if (optJSONArray != null) {
							for (int i = 0; i < optJSONArray.length(); i++) {
								JSONObject share = optJSONArray.optJSONObject(i);
								if (share != null) {
									long id = share.optLong("id", 0L);
									String userName = share.optString("userName");
									members.add(new ShareMember(id, userName));
								}
							}
						}
					}
				} else {
					apiResult = null;
					members = null;
				}
				ShareListResponse list = new ShareListResponse(bl, apiResult, members);
				DispatchTask2 dispatchTask = new DispatchTask2((MultiAdapter) this.isTablet, 17, list);
				((TaskExecutor) this.target).execute(dispatchTask);
				return;
			}
			case 28: {
				boolean bl = !z && ApiError == null;
				ApiResult apiResult = null;
				String code = null;
				// On success with data present, code is the data.code string, empty when that key
				// is absent; failure or missing data leaves it null.
				if (bl) {
					apiResult = ApiClient.parseResult(JSONObject);
					JSONObject optJSONObject = JSONObject.optJSONObject("data");
					if (optJSONObject != null) {
						code = optJSONObject.optString("code");
						String expireDate = optJSONObject.optString("expireDate");
						Instant.ofEpochMilli(0L);
						try {
							Instant.parse(expireDate);
						} catch (Exception e) {
							CameraLogger.report("date", e);
						}
					}
				}
				Lock2 lock2 = new Lock2(bl, apiResult, code);
				DispatchTask2 dispatchTask = new DispatchTask2((ShareLinkHandler) this.isTablet, 25, lock2);
				((TaskExecutor) this.target).execute(dispatchTask);
				return;
			}
			default: {
				boolean bl = !z && ApiError == null;
				ApiResult apiResult = null;
				DriveAccount tokenRequest = null;
				// Only a google cloud entry produces a result here: a DriveAccount carrying just
				// the email, with null token and folders.
				if (bl) {
					apiResult = ApiClient.parseResult(JSONObject);
					JSONObject data = JSONObject.optJSONObject("data");
					if (data != null && data.optString("cloud").equals("google")) {
						data.optString("token");
						String email = data.optString("email");
						tokenRequest = new DriveAccount(null, email, null);
					}
				}
				Lock2 lock2 = new Lock2(bl, apiResult, tokenRequest);
				DispatchTask2 dispatchTask = new DispatchTask2((SurfaceCallback) this.isTablet, 16, lock2);
				((TaskExecutor) this.target).execute(dispatchTask);
				return;
			}
		}
	}

	@Override
	public FutureResult apply(Object obj) {
		Void v = (Void) obj;
		ResultSource source = (ResultSource) this.target;
		source.prepare();
		((ImageSurface) this.isTablet).prepare();
		return source.result();
	}

	@Override
	public void onFrame(FrameInfo frameInfo) {
		FrameProcessor frameProcessor = (FrameProcessor) this.target;
		frameProcessor.getClass();
		ColorFormat f = ColorFormat.DEFAULT;
		// YUV is chosen only when the surface configuration supports it and the frame prefers it;
		// otherwise DEFAULT is kept.
		if (((SurfaceInfo) this.isTablet).config.supportsYuv() && frameInfo.prefersYuv) {
			f = ColorFormat.YUV;
		}
		FrameState s = frameProcessor.state;
		// The state's flag and owning thread are checked before its format is read or changed.
		ThreadChecks.checkFlag((AtomicBoolean) s.flag, true);
		ThreadChecks.checkThread((Thread) s.thread);
		// Reconfigure only when the output format actually changes
		if ((ColorFormat) s.format != f) {
			s.format = f;
			s.reconfigure(s.surface);
		}
	}

	@Override
	public void onPurchasesUpdated(int response, List list1) {
		switch ($$id) {
			// Listener codes: 0 as soon as one matching purchase is verified and acknowledged.
			// Otherwise the last matching SKU decides: 4 for purchaseState 4, 5 for
			// unacknowledged, 6 for any failed check. The code is 2 when no SKU matches and 3 when
			// the query failed.
			case 13: {
				PurchaseUpdateListener listener = (PurchaseUpdateListener) this.isTablet;
				BillingClientImpl bc = (BillingClientImpl) this.target;
				int result = 2;
				if (response == 0) {
					// Purchases are stored on the client only for a successful response.
					bc.purchases = (AbstractCollection) list1;
					for (Purchase purchase : (List<Purchase>) list1) {
						for (String sku : purchase.a()) {
							if (StringDecoder.decode(new byte[]{-64, -126, 21, -9, -15, 69, 112, 4, -90, -113}).equals(sku)) {
								StringBuilder builder = new StringBuilder();
								String originalJson = purchase.a;
								// The first check verifies the signature against the JSON with s
								// appended. Any TRUE in that result logs pr2 and leads to result
								// 6.
								String suffixed = StringUtil.append(builder, originalJson, "s");
								String signature = purchase.b;
								ArrayList checks = bc.verify(signature, suffixed);
								JSONObject info = purchase.c;
								if (checks != null) {
									if (checks.contains(Boolean.TRUE)) {
										String message = "pr2:" + checks.toString();
										CameraLogger.report("pr2", new IllegalStateException(message));
									} else {
										// The original JSON is verified only when the altered
										// payload gave no TRUE. No entry may be FALSE for the
										// purchase to be accepted.
										ArrayList checks2 = bc.verify(signature, originalJson);
										if (checks2 != null) {
											if (!checks2.contains(Boolean.FALSE)) {
												// optInt defaults to 1 and optBoolean to true, so
												// JSON lacking both fields counts as not state 4 and
												// acknowledged, giving result 0.
												if (info.optInt("purchaseState", 1) != 4) {
													if (!info.optBoolean("acknowledged", true)) {
														result = 5;
														continue;
													}
													listener.onResult(0);
													return;
												}
												result = 4;
												continue;
											}
											String message = "pr3" + checks2.toString();
											CameraLogger.report("pr3", new IllegalStateException(message));
										}
									}
								}
								// Every path that reaches here sets result 6 after reporting the
								// order id, with an empty id reported as null. Paths: a null or
								// TRUE-containing first check, a null second check, or one
								// containing FALSE.
								String orderId = info.optString("orderId");
								if (TextUtils.isEmpty(orderId)) {
									orderId = null;
								}
								CameraLogger.report("pr", new IllegalStateException(orderId));
								result = 6;
							}
						}
					}
					listener.onResult(result);
					return;
				}
				// A non-zero response skips all purchases, logs qpa with the response code and
				// reports 3 to the listener.
				bc.getClass();
				Locale locale = Locale.ENGLISH;
				String message = StringUtil.wrap(response, "code=(", ")");
				CameraLogger.report("qpa", new IllegalAccessError(message));
				listener.onResult(3);
				return;
			}
			default: {
				// Consumes each purchase not in state 4 that is acknowledged, with TaggedHolder3
				// as the consume callback. notifier.finish runs when the response fails, when no
				// purchase qualified, or when starting a consume throws.
				BillingClientImpl bc3 = (BillingClientImpl) this.target;
				NearbyNotifierState notifier = (NearbyNotifierState) this.isTablet;
				if (response == 0) {
					boolean handled = false;
					for (Purchase purchase : (List<Purchase>) list1) {
						boolean isPurchased = purchase.c.optInt("purchaseState", 1) != 4;
						if (isPurchased) {
							JSONObject purchaseJson = purchase.c;
							if (purchaseJson.optBoolean("acknowledged", true)) {
								// The token field wins, falling back to purchaseToken, then an
								// empty string. The SKUs are joined with commas for the holder.
								String temp = purchaseJson.optString("token", purchaseJson.optString("purchaseToken"));
								String str = TextUtils.join(",", purchase.a());
								try {
									BillingClient bc = bc3.client;
									TaggedHolder3 th = new TaggedHolder3(bc3, str, temp, notifier);
									if (!bc.isReady()) {
										throw new BillingConnectionException("NotConnectedException");
									}
									if (temp == null) {
										throw new IllegalArgumentException("Purchase token must be set");
									}
									TokenRequest token = new TokenRequest();
									token.token = temp;
									((BillingClientBase) bc.service).consume(new TaggedHolder4(19, bc, th, false), token);
								} catch (Exception e) {
									// A not-connected client is not logged, but any other failure
									// is reported as cp. Either way the notifier is finished and
									// the purchase still counts as handled.
									if (!(e instanceof BillingConnectionException)) {
										CameraLogger.report("cp", e);
									}
									notifier.finish();
								}
								handled = true;
							}
						}
					}
					if (!handled) {
						notifier.finish();
					}
				} else {
					notifier.finish();
				}
				return;
			}
		}
	}

	@Override
	public void onEvent(Event2 event) {
		// Forwards the event stored in target, not the argument, to the listener in isTablet.
		Event2 ec = (Event2) this.target;
		ec.getClass();
		((EventListener2) this.isTablet).onEvent(ec);
	}

	@Override
	public void forward(LogRecord2 record) {
		((LogListener) this.target).forward(record);
		((LogListener) this.isTablet).forward(record);
	}

	@Override
	public Object getDeviceType(FolderLookupCallback ko) {
		switch ($$id) {
			// Case 3 wraps the factory call in a trace section named by target. The finally block
			// ends the section even when the call throws.
			case 3: {
				String section = (String) this.target;
				Wrapper2 wrapper = (Wrapper2) this.isTablet;
				try {
					Trace.beginSection(section);
					return wrapper.factory.getDeviceType(ko);
				} finally {
					Trace.endSection();
				}
			}
			default: {
				// The default case pairs target with a value chosen by the LogEntry kind: 21 gives
				// the target SDK, 22 the minimum SDK and 23 the device form factor. Any other kind
				// gives the installer package passed through FirebaseCommonRegistrar.a. Each falls
				// back to an empty string.
				Context context = (Context) ko.get(Context.class);
				String installerN;
				switch (((LogEntry) this.isTablet).kind) {
					case 21: {
						ApplicationInfo appInfo = context.getApplicationInfo();
						installerN = appInfo != null ? String.valueOf(appInfo.targetSdkVersion) : "";
						break;
					}
					case 22: {
						ApplicationInfo appInfo = context.getApplicationInfo();
						// ApplicationInfo.minSdkVersion exists only from API 24, so older devices
						// get an empty string.
						installerN = appInfo != null && Build.VERSION.SDK_INT >= 24
							? String.valueOf(appInfo.minSdkVersion) : "";
						break;
					}
					case 23: {
						int sdkVer = Build.VERSION.SDK_INT;
						// Checks run in order: tv, watch, automotive (API 23+), embedded (API
						// 26+). A device reporting several features gets the first match.
						if (context.getPackageManager().hasSystemFeature("android.hardware.type.television")) {
							installerN = "tv";
						} else if (context.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
							installerN = "watch";
						} else if (sdkVer >= 23 && context.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) {
							installerN = "auto";
						} else if (sdkVer >= 26 && context.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) {
							installerN = "embedded";
						} else {
							installerN = "";
						}
						break;
					}
					default: {
						String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
						installerN = installerPackageName != null ? FirebaseCommonRegistrar.a(installerPackageName) : "";
						break;
					}
				}
				return new NamedInfo((String) this.target, installerN);
			}
		}
	}

	@Override
	public void onActivityResult(ValueWrapper weak_fi) {
		((IntentHandler) this.target).handle((Intent) this.isTablet);
	}

	@Override
	public Object removeEntry(ValueWrapper intentResultCallback) {
		TaggedHolder tg = (TaggedHolder) this.target;
		String key = (String) this.isTablet;
		synchronized (tg) {
			((MapHolder) tg.second).remove(key);
			return intentResultCallback;
		}
	}

	@Override
	public Object initialize(FutureCompleter completer) {
		// Each case hands completer to asynchronous work and returns a label: a string in cases 1,
		// 7 and default, and isTablet in case 4.
		switch ($$id) {
			case 1: {
				CameraDelegate delegate = (CameraDelegate) this.target;
				delegate.getClass();
				// The start time is taken before scheduling, so the worker receives it along with
				// the context and executor.
				long elapsedRealtime = SystemClock.elapsedRealtime();
				Context context = (Context) this.isTablet;
				Executor executor = delegate.executor;
				executor.execute(new Works(delegate, context, executor, 1, completer, elapsedRealtime));
				return "CameraX initInternal";
			}
			case 4: {
				ScopedHolder holder = (ScopedHolder) this.target;
				holder.enqueue(new CompleterCallback(completer, 3, holder));
				return this.isTablet;
			}
			case 7: {
				CameraController controller = (CameraController) this.target;
				controller.getClass();
				PluginCall action = (PluginCall) this.isTablet;
				FocusRequestTask task = new FocusRequestTask(controller, completer, action, 21);
				controller.executor.execute(task);
				return "startFocusAndMetering";
			}
			default: {
				CameraProvider provider = (CameraProvider) this.target;
				CameraDelegate cameraInfo = (CameraDelegate) this.isTablet;
				Intrinsics.checkNotNullParameter(provider, "this$0");
				// Built under the provider's lock. A value future is transformed through the
				// adapter wrapping cameraInfo, and a listener routes the outcome to completer,
				// both on Executors2.get().
				synchronized (provider.lock) {
					FutureChain result = FutureChain.of(Result.value);
					TaggedFunction function = new TaggedFunction(6, cameraInfo);
					AsyncFunctionAdapter transformer = new AsyncFunctionAdapter(19, function);
					Executors executor = Executors2.get();
					result.getClass();
					FutureChain transformed = CaptureSessions.transform(result, transformer, executor);
					TaggedHolder handler = new TaggedHolder(completer, 24, cameraInfo);
					Executors executor2 = Executors2.get();
					transformed.addListener(new WorkerRunnable(transformed, 0, handler), executor2);
				}
				return "ProcessCameraProvider-initializeCameraX";
			}
		}
	}
}
