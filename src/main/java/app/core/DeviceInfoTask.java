/*
 * Fills one group of fields in the DeviceSignals message held by the base task's builder, chosen
 * by mode. onStart calls the reflected settingsMethod, converts the result and writes it through
 * builder.ensureMutable() followed by a DeviceSignals setter. Session id, start time, device id
 * and boot time are fetched once into static volatile caches, each guarded by double-checked
 * locking on its own lock object, and later tasks reuse them. Several modes write a placeholder
 * before the reflective call, so a throwing call still leaves the field set. For mode 7, execute
 * and call can bypass the base flow and fill the advertising id through sendEncodedUuid.
 */
package app.core;

import android.provider.Settings;
import android.util.Base64;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.UUID;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class DeviceInfoTask extends SettingsBaseTask {
    /**
     * There is one lock object per cached value, so filling one cache never blocks the filling of
     * another.
     */
    public static final Object bootLock = new Object();
    /**
     * These are volatile so that the unlocked null check sees a value only after it is fully
     * written. Null means the value has not been fetched yet.
     */
    public static volatile Long cachedBootTime = null;
    public static volatile String cachedDeviceId = null;
    public static volatile Long cachedSessionId = null;
    public static volatile Long cachedSessionStart = null;
    public static final Object deviceIdLock = new Object();
    /**
     * Selects what onStart fills. The shorter constructor also passes it to codeFor, and the value
     * 7 changes how execute and call behave.
     */
    public final int mode;
    public static final Object sessionLock = new Object();
    public static final Object startLock = new Object();

    /**
     * Without the advertising client, the id comes from the reflected call on the request context
     * and is written under the builder lock. Otherwise sendEncodedUuid does the work.
     */
    private void applyAdvertisingId() throws IllegalAccessException, InvocationTargetException {
        if (!this.request.useAdvertisingClient) {
            synchronized (this.builder) {
                String id = (String) this.settingsMethod.invoke(null, this.request.context);
                this.builder.ensureMutable();
                DeviceSignals.setAdvertisingId((DeviceSignals) this.builder.instance, id);
            }
            return;
        }
        sendEncodedUuid();
    }

    private void applyBootTime() throws IllegalAccessException, InvocationTargetException {
        // The outer check skips locking once the value is cached; the inner check stops two racing
        // tasks from both calling the reflected method. A null argument array means a call with no
        // arguments. If the call returns null, the cache stays empty, the unboxing below throws
        // NullPointerException, and a later task fetches again.
        if (cachedBootTime == null) {
            synchronized (bootLock) {
                if (cachedBootTime == null) {
                    cachedBootTime = (Long) this.settingsMethod.invoke(null, null);
                }
            }
        }
        synchronized (this.builder) {
            long bootTime = cachedBootTime.longValue();
            this.builder.ensureMutable();
            DeviceSignals.setBootTime((DeviceSignals) this.builder.instance, bootTime);
        }
    }

    private void applyDeviceIdString() throws IllegalAccessException, InvocationTargetException {
        this.builder.ensureMutable();
        // An empty id is written first, so the field is still set if the reflected call throws.
        DeviceSignals.setDeviceId((DeviceSignals) this.builder.instance, "");
        if (cachedDeviceId == null) {
            synchronized (deviceIdLock) {
                if (cachedDeviceId == null) {
                    cachedDeviceId = (String) this.settingsMethod.invoke(null, null);
                }
            }
        }
        synchronized (this.builder) {
            String deviceId = cachedDeviceId;
            this.builder.ensureMutable();
            DeviceSignals.setDeviceId((DeviceSignals) this.builder.instance, deviceId);
        }
    }

    /**
     * The reflected call takes the context and must return an int array with at least three
     * entries: two identifiers, widened to long, and a connection type. The -1 placeholders are
     * written before the call, so they remain if it throws.
     */
    private void applyIdentifierLongs() throws IllegalAccessException, InvocationTargetException {
        this.builder.ensureMutable();
        DeviceSignals.setFirstIdentifier((DeviceSignals) this.builder.instance, -1L);
        this.builder.ensureMutable();
        DeviceSignals.setSecondIdentifier((DeviceSignals) this.builder.instance, -1L);
        int[] settings = (int[]) this.settingsMethod.invoke(null, this.request.context);
        synchronized (this.builder) {
            this.builder.ensureMutable();
            DeviceSignals.setFirstIdentifier((DeviceSignals) this.builder.instance, settings[0]);
            this.builder.ensureMutable();
            DeviceSignals.setSecondIdentifier((DeviceSignals) this.builder.instance, settings[1]);
            int connectionType = settings[2];
            // Integer.MIN_VALUE marks an unavailable value
            if (connectionType != Integer.MIN_VALUE) {
                this.builder.ensureMutable();
                DeviceSignals.setConnectionType((DeviceSignals) this.builder.instance, connectionType);
            }
        }
    }

    /**
     * Uses the same cached, double-checked fetch as applyBootTime, here for the session id.
     */
    private void applySessionId() throws IllegalAccessException, InvocationTargetException {
        if (cachedSessionId == null) {
            synchronized (sessionLock) {
                if (cachedSessionId == null) {
                    cachedSessionId = (Long) this.settingsMethod.invoke(null, null);
                }
            }
        }
        synchronized (this.builder) {
            long sessionId = cachedSessionId.longValue();
            this.builder.ensureMutable();
            DeviceSignals.setSessionId((DeviceSignals) this.builder.instance, sessionId);
        }
    }

    /**
     * Uses the same caching pattern for the start time. The value in cachedSessionStart is shared
     * by every instance.
     */
    private void applyStartTime() throws IllegalAccessException, InvocationTargetException {
        if (cachedSessionStart == null) {
            synchronized (startLock) {
                if (cachedSessionStart == null) {
                    cachedSessionStart = (Long) this.settingsMethod.invoke(null, null);
                }
            }
        }
        synchronized (this.builder) {
            long startTime = cachedSessionStart.longValue();
            this.builder.ensureMutable();
            DeviceSignals.setStartTime((DeviceSignals) this.builder.instance, startTime);
        }
    }

    /**
     * Not cached: every task in this mode calls the reflected method again.
     */
    private void applyStringProperty() throws IllegalAccessException, InvocationTargetException {
        String value = (String) this.settingsMethod.invoke(null, null);
        synchronized (this.builder) {
            this.builder.ensureMutable();
            DeviceSignals.setStringProperty((DeviceSignals) this.builder.instance, value);
        }
    }

    /**
     * The reflected call receives the context and the current TIMESTAMP_PAIR_FLAG value, and
     * returns an encoded string. Entries 0 and 1 of the parsed map become the two timestamps. When
     * parsing yields null, both stay -1. If the map lacks key 0 or key 1, the unboxing throws
     * NullPointerException.
     */
    private void applyTimestampPair() throws IllegalAccessException, InvocationTargetException {
        Flag flag = FlagRegistry.TIMESTAMP_PAIR_FLAG;
        boolean enabled = ((Boolean) FlagManager.instance.reader.read(flag)).booleanValue();
        String encoded = (String) this.settingsMethod.invoke(null, this.request.context, Boolean.valueOf(enabled));
        TimestampPair parsed = new TimestampPair();
        parsed.first = -1L;
        parsed.second = -1L;
        HashMap pairs = TimestampParser.parse(encoded);
        if (pairs != null) {
            parsed.first = ((Long) pairs.get(0)).longValue();
            parsed.second = ((Long) pairs.get(1)).longValue();
        }
        synchronized (this.builder) {
            long first = parsed.first;
            this.builder.ensureMutable();
            DeviceSignals.setFirstTimestamp((DeviceSignals) this.builder.instance, first);
            long second = parsed.second;
            this.builder.ensureMutable();
            DeviceSignals.setSecondTimestamp((DeviceSignals) this.builder.instance, second);
        }
    }

    /**
     * Unlike applyTimestampPair, the reflected call and the parsing both run while the builder
     * lock is held. A null parse leaves the two fields at whatever values TimestampRange starts
     * them with.
     */
    private void applyTimestampPairFromMap() throws IllegalAccessException, InvocationTargetException {
        synchronized (this.builder) {
            String encoded = (String) this.settingsMethod.invoke(null, null);
            TimestampRange parsed = new TimestampRange();
            HashMap pairs = TimestampParser.parse(encoded);
            if (pairs != null) {
                parsed.first = ((Long) pairs.get(0)).longValue();
                parsed.second = ((Long) pairs.get(1)).longValue();
            }
            long first = parsed.first;
            this.builder.ensureMutable();
            DeviceSignals.setFirstMapTimestamp((DeviceSignals) this.builder.instance, first);
            long second = parsed.second;
            this.builder.ensureMutable();
            DeviceSignals.setSecondMapTimestamp((DeviceSignals) this.builder.instance, second);
        }
    }

    /**
     * Passes className, methodName and code straight to the base task.
     */
    public DeviceInfoTask(RequestConfig2 request, String className, String methodName, TaskListener listener, int tag, int code, int mode) {
        super(request, className, methodName, listener, tag, code);
        this.mode = mode;
    }

    /**
     * Passes empty class and method names, and a code derived from mode by codeFor.
     */
    public DeviceInfoTask(RequestConfig2 request, TaskListener listener, int tag, int mode) {
        super(request, "", "", listener, tag, codeFor(mode));
        this.mode = mode;
    }

    // Maps the mode to the code passed to the base task
    private static int codeFor(int mode) {
        // Modes without a case, such as 3, 7, 8 and 11, get 44 like mode 0. For example, mode 6
        // maps to 5.
        switch (mode) {
            case 1: return 22;
            case 2: return 1;
            case 4: return 89;
            case 5: return 49;
            case 6: return 5;
            case 9: return 12;
            case 10: return 3;
            case 12: return 51;
            case 13: return 48;
            case 0: default: return 44;
        }
    }

    /**
     * Dispatches on mode to a single fill step. Reflective failures propagate as checked
     * exceptions, except where modes 5 and 11 catch them.
     */
    @Override
    public final void onStart() throws IllegalAccessException, InvocationTargetException {
        boolean enabled;
        switch (this.mode) {
            case 0:
                applySessionId();
                return;
            case 1:
                applyStartTime();
                return;
            case 2:
                applyDeviceIdString();
                return;
            case 3:
                applyBootTime();
                return;
            case 4:
                applyStringProperty();
                return;
            case 5:
                // State 3 is written first and stays when the setting does not exist. A true
                // result gives 2 and false gives 1. Any other failure inside the reflected method
                // is rethrown.
                this.builder.ensureMutable();
                DeviceSignals.setSystemSettingState((DeviceSignals) this.builder.instance, 3);
                try {
                    enabled = ((Boolean) this.settingsMethod.invoke(null, this.request.context)).booleanValue();
                    this.builder.ensureMutable();
                    DeviceSignals.setSystemSettingState((DeviceSignals) this.builder.instance, enabled ? 2 : 1);
                } catch (InvocationTargetException e) {
                    if (!(e.getTargetException() instanceof Settings.SettingNotFoundException)) {
                        throw e;
                    }
                }
                return;
            case 6:
                applyIdentifierLongs();
                return;
            case 7:
                applyAdvertisingId();
                return;
            case 8:
                // No placeholder is written here: a failing call propagates and this task writes
                // nothing.
                enabled = ((Boolean) this.settingsMethod.invoke(null, this.request.context)).booleanValue();
                this.builder.ensureMutable();
                DeviceSignals.setBooleanState((DeviceSignals) this.builder.instance, enabled ? 2 : 1);
                return;
            case 9:
                // -1 is stored first so it remains if the call throws; otherwise the returned long
                // replaces it.
                this.builder.ensureMutable();
                DeviceSignals.setReflectedLong((DeviceSignals) this.builder.instance, -1L);
                long value = ((Long) this.settingsMethod.invoke(null, this.request.context)).longValue();
                this.builder.ensureMutable();
                DeviceSignals.setReflectedLong((DeviceSignals) this.builder.instance, value);
                return;
            case 10:
                applyTimestampPair();
                return;
            case 11:
                // Any InvocationTargetException records state 3 instead of propagating. True and
                // false map to 2 and 1.
                try {
                    enabled = ((Boolean) this.settingsMethod.invoke(null, this.request.context)).booleanValue();
                    this.builder.ensureMutable();
                    DeviceSignals.setCheckedState((DeviceSignals) this.builder.instance, enabled ? 2 : 1);
                    return;
                } catch (InvocationTargetException e2) {
                    this.builder.ensureMutable();
                    DeviceSignals.setCheckedState((DeviceSignals) this.builder.instance, 3);
                    return;
                }
            case 12:
                applyTimestampPairFromMap();
                return;
            // Mode 13 and every other unlisted mode land here. State 3 is written before the call
            // and is replaced by 2 or 1 under the builder lock once the boolean arrives.
            default:
                this.builder.ensureMutable();
                DeviceSignals.setDefaultState((DeviceSignals) this.builder.instance, 3);
                enabled = ((Boolean) this.settingsMethod.invoke(null, this.request.context)).booleanValue();
                synchronized (this.builder) {
                    if (enabled) {
                        this.builder.ensureMutable();
                        DeviceSignals.setDefaultState((DeviceSignals) this.builder.instance, 2);
                    } else {
                        this.builder.ensureMutable();
                        DeviceSignals.setDefaultState((DeviceSignals) this.builder.instance, 1);
                    }
                }
                return;
        }
    }

    /**
     * For mode 7, default execution runs the base flow. Otherwise sendEncodedUuid runs directly
     * when the advertising client is in use, and nothing runs when it is not. Every other mode
     * uses the base flow.
     */
    @Override
    public void execute() {
        if (this.mode == 7) {
            if (!this.request.defaultExecution) {
                if (!this.request.useAdvertisingClient) {
                    return;
                }
                sendEncodedUuid();
                return;
            }
            super.execute();
            return;
        }
        super.execute();
    }

    /**
     * Mode 7 runs execute on the calling thread and returns null; other modes return the base
     * task's result.
     */
    @Override
    public Object call() {
        if (this.mode == 7) {
            execute();
            return null;
        }
        return super.call();
    }

    /**
     * Writes the id, the limit-ad-tracking flag and the encoded mark from the request's
     * AdvertisingClient into the builder. Nothing is written when the client was not requested, is
     * still null after waiting, fetchInfo throws IOException, or the id is null.
     */
    public void sendEncodedUuid() {
        RequestConfig2 request = this.request;
        AdvertisingClient advertisingClient = null;
        if (request.advertisingClientRequested) {
            if (request.advertisingClient == null) {
                Future clientFuture = request.advertisingClientFuture;
                if (clientFuture != null) {
                    try {
                        // Waits at most 2000 ms for the client setup. Only a successful wait
                        // clears the future; an execution failure leaves it in place.
                        clientFuture.get(2000L, TimeUnit.MILLISECONDS);
                        request.advertisingClientFuture = null;
                    } catch (InterruptedException | ExecutionException e) {
                    } catch (TimeoutException e) {
                        // A timeout cancels the setup, interrupting it if it is running, but the
                        // future reference is kept.
                        request.advertisingClientFuture.cancel(true);
                    }
                }
            }
            // Read only after any wait above; if nothing set the client in the meantime, it is
            // still null and nothing is written.
            advertisingClient = request.advertisingClient;
        }
        if (advertisingClient != null) {
            try {
                AdIdRequest info = advertisingClient.fetchInfo();
                String id = info.id;
                char[] idChars = UuidFormat.CHARS;
                if (id != null && id.matches("")) {
                    // Re-encode a UUID as URL-safe Base64 of its 16 raw bytes
                    UUID splitId = UUID.fromString(id);
                    byte[] bytes = new byte[16];
                    ByteBuffer bb = ByteBuffer.wrap(bytes);
                    bb.putLong(splitId.getMostSignificantBits());
                    bb.putLong(splitId.getLeastSignificantBits());
                    // Flags value 11 combines URL_SAFE, NO_WRAP and NO_PADDING, so the 16 bytes
                    // become 22 characters instead of 24 with padding.
                    id = Base64.encodeToString(bytes, 11);
                }
                if (id != null) {
                    // All three writes happen under one lock, so writers that also lock the
                    // builder see the id, the flag and the mark change together.
                    synchronized (this.builder) {
                        this.builder.ensureMutable();
                        DeviceSignals.setAdvertisingId((DeviceSignals) this.builder.instance, id);
                        boolean limitAdTracking = info.limitAdTracking;
                        this.builder.ensureMutable();
                        DeviceSignals.setAdTrackingLimited((DeviceSignals) this.builder.instance, limitAdTracking);
                        this.builder.ensureMutable();
                        DeviceSignals.markAdvertisingIdEncoded((DeviceSignals) this.builder.instance);
                        return;
                    }
                }
            } catch (IOException e3) {
            }
        }
    }
}
