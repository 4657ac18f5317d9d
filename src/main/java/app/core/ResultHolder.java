package app.core;

public final class ResultHolder {
    public final ResultCallback callback;
    public final Integer priority;

    public ResultHolder(RequestParams params) {
        this.request = (RequestData) params.request;
        this.priority = (Integer) params.priority;
        this.callback = (ResultCallback) params.callback;
    }

    public final RequestData request;

    /** A result waiting to be handed on and the callback it goes to; both are dropped together. */
    public Object pendingResult;
    public Object pendingCallback;

    /** The settings an ad-loader builder collects (the builder role of this holder). */
    public String name;
    public AdListener authentication;
    public AdRequestSettings requestSettings;
    public AppInfo policy;
    public AdResponseParcel responseParcel;
    public AppEventParcel appEvent;
    public boolean flag;
    public tB0 listener;
    public AdRenderer options;
    public SettingsData clock;
    public java.util.ArrayList<String> typeCodes;
    public java.util.ArrayList<String> typeNames;

    /** An empty holder for an ad-loader builder to fill; it has no request. */
    public ResultHolder() {
        this.request = null;
        this.priority = null;
        this.callback = null;
    }
}
