/*
 * Creates and holds one set of app-wide service objects as public final fields. DEFAULT is built
 * when the class initializes, and instance refers to that same object. The constructor builds each
 * object into a local, sets a few starting values, and then assigns them all to fields. Separate
 * containers therefore share no object other than AuthDefaults.INSTANCE. Several classes are built
 * more than once with different int arguments, settings and prefs are distinct AppSettings
 * objects, and codec is the same object as logger.
 */
package app.core;

import android.os.Build;

public final class ServiceContainer {
    public final FailureResult cacheStore;
    public final AesCmacParamsParserFn clock;
    public final ClockSkewSource clockSkew;
    public final LoginData config;
    public final ParcelFieldCodec logger;
    public final StartActivityContract eventBus;
    public final AppSettings settings;
    public final OutboundRtpStats registry;
    public final EpicenterCallback threadPool;
    public final PlatformCompat bitmapPool;
    public final Lock2 dispatcher;
    public final EpicenterCallback reporter;
    public final EpicenterCallback scheduler;
    public final PaidRecord timer;
    public final TaggedHolder2 network;
    public final JsonParser jsonParser;
    public final Tracker tracker;
    public final AnalyticsService analytics;
    public final AppSettings prefs;
    /** The one connection to the browser's Custom Tabs service. */
    public final CustomTabsConnection customTabs = new CustomTabsConnection();
    public final MergedResolver resolver;
    public final ConnectionState sessionStore;
    public final Sender sender;
    public final SessionState sessionState;
    public final ScreenStateReceiver idProvider;
    public final EntryStore transport;
    public final ByteBufferPool crashReporter;
    public final AuthDefaults auth;
    public final OverlayActivityStarter overlayStarter;
    public final ScionAvailability scionAvailability;
    /** The same ParcelFieldCodec as logger, under the name some callers read. */
    public final ParcelFieldCodec codec;
    public final AppForegroundTracker lifecycle;
    public final AdOverlayLauncher overlayLauncher;
    public final AdClientState appSettings;
    /**
     * Built during class initialization. Because instance is declared after this field, instance
     * reads the finished object; if the two declarations were swapped, instance would be null.
     */
    public static final ServiceContainer DEFAULT = new ServiceContainer();
    /** DEFAULT under the name some callers read. */
    public static final ServiceContainer instance = DEFAULT;

    public ServiceContainer() {
        FailureResult cacheStore = new FailureResult(18);
        AesCmacParamsParserFn clock = new AesCmacParamsParserFn(14);
        ParcelFieldCodec logger = new ParcelFieldCodec();
        EpicenterCallback threadPool = new EpicenterCallback(23);
        // Picks a PlatformCompat class for the running API level, checking from the newest down:
        // 30 and up, 28 to 29, 26 to 27, 24 to 25, and otherwise the base class. For example, API
        // 29 gets PlatformCompatApi28, and every choice gets the argument 16.
        PlatformCompat bitmapPool = Build.VERSION.SDK_INT >= 30 ? new PlayServicesChecker(16) : Build.VERSION.SDK_INT >= 28 ? new PlatformCompatApi28(16) : Build.VERSION.SDK_INT >= 26 ? new NotificationPermissionHandler(16) : Build.VERSION.SDK_INT >= 24 ? new PlatformCompatApi24(16) : new PlatformCompat(16);
        Lock2 dispatcher = new Lock2(11);
        JsonParser jsonParser = new JsonParser();
        AppSettings settings = new AppSettings();
        // settings starts disabled with scale 1.0, while prefs below is left at its own defaults.
        settings.enabled = false;
        settings.scale = 1.0f;
        TaggedHolder2 network = new TaggedHolder2(12);
        // This is the one object not created here, so every ServiceContainer refers to the same
        // AuthDefaults.INSTANCE.
        AuthDefaults auth = AuthDefaults.INSTANCE;
        PaidRecord timer = new PaidRecord(7);
        timer.timestamp = 0L;
        EpicenterCallback scheduler = new EpicenterCallback(20);
        AppSettings prefs = new AppSettings();
        ConnectionState sessionStore = new ConnectionState();
        AnalyticsService analytics = new AnalyticsService();
        ByteBufferPool crashReporter = new ByteBufferPool(23);
        EntryStore transport = new EntryStore(9);
        LoginData config = new LoginData();
        // config starts logged out, with its token, user, account and session all null.
        config.token = null;
        config.loggedIn = false;
        config.user = null;
        config.account = null;
        config.session = null;
        SessionState sessionState = new SessionState();
        // sessionState starts empty, with no first or last entry and a count of 0, and each
        // container gets its own lock object.
        sessionState.first = null;
        sessionState.last = null;
        sessionState.count = 0;
        sessionState.lock = new Object();
        StartActivityContract eventBus = new StartActivityContract(19);
        MergedResolver resolver = new MergedResolver(22);
        Tracker tracker = new Tracker(2);
        EpicenterCallback reporter = new EpicenterCallback(29);
        Sender sender = new Sender();
        ScreenStateReceiver idProvider = new ScreenStateReceiver();
        ClockSkewSource clockSkew = new ClockSkewSource();
        OutboundRtpStats registry = new OutboundRtpStats(23);
        this.cacheStore = cacheStore;
        this.clock = clock;
        this.logger = logger;
        this.threadPool = threadPool;
        this.bitmapPool = bitmapPool;
        this.dispatcher = dispatcher;
        this.jsonParser = jsonParser;
        this.settings = settings;
        this.network = network;
        this.auth = auth;
        this.timer = timer;
        this.scheduler = scheduler;
        this.prefs = prefs;
        this.sessionStore = sessionStore;
        this.analytics = analytics;
        this.crashReporter = crashReporter;
        this.transport = transport;
        this.sessionState = sessionState;
        this.config = config;
        this.eventBus = eventBus;
        this.resolver = resolver;
        this.tracker = tracker;
        this.reporter = reporter;
        this.sender = sender;
        this.idProvider = idProvider;
        this.clockSkew = clockSkew;
        this.registry = registry;
        // The remaining objects are created straight into their fields with no local.
        this.overlayStarter = new OverlayActivityStarter();
        this.scionAvailability = new ScionAvailability();
        // No new object here; codec aliases logger.
        this.codec = logger;
        this.lifecycle = new AppForegroundTracker();
        this.overlayLauncher = new AdOverlayLauncher();
        this.appSettings = new AdClientState();
    }
}
