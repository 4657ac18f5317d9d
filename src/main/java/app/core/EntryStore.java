/*
 * Keeps four untyped slots whose meaning depends on the constructor that filled them, and each
 * group of methods casts those slots to its own types. A method works only on an instance built
 * for it; other slot contents make its casts throw ClassCastException. The groups are a two-way
 * multimap whose entries vanish when keys or values are garbage collected, a subtitle segment
 * decoder that can inflate zlib input, a builder of streaming key parameters, and a parser for a
 * server response JSON object whose results are later used by the success callback. The rest are a
 * work-database lookup and insert, a flow collector, lazily created clients, capture-surface
 * release, and reflective calls on an object held in the first slot whose elapsed times are
 * logged.
 */
package app.core;

import androidx.work.impl.model.SystemIdInfo;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Base64;
import android.util.JsonReader;
import android.view.MotionEvent;
import android.view.View;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkDatabase_Impl;

import java.util.Objects;

import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;
import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each method assumes a particular constructor filled the slots, so pair calls with the matching
 * constructor.
 */
public final class EntryStore implements FrameDecoder, JsonSerializable, CallbackListener {
    /**
     * The four slots hold no fixed type; the constructor used and the methods called decide what
     * each slot contains.
     */
    public Object first;
    public Object second;
    public Object third;
    public Object fourth;

    public EntryStore() {
    }

    public EntryStore(final Object first, final Object second, final Object third, final Object fourth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * The first argument goes into fourth and the next three into first, second and third, so
     * callers must pass them in that order.
     */
    public EntryStore(final Object fourth, final Object first, final Object second, final Object third, final boolean b) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    // The variant selects which kind of state this instance holds.
    public EntryStore(final int variant) {
        // Variant 5 feeds put, getValues and removeValue; variant 8 feeds decodeFrame, which
        // creates its Inflater in fourth on demand; variant 15 starts the key-parameter slots
        // empty for setKeySize, resetState, setDefaultTagSize and buildParams.
        switch (variant) {
            case 5:
                this.first = new HashMap<>();
                this.second = new HashMap<>();
                this.third = new ReferenceQueue<>();
                this.fourth = new ReferenceQueue<>();
                return;
            case 8:
                this.first = new ByteBuffer2();
                this.second = new ByteBuffer2();
                this.third = new PgsState();
                return;
            // Variant 9 fills first and second with plain objects, which getInstance and
            // getSecondaryInstance use as locks.
            case 9:
                this.first = new Object();
                this.second = new Object();
                return;
            // Key, IV and tag sizes start null, so buildParams fails until all three are set; only
            // the variant in fourth has a default.
            case 15:
                this.first = null;
                this.second = null;
                this.third = null;
                this.fourth = ParamsVariant.DEFAULT;
                return;
            default:
                this.first = new ChainHolder(15);
                this.second = new LinkedHashMap<>();
                this.third = new LinkedHashSet<>();
                this.fourth = new SlotRegistry(11);
                return;
        }
    }

    /**
     * The config goes into second and the parameter named second into first. Third wraps a factory
     * over the root supplier, and fourth wraps a scoped provider over the base supplier and the
     * chain built below.
     */
    public EntryStore(final ServiceConfig config, final CompositeHolder second) {
        this.second = config;
        this.first = second;
        final ContextSupplier rootSupplier = config.rootSupplier;
        this.third = ContextSupplier.of(new ContextFactory(rootSupplier, 23));
        final ConfigValueProvider configValueProvider = new ConfigValueProvider(second, 1);
        final ConfigValueProvider configValueProvider2 = new ConfigValueProvider(second, 2);
        final ConfigValueProvider configValueProvider3 = new ConfigValueProvider(second, 4);
        final ServiceGroup g = config.serviceGroup;
        final ContextSupplier d = config.baseSupplier;
        new ComboProvider(g, d, configValueProvider, configValueProvider2, configValueProvider3, 17);
        new SingleProvider(g, 27);
        final ConfigValueProvider configValueProvider4 = new ConfigValueProvider(second, 0);
        new DelegatingProvider(24, configValueProvider4);
        new MergeProvider(d, g, 7);
        final ConfigValueProvider configValueProvider5 = new ConfigValueProvider(second, 3);
        final ContextSupplier extra = config.extraSupplier;
        new ComboProvider(extra, configValueProvider5, configValueProvider3, configValueProvider4, d, 18);
        new CachingProvider(configValueProvider4, extra, d, 4);
        final ConfigValueProvider configValueProvider6 = new ConfigValueProvider(second, 5);
        final ContextSupplier gmsSignals = ContextSupplier.of(GmsSignalsSource.INSTANCE);
        final ContextSupplier buildUrl = ContextSupplier.of(BuildUrlSource.INSTANCE);
        final ContextSupplier http = ContextSupplier.of(HttpSource.INSTANCE);
        final ContextSupplier preProcess = ContextSupplier.of(PreProcessSource.INSTANCE);
        final int mapCapacity = ProviderMap.defaultCapacity;
        // The map is keyed by signal type and given the four providers below; the lazy provider
        // gets it through a ProviderMap.
        final LinkedHashMap map = SupportUtils.newLinkedHashMap(4);
        final SignalType gmsSignalsType = SignalType.GMS_SIGNALS;
        // Each provider is checked before insertion, so a null provider fails here and never
        // reaches the map.
        ArgChecks.requireNonNull(gmsSignals, "provider");
        map.put(gmsSignalsType, gmsSignals);
        final SignalType buildUrlType = SignalType.BUILD_URL;
        ArgChecks.requireNonNull(buildUrl, "provider");
        map.put(buildUrlType, buildUrl);
        final SignalType httpType = SignalType.HTTP;
        ArgChecks.requireNonNull(http, "provider");
        map.put(httpType, http);
        final SignalType preProcessType = SignalType.PRE_PROCESS;
        ArgChecks.requireNonNull(preProcess, "provider");
        map.put(preProcessType, preProcess);
        final ProviderMap providerMap = new ProviderMap(map);
        final ServiceGroup g2 = config.serviceGroup;
        final ContextSupplier lazyProvider = ContextSupplier.of(new LazyProvider(configValueProvider6, g2, providerMap, 13));
        final int listCapacity = ProviderList.defaultCapacity;
        // The chain's first list is empty and its second holds only the lazy provider, which
        // combines the value provider from index 5, the service group and the signal map.
        final List list = Collections.emptyList();
        final List list1 = new ArrayList<>(1);
        list1.add(lazyProvider);
        final ProviderList providerList = new ProviderList(list, list1);
        final ProviderChain providerChain = new ProviderChain(providerList, 24);
        final ContextSupplier d1 = config.baseSupplier;
        this.fourth = ContextSupplier.of(new ScopedProvider(d1, providerChain));
    }

    /**
     * Expects a top-level object. "responses" supplies the request configs and common info,
     * "actions" supplies named actions, and other keys are skipped. The event goes into fourth,
     * configs into first, common info into second, actions into third.
     */
    public EntryStore(final JsonReader jsonReader, final InputEvent fourth) throws IOException, JSONException {
        this.fourth = fourth;
        // The parse-start timestamp is written only when the flag is on and the event carries
        // extras.
        if (((Boolean) FlagRegistry.instance.store.get(ConfigKeys.parseTimingFlag)).booleanValue() && fourth != null) {
            final Bundle extras = fourth.extras;
            if (extras != null) {
                TimingLogger.logTimestamp(ServiceContainer.DEFAULT.auth, extras, "server-response-parse-start");
            }
        }
        // Stays an empty list when no "ad_configs" key appears, so first is never null.
        List list = Collections.emptyList();
        final ArrayList<ActionItem> actions = new ArrayList<ActionItem>();
        jsonReader.beginObject();
        CommonInfo third = null;
        while (jsonReader.hasNext()) {
            final String nextName = jsonReader.nextName();
            if ("responses".equals(nextName)) {
                // The "responses" array must contain exactly one object: an empty array fails at
                // beginObject, and a second element fails at endArray. Both errors reach
                // fromReader as parse failures.
                jsonReader.beginArray();
                jsonReader.beginObject();
                while (jsonReader.hasNext()) {
                    final String nextName2 = jsonReader.nextName();
                    if ("ad_configs".equals(nextName2)) {
                        final ArrayList<RequestConfig> configs = new ArrayList<RequestConfig>();
                        list = configs;
                        jsonReader.beginArray();
                        while (jsonReader.hasNext()) {
                            configs.add(new RequestConfig(jsonReader));
                        }
                        jsonReader.endArray();
                    }
                    else if (nextName2.equals("common")) {
                        third = new CommonInfo(jsonReader);
                        // Copies the normalization start and end times from the parsed common info
                        // into the event extras, again only when the flag and extras allow it.
                        if (((Boolean) FlagRegistry.instance.store.get(ConfigKeys.normalizeTimingFlag)).booleanValue() && fourth != null) {
                            final BaseBundle extras2 = fourth.extras;
                            if (extras2 != null) {
                                extras2.putLong("normalize-ad-response-start", third.normalizeStart);
                                extras2.putLong("normalize-ad-response-end", third.normalizeEnd);
                            }
                        }
                    }
                    else {
                        jsonReader.skipValue();
                    }
                }
                jsonReader.endObject();
                jsonReader.endArray();
            }
            else if (nextName.equals("actions")) {
                jsonReader.beginArray();
                while (jsonReader.hasNext()) {
                    jsonReader.beginObject();
                    String nextString = null;
                    JSONObject info = null;
                    while (jsonReader.hasNext()) {
                        final String nextName3 = jsonReader.nextName();
                        if ("name".equals(nextName3)) {
                            nextString = jsonReader.nextString();
                        }
                        else if ("info".equals(nextName3)) {
                            info = JsonObjects.readObject(jsonReader);
                        }
                        else {
                            jsonReader.skipValue();
                        }
                    }
                    // An action without a "name" is dropped; its "info" may stay null when that
                    // key is absent.
                    if (nextString != null) {
                        actions.add(new ActionItem(nextString, info));
                    }
                    jsonReader.endObject();
                }
                jsonReader.endArray();
            }
            else {
                jsonReader.skipValue();
            }
        }
        this.third = actions;
        this.first = list;
        // With no "common" key, a CommonInfo parsed from an empty object is used, so second is
        // never null.
        this.second = third == null ? new CommonInfo(new JsonReader(new StringReader("{}"))) : third;
    }

    // Drops the entries whose referents were collected, from both directions of the mapping.
    public static void cleanupReferences(final ReferenceQueue referenceQueue, final HashMap map, final HashMap map2) {
        Reference reference;
        // Drains the queue until poll returns null. For example, if key K maps to values V1 and V2
        // and K is collected, K's entry leaves map and K is removed from the key sets of V1 and V2
        // in map2.
        do {
            reference = referenceQueue.poll();
            if (reference != null) {
                final WeakRef weakRef = (WeakRef) reference;
                final Set set = (Set) map.remove(weakRef);
                if (set != null) {
                    for (final WeakRef other : (Iterable<WeakRef>) set) {
                        final Set set2 = (Set) map2.get(other);
                        if (set2 == null) {
                            continue;
                        }
                        set2.remove(weakRef);
                    }
                }
            }
        } while (reference != null);
    }

    /**
     * The reader is always closed, whether parsing succeeds or fails, so the caller must not read
     * from it afterwards.
     */
    public static EntryStore fromReader(final Reader reader, final InputEvent inputEvent) throws ResponseParseException {
        try {
            return new EntryStore(new JsonReader(reader), inputEvent);
        }
        catch (IOException | IllegalStateException | JSONException | NumberFormatException | AssertionError cause) {
            // Reader errors, malformed JSON, bad numbers and failed assertions are all wrapped in
            // one ResponseParseException that keeps the cause.
            throw new ResponseParseException("unable to parse ServerResponse", cause);
        }
        finally {
            IoUtils.closeQuietly(reader);
        }
    }

    /**
     * A null array gives null. Otherwise the whole array is copied into one entry of a settings
     * message with level 5, and the serialized message is Base64 encoded.
     */
    public static String encodeProto(final byte[] array) {
        if (array == null) {
            return null;
        }
        final Builder newBuilder = SettingsProto4.newBuilder();
        newBuilder.ensureMutable();
        SettingsProto4.setLevel((SettingsProto4) newBuilder.instance, 5);
        final LiteralKeyMaterial copyFrom = SerializedKeyMaterial.copyFrom(0, array.length, array);
        newBuilder.ensureMutable();
        SettingsProto4.addEntry((SettingsProto4) newBuilder.instance, copyFrom);
        // Flags 11 combine NO_PADDING (1), NO_WRAP (2) and URL_SAFE (8): a URL-safe string with no
        // padding and no line breaks.
        return Base64.encodeToString(((SettingsProto4) newBuilder.build()).toByteArray(), 11);
    }

    /**
     * A failed result is ignored; the tracking setup is done only in onSuccess.
     */
    @Override
    public void onFailure(final Throwable t) {
    }

    /**
     * Records the pair in both directions: first maps each key reference to its set of value
     * references, and second maps each value reference to its set of key references.
     */
    public void put(final Object key, final Object value) {
        NullChecks.checkParameter(key, "key");
        NullChecks.checkParameter(value, "value");
        final ReferenceQueue keyQueue = (ReferenceQueue) this.third;
        final HashMap keyMap = (HashMap) this.first;
        final HashMap valueMap = (HashMap) this.second;
        // Both queues are drained before inserting, so collected entries from either side are
        // removed first.
        cleanupReferences(keyQueue, keyMap, valueMap);
        final ReferenceQueue valueQueue = (ReferenceQueue) this.fourth;
        cleanupReferences(valueQueue, valueMap, keyMap);
        // Each new reference is registered with its side's queue, so collecting the referent later
        // queues it for cleanupReferences.
        final WeakRef weakRef = new WeakRef(key, keyQueue);
        final WeakRef weakRef2 = new WeakRef(value, valueQueue);
        Set values = (Set) keyMap.get(weakRef);
        if (values == null) {
            values = new HashSet<>();
            keyMap.put(weakRef, values);
        }
        values.add(weakRef2);
        Set keys = (Set) valueMap.get(weakRef2);
        if (keys == null) {
            keys = new HashSet<>();
            valueMap.put(weakRef2, keys);
        }
        keys.add(weakRef);
    }

    /**
     * Must run on the main thread. The primary surface is required and closed first; the optional
     * secondary surface is closed after it.
     */
    public void release() {
        ThreadChecks.checkMainThread();
        final CapturePipeline pipeline = (CapturePipeline) this.second;
        ThreadChecks.checkMainThread();
        final SurfaceSet surfaces = (SurfaceSet) pipeline.surfaces;
        Objects.requireNonNull(surfaces);
        final CaptureProcessor processor = (CaptureProcessor) pipeline.processor;
        Objects.requireNonNull(processor);
        final ManagedSurface primary = surfaces.primary;
        Objects.requireNonNull(primary);
        primary.close();
        final ManagedSurface primary2 = surfaces.primary;
        Objects.requireNonNull(primary2);
        // After the primary surface terminates, a close task for the processor runs on the main
        // thread.
        FutureUtils.nonCancellable(primary2.terminationFuture).addListener(new SurfaceCloseTask(processor, 0), ExecutorUtils.mainThread());
        final ManagedSurface secondary = surfaces.secondary;
        if (secondary != null) {
            secondary.close();
            FutureUtils.nonCancellable(surfaces.secondary.terminationFuture).addListener(new SurfaceCloseTask(null, 1), ExecutorUtils.mainThread());
        }
    }

    /**
     * Collects, in first-seen order and without duplicates, the live values mapped from any of the
     * given keys. Keys with no entry add nothing.
     */
    public ArrayList getValues(final Set keys) {
        NullChecks.checkParameter(keys, "keys");
        final ReferenceQueue keyQueue = (ReferenceQueue) this.third;
        final HashMap keyMap = (HashMap) this.first;
        final HashMap valueMap = (HashMap) this.second;
        cleanupReferences(keyQueue, keyMap, valueMap);
        cleanupReferences((ReferenceQueue) this.fourth, valueMap, keyMap);
        final LinkedHashSet set = new LinkedHashSet<>();
        for (final Object key : keys) {
            // The probe reference has no queue because it is only used for the lookup and is never
            // stored.
            final Set values = (Set) keyMap.get(new WeakRef(key, null));
            if (values == null) {
                continue;
            }
            set.addAll(values);
        }
        final ArrayList list = new ArrayList<>();
        final Iterator iterator = set.iterator();
        while (iterator.hasNext()) {
            // A value can be collected between cleanup and this read, so null referents are
            // skipped instead of returned.
            final Object value = ((WeakRef) iterator.next()).get();
            if (value != null) {
                list.add(value);
            }
        }
        return list;
    }

    /**
     * Returns the row matching both the work spec id and the generation, or null when no row
     * matches. Must not be called on the main thread.
     */
    public SystemIdRecord getSystemIdRecord(final WorkId id) {
        NullChecks.checkParameter(id, "id");
        // The query is acquired with two bind slots, matching the two placeholders bound just
        // below.
        final SqlQuery query = SqlQuery.acquire(2, "SELECT * FROM SystemIdInfo WHERE work_spec_id=? AND generation=?");
        query.bindString(1, id.workSpecId);
        query.bindLong(2, id.generation);
        final WorkDatabase database = (WorkDatabase_Impl) this.first;
        database.assertNotMainThread();
        SystemIdRecord record = null;
        final Cursor cursor = database.query(query, null);
        try {
            final int workSpecIdColumn = SupportUtils.columnIndex(cursor, "work_spec_id");
            final int generationColumn = SupportUtils.columnIndex(cursor, "generation");
            final int systemIdColumn = SupportUtils.columnIndex(cursor, "system_id");
            // Only the first row is read; any further rows are ignored.
            if (cursor.moveToFirst()) {
                final String workSpecId = cursor.getString(workSpecIdColumn);
                final int generation = cursor.getInt(generationColumn);
                final int systemId = cursor.getInt(systemIdColumn);
                record = new SystemIdRecord(workSpecId, generation, systemId);
            }
        }
        finally {
            // The cursor is closed and the query released even when reading a column throws.
            cursor.close();
            query.release();
        }
        return record;
    }

    /**
     * Inserts through the adapter in second inside a transaction on the database in first.
     */
    public void insertSystemIdRecord(final SystemIdRecord record) {
        final WorkDatabase database = (WorkDatabase_Impl) this.first;
        database.assertNotMainThread();
        database.beginTransaction();
        try {
            ((InsertAdapter) this.second).insert(record);
            // Marking success before endTransaction commits the insert; if insert throws, this
            // step is skipped and the transaction rolls back.
            database.setTransactionSuccessful();
        }
        finally {
            database.endTransaction();
        }
    }

    /**
     * Reads one result from the channel. A closed channel rethrows its cause, or a
     * ChannelClosedException when it closed without one. A failed value throws
     * IllegalStateException.
     */
    public void collectFlow(final BaseDescriptor baseDescriptor) {
        try {
            final Object receive = ((ChannelSource) this.third).receive(baseDescriptor);
            if (receive instanceof ClosedValue) {
                Object o;
                if (receive instanceof ClosedValue) {
                    o = receive;
                }
                else {
                    o = null;
                }
                Throwable cause = null;
                if (o != null) {
                    cause = ((ClosedValue) o).cause;
                }
                throw cause == null ? new ChannelClosedException("Channel was closed normally") : cause;
            }
            if (receive instanceof FailedValue) {
                throw new IllegalStateException("Check failed.");
            }
            // The counter in fourth makes only the first successful call launch the collect job;
            // later calls only increment it.
            if (((AtomicInteger) this.fourth).getAndIncrement() == 0) {
                CoroutineLauncher.launch((ScopeOwner) this.first, null, 0, new CollectJob(this, null), 3);
            }
        }
        catch (Throwable t) {
            // Checked throwables from the receive are rethrown unchanged without being declared.
            throw sneakyThrow(t);
        }
    }

    /**
     * Sends the message with an empty bundle while holding the lock in first, so sends from this
     * instance never overlap.
     */
    public void logEvent(final String message) {
        final Bundle bundle = new Bundle();
        synchronized (this.first) {
            try {
                final EventService service = (EventService) this.second;
                final ClientToken token = (ClientToken) this.third;
                ((EventServiceProxy) service).sendEvent(token, message, bundle);
            }
            catch (RemoteException ex) {
                // The remote service is gone; the message is dropped.
                return;
            }
        }
    }

    /**
     * Removes the value from every key that maps to it, after clearing collected entries from both
     * directions.
     */
    public void removeValue(final Object value) {
        NullChecks.checkParameter(value, "value");
        final ReferenceQueue keyQueue = (ReferenceQueue) this.third;
        final HashMap keyMap = (HashMap) this.first;
        final HashMap valueMap = (HashMap) this.second;
        cleanupReferences(keyQueue, keyMap, valueMap);
        cleanupReferences((ReferenceQueue) this.fourth, valueMap, keyMap);
        final WeakRef weakRef = new WeakRef(value, null);
        final Set keys = (Set) valueMap.remove(weakRef);
        if (keys != null) {
            for (final WeakRef key : (Iterable<WeakRef>) keys) {
                final Set values = (Set) keyMap.get(key);
                // Relies on put keeping both maps in step: every key listed for a value must have
                // its own entry in first.
                NullChecks.checkNotNull(values);
                values.remove(weakRef);
                // A key left with no values is removed, so getValues never meets an empty set for
                // it.
                if (values.isEmpty()) {
                    keyMap.remove(key);
                }
            }
        }
    }

    /**
     * Reads the bytes from position up to position plus limit as a series of segments, each with a
     * 1-byte type and a 2-byte length. Cues built from complete display sets are emitted in one
     * frame. Segment state is cleared at the start of each call, so a display set must arrive
     * within a single call.
     */
    @Override
    public void decodeFrame(final byte[] array, final int position, final int limit, final FrameOutput frameOutput) {
        final ByteBuffer2 byteBuffer2 = (ByteBuffer2) this.first;
        byteBuffer2.append(array, position + limit);
        byteBuffer2.setPosition(position);
        // 0x78 marks a zlib stream that has to be inflated first.
        if (byteBuffer2.remaining() > 0 && (byteBuffer2.data[byteBuffer2.position] & 0xFF) == 0x78) {
            if ((Inflater) this.fourth == null) {
                this.fourth = new Inflater();
            }
            final Inflater inflater = (Inflater) this.fourth;
            final int a = ByteSlice2.defaultValue;
            final int n = byteBuffer2.remaining();
            final ByteBuffer2 byteBuffer3 = (ByteBuffer2) this.second;
            boolean b = false;
            if (n > 0) {
                // The output buffer is grown to twice the compressed size when smaller; 100
                // compressed bytes in a 64-byte buffer give a capacity of 200.
                if (byteBuffer3.data.length < byteBuffer2.remaining()) {
                    final int remaining = byteBuffer2.remaining();
                    byteBuffer3.ensureCapacity(remaining + remaining);
                }
                Inflater inflater2;
                if (inflater == null) {
                    inflater2 = new Inflater();
                }
                else {
                    inflater2 = inflater;
                }
                inflater2.setInput(byteBuffer2.data, byteBuffer2.position, byteBuffer2.remaining());
                int inflated = 0;
                try {
                    while (true) {
                        try {
                            // Output is appended after the bytes already inflated, so the total in
                            // inflated is also the write offset.
                            inflated += inflater2.inflate(byteBuffer3.data, inflated, byteBuffer3.data.length - inflated);
                            if (inflater2.finished()) {
                                byteBuffer3.setLength(inflated);
                                b = true;
                                break;
                            }
                            // Needing a dictionary or more input means the stream cannot finish,
                            // so b stays false and the original bytes are parsed as they are.
                            if (inflater2.needsDictionary() || inflater2.needsInput()) {
                                break;
                            }
                            // When the output fills before the stream ends, capacity doubles and
                            // inflation continues.
                            if (inflated == byteBuffer3.data.length) {
                                final int length = byteBuffer3.data.length;
                                byteBuffer3.ensureCapacity(length + length);
                            }
                        }
                        catch (DataFormatException ex) {
                            break;
                        }
                    }
                }
                finally {
                    // Resetting in every case lets the same Inflater start a fresh stream on the
                    // next call.
                    inflater2.reset();
                }
            }
            if (b) {
                // On success the inflated bytes, up to the length set when the stream finished,
                // replace the input for segment parsing.
                byteBuffer2.append(byteBuffer3.data, byteBuffer3.limit);
            }
        }
        final PgsState vj = (PgsState) this.third;
        vj.frameWidth = 0;
        vj.frameHeight = 0;
        vj.windowX = 0;
        vj.windowY = 0;
        vj.bitmapWidth = 0;
        vj.bitmapHeight = 0;
        final ByteBuffer2 a2 = vj.objectData;
        a2.setSize(0);
        vj.paletteReady = false;
        final ArrayList<SubtitleCue> list = new ArrayList<SubtitleCue>();
        // Fewer than 3 bytes cannot hold a segment header, so they are left unread.
        while (byteBuffer2.remaining() >= 3) {
            final int n2 = byteBuffer2.limit;
            SubtitleCue subtitleCue = null;
            final int unsignedByte = byteBuffer2.readUnsignedByte();
            final int unsignedShort = byteBuffer2.readUnsignedShort();
            final int n3 = byteBuffer2.position + unsignedShort;
            // A segment that claims more bytes than remain ends parsing by moving to the limit.
            if (n3 > n2) {
                byteBuffer2.setPosition(n2);
            }
            else {
                final int[] b2 = vj.palette;
                switch (unsignedByte) {
                    default: {
                        break;
                    }
                    // end of the display set: build the bitmap from the collected segments
                    case 128: {
                        // A bitmap is built only when frame size, bitmap size and palette are all
                        // known and every byte of the object data has arrived.
                        if (vj.frameWidth != 0 && vj.frameHeight != 0 && vj.bitmapWidth != 0 && vj.bitmapHeight != 0 && a2.limit != 0 && a2.position == a2.limit && vj.paletteReady) {
                            a2.setPosition(0);
                            final int n4 = vj.bitmapWidth * vj.bitmapHeight;
                            final int[] array2 = new int[n4];
                            int pixel = 0;
                            while (pixel < n4) {
                                // A nonzero byte is one pixel with that palette index. A zero byte
                                // starts an escape; a second zero adds no pixels.
                                final int unsignedByte2 = a2.readUnsignedByte();
                                if (unsignedByte2 != 0) {
                                    array2[pixel++] = b2[unsignedByte2];
                                    continue;
                                }
                                final int unsignedByte3 = a2.readUnsignedByte();
                                if (unsignedByte3 != 0) {
                                    // Bit 0x40 makes the run length 14 bits instead of 6, and bit
                                    // 0x80 takes the color from the next byte instead of palette
                                    // entry 0. For example, 00 0A gives 10 pixels of entry 0, and
                                    // 00 C1 05 07 gives 261 pixels of entry 7.
                                    int n5 = unsignedByte3 & 0x3F;
                                    if ((unsignedByte3 & 0x40) != 0x0) {
                                        n5 = n5 << 8 | a2.readUnsignedByte();
                                    }
                                    int n6;
                                    if ((unsignedByte3 & 0x80) == 0x0) {
                                        n6 = b2[0];
                                    }
                                    else {
                                        n6 = b2[a2.readUnsignedByte()];
                                    }
                                    final int n7 = pixel + n5;
                                    Arrays.fill(array2, pixel, n7, n6);
                                    pixel = n7;
                                }
                            }
                            final Bitmap bitmap = Bitmap.createBitmap(array2, vj.bitmapWidth, vj.bitmapHeight, Bitmap.Config.ARGB_8888);
                            final float windowX = vj.windowX;
                            final float n8 = vj.frameWidth;
                            final float windowY = vj.windowY;
                            final float n9 = vj.frameHeight;
                            final float n10 = vj.bitmapWidth / n8;
                            final float n11 = vj.bitmapHeight / n9;
                            // Position and size are fractions of the frame. For a 1920x1080 frame,
                            // a window at (480, 900) and a 960x120 bitmap, the position is 0.25,
                            // the line is about 0.833, the width is 0.5 and the height is about
                            // 0.111.
                            subtitleCue = new SubtitleCue(null, null, null, bitmap, windowY / n9, 0, 0, windowX / n8, 0, Integer.MIN_VALUE, -3.4028235E38f, n10, n11, Integer.MIN_VALUE, 0.0f);
                        }
                        // State is cleared after each end segment, whether or not a cue was built,
                        // so the next display set starts empty.
                        vj.frameWidth = 0;
                        vj.frameHeight = 0;
                        vj.windowX = 0;
                        vj.windowY = 0;
                        vj.bitmapWidth = 0;
                        vj.bitmapHeight = 0;
                        a2.setSize(0);
                        vj.paletteReady = false;
                        break;
                    }
                    // presentation composition: frame size and window position
                    case 22: {
                        // The payload needs 19 bytes: 2 for width, 2 for height, 11 skipped, then
                        // 2 each for window X and window Y.
                        if (unsignedShort < 19) {
                            break;
                        }
                        vj.frameWidth = byteBuffer2.readUnsignedShort();
                        vj.frameHeight = byteBuffer2.readUnsignedShort();
                        byteBuffer2.skip(11);
                        vj.windowX = byteBuffer2.readUnsignedShort();
                        vj.windowY = byteBuffer2.readUnsignedShort();
                        break;
                    }
                    // palette definition: YCbCr entries converted to ARGB
                    case 20: {
                        // A valid payload is 2 header bytes plus 5 bytes per entry, so its length
                        // modulo 5 must be 2.
                        if (unsignedShort % 5 != 2) {
                            break;
                        }
                        byteBuffer2.skip(2);
                        // The palette is zeroed first, so indexes this segment does not define
                        // become fully transparent black.
                        Arrays.fill(b2, 0);
                        // With a length of 2 + 5k this equals k; for example, a length of 12 gives
                        // 2 entries.
                        final int n12 = unsignedShort / 5;
                        for (int entry = 0; entry < n12; ++entry) {
                            final int unsignedByte4 = byteBuffer2.readUnsignedByte();
                            final int unsignedByte5 = byteBuffer2.readUnsignedByte();
                            final int unsignedByte6 = byteBuffer2.readUnsignedByte();
                            final int unsignedByte7 = byteBuffer2.readUnsignedByte();
                            final int unsignedByte8 = byteBuffer2.readUnsignedByte();
                            // Each entry holds an index, Y, Cr, Cb and alpha. They are converted
                            // with the standard YCbCr-to-RGB coefficients, each channel is clamped
                            // to 0..255, and the result is packed as ARGB. For example,
                            // Y=Cr=Cb=128 with alpha 255 gives 0xFF808080.
                            b2[unsignedByte4] = (unsignedByte8 << 24 | Math.max(0, Math.min((int)(unsignedByte5 + 1.402 * (unsignedByte6 - 128)), 255)) << 16 | Math.max(0, Math.min((int)(unsignedByte5 - 0.34414 * (unsignedByte7 - 128) - 0.71414 * (unsignedByte6 - 128)), 255)) << 8 | Math.max(0, Math.min((int)(unsignedByte5 + 1.772 * (unsignedByte7 - 128)), 255)));
                        }
                        vj.paletteReady = true;
                        break;
                    }
                    // object definition: run-length encoded bitmap data, possibly in fragments
                    case 21: {
                        // After 3 skipped bytes, the top bit of the fourth byte marks the first
                        // fragment of an object.
                        if (unsignedShort < 4) {
                            break;
                        }
                        byteBuffer2.skip(3);
                        final boolean firstFragment = (byteBuffer2.readUnsignedByte() & 0x80) != 0x0;
                        int remainingLength = unsignedShort - 4;
                        if (firstFragment) {
                            // A first fragment adds 7 header bytes: a 3-byte data length, then 2
                            // bytes of width and 2 of height.
                            if (remainingLength < 7) {
                                break;
                            }
                            int unsignedInt24 = byteBuffer2.readUnsignedInt24();
                            if (unsignedInt24 < 4) {
                                break;
                            }
                            vj.bitmapWidth = byteBuffer2.readUnsignedShort();
                            vj.bitmapHeight = byteBuffer2.readUnsignedShort();
                            // The declared length counts the 4 width and height bytes, so they are
                            // subtracted; a declared 1000 leaves 996 bytes of run-length data.
                            unsignedInt24 -= 4;
                            a2.setSize(unsignedInt24);
                            remainingLength = unsignedShort - 11;
                        }
                        final int objectPosition = a2.position;
                        final int limit2 = a2.limit;
                        // Copies as much of this fragment as still fits. With 996 bytes expected,
                        // a first fragment of length 511 supplies 500, and a next fragment of
                        // length 500 supplies 496, completing the data.
                        if (objectPosition < limit2 && remainingLength > 0) {
                            final int min = Math.min(remainingLength, limit2 - objectPosition);
                            byteBuffer2.copyBytes(objectPosition, min, a2.data);
                            a2.setPosition(objectPosition + min);
                        }
                        break;
                    }
                }
                // Moves to the segment's end whatever the case read, so segments that were skipped
                // or only partly read do not shift the next header.
                byteBuffer2.setPosition(n3);
            }
            if (subtitleCue != null) {
                list.add(subtitleCue);
            }
        }
        frameOutput.emit(new SubtitleFrame(-9223372036854775807L, -9223372036854775807L, list));
    }

    /**
     * Creates the client once, under the lock in first, and caches it in third. Later calls return
     * the cached client and ignore their arguments.
     */
    public CoreClient getInstance(final Context context, final ClientConfig clientConfig, final ClientCallback callback) {
        CoreClient client;
        synchronized (this.first) {
            if ((CoreClient) this.third == null) {
                final Context applicationContext = context.getApplicationContext();
                // The application context is preferred when available; the given context is used
                // only when it returns null.
                final Context clientContext = applicationContext != null ? applicationContext : context;
                final ConfigFlag flagKey = ConfigKeys.clientParamFlag;
                final String param = (String) FlagRegistry.instance.store.get(flagKey);
                this.third = new CoreClient(clientContext, clientConfig, param, callback);
            }
            client = (CoreClient) this.third;
        }
        return client;
    }

    /**
     * Sets second, which buildParams checks as the IV size, to 12.
     */
    public void resetState() {
        this.second = 12;
    }

    /**
     * Works like getInstance but locks on second, caches in fourth and reads its parameter from a
     * static flag.
     */
    public CoreClient getSecondaryInstance(final Context context, final ClientConfig clientConfig, final ClientCallback callback) {
        CoreClient client;
        synchronized (this.second) {
            if ((CoreClient) this.fourth == null) {
                final Context applicationContext = context.getApplicationContext();
                this.fourth = new CoreClient(applicationContext != null ? applicationContext : context, clientConfig, (String) StaticFlags.secondaryClientParam.value(), callback);
            }
            client = (CoreClient) this.fourth;
        }
        return client;
    }

    /**
     * Accepts only 16, 24 or 32 and stores it in first for buildParams; any other size throws and
     * leaves first unchanged.
     */
    public void setKeySize(final int n) throws InvalidAlgorithmParameterException {
        if (n == 16 || n == 24 || n == 32) {
            this.first = n;
            return;
        }
        throw new InvalidAlgorithmParameterException(String.format("Invalid key size %d; only 16-byte, 24-byte and 32-byte AES keys are supported", n));
    }

    /**
     * Uses the request config in first and the common info in second to start tracking the
     * response; third and fourth supply the context and the senders for the view.
     */
    @Override
    public void onSuccess(final Object result) {
        final AdResponse adResponse = (AdResponse) result;
        final RequestConfig requestConfig = (RequestConfig) this.first;
        adResponse.initTracking(requestConfig, (CommonInfo) this.second);
        final AdView adView = adResponse.getAdView();
        final ConfigFlag trackingFlag = ConfigKeys.viewTrackingFlag;
        final FlagRegistry registry = FlagRegistry.instance;
        // Sender and tracker are bound only when view tracking is enabled and the response has a
        // view.
        if (((Boolean) registry.store.get(trackingFlag)).booleanValue() && adView != null) {
            final RequestBundle ih = (RequestBundle) this.fourth;
            final Sender sender = ih.sender;
            final AdContext adContext = (AdContext) this.third;
            final Executor2 executor = ih.executor;
            adView.bindSender(adContext, executor, sender);
            adView.bindTracker(adContext, executor, ih.tracker);
        }
        final ConfigFlag scionFlag = ConfigKeys.scionEventFlag;
        // The scion event path and listener are added only when the flag is on and the service
        // reports availability for the view's context.
        if (((Boolean) registry.store.get(scionFlag)).booleanValue() && adView != null) {
            final ScionAvailability availability = ServiceContainer.DEFAULT.scionAvailability;
            final View view = adView.view;
            if (availability.isAvailable(view.getContext())) {
                adView.registerPath("/logScionEvent");
                new HashMap<>();
                adView.addListener("/logScionEvent", new ScionListener(view.getContext(), 1, requestConfig.scionConfig));
            }
        }
    }

    /**
     * Sets third, which buildParams checks as the tag size, to 16.
     */
    public void setDefaultTagSize() {
        this.third = 16;
    }

    /**
     * Passes a map with a fresh Throwable, which records the current stack trace, a null "aid" and
     * the event to a method looked up by name on first. The elapsed time is logged under code
     * 3003.
     */
    public synchronized void reportTouchEvent(final MotionEvent motionEvent) throws ServiceException {
        try {
            final long currentTimeMillis = System.currentTimeMillis();
            final HashMap hashMap = new HashMap();
            hashMap.put("t", new Throwable());
            hashMap.put("aid", null);
            hashMap.put("evt", motionEvent);
            // getDeclaredMethod finds only methods declared on the object's own class, not
            // inherited ones; a missing method throws and is wrapped below.
            this.first.getClass().getDeclaredMethod("he", Map.class).invoke(this.first, hashMap);
            ((TabSession) this.fourth).logEvent(System.currentTimeMillis() - currentTimeMillis, 3003);
        }
        catch (Exception ex) {
            // Any failure, including lookup, access or an exception raised inside the invoked
            // method, becomes a ServiceException with code 2005.
            throw new ServiceException(2005, ex);
        }
    }

    /**
     * Calls a no-argument method by name and unboxes its result to int; a null or non-Integer
     * result throws and is wrapped with code 2006.
     */
    public synchronized int getStatus() throws ServiceException {
        try {
            final Object invoke = this.first.getClass().getDeclaredMethod("lcs", (Class<?>[]) new Class[0]).invoke(this.first, new Object[0]);
            return (int) invoke;
        }
        catch (Exception ex) {
            throw new ServiceException(2006, ex);
        }
    }

    /**
     * Key, IV and tag sizes must all be set. Only the key size and the variant in fourth are
     * passed on.
     */
    public StreamingParams buildParams() throws GeneralSecurityException {
        final Integer keySize = (Integer) this.first;
        if (keySize == null) {
            throw new GeneralSecurityException("Key size is not set");
        }
        if ((Integer) this.second == null) {
            throw new GeneralSecurityException("IV size is not set");
        }
        if ((Integer) this.third == null) {
            throw new GeneralSecurityException("Tag size is not set");
        }
        final int intValue = keySize;
        final ParamsVariant variant = (ParamsVariant) this.fourth;
        return new StreamingParams(intValue, variant);
    }

    /**
     * Invokes the held object's close method and logs the elapsed time under code 3001; failures
     * are wrapped with code 2003.
     */
    public synchronized void close() throws ServiceException {
        try {
            final long currentTimeMillis = System.currentTimeMillis();
            this.first.getClass().getDeclaredMethod("close", (Class<?>[]) new Class[0]).invoke(this.first, new Object[0]);
            ((TabSession) this.fourth).logEvent(System.currentTimeMillis() - currentTimeMillis, 3001);
        }
        catch (Exception ex) {
            throw new ServiceException(2003, ex);
        }
    }

    /**
     * Returns the boolean result of the held object's init method; failures, including a null
     * result, are wrapped with code 2001.
     */
    public synchronized boolean init() throws ServiceException {
        try {
            final Object invoke = this.first.getClass().getDeclaredMethod("init", (Class<?>[]) new Class[0]).invoke(this.first, new Object[0]);
            return (boolean) invoke;
        }
        catch (Exception ex) {
            throw new ServiceException(2001, ex);
        }
    }

    public synchronized byte[] encryptSignals(final HashMap hashMap) {
        final long currentTimeMillis = System.currentTimeMillis();
        try {
            // The first map argument is passed as null and the given map as the second.
            final byte[] array = (byte[]) this.first.getClass().getDeclaredMethod("xss", Map.class, Map.class).invoke(this.first, null, hashMap);
            return array;
        }
        catch (Exception ex) {
            ((TabSession) this.fourth).logError(2007, System.currentTimeMillis() - currentTimeMillis, ex);
            // Unlike the other reflective calls, a failure here is logged with its elapsed time
            // under code 2007 and the method returns null instead of throwing.
            return null;
        }
    }

    // Lets a checked throwable pass through a method that does not declare it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        // T is inferred as an unchecked type at the call site, so this cast is never checked and
        // the original throwable propagates; the declared return value is never produced.
        throw (T) thrown;
    }
}
