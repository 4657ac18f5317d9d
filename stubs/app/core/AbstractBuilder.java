// Stand-in for a renamed class of the ads SDK (play-services-ads): the base of its ad-loader builders (the
// settings a loader is put together from). One caller also treats a builder as a protobuf builder (message,
// ensureMutable); those members are kept as the generated builders have them.
package app.core;

/** Setters of an ad-loader builder; each does nothing until a builder overrides it. */
public abstract class AbstractBuilder {
    /** The protobuf message a builder of that kind fills in. */
    public GeneratedMessageBase message;

    /** Protobuf-builder role: the message is private to this builder, so there is nothing to copy. */
    public void ensureMutable() {
    }

    public void setAuthentication(AdListener authentication) {
    }

    public void setCallback(ResultListener result) {
    }

    public void setIdentifiers(IdentifierProvider idProvider) {
    }

    public void setTrackers(ResolutionStrategy resolutionStrategy, AdRequestSettings adRequestSettings) {
    }

    public void setPolicy(AppInfo policy) {
    }

    public void setListener(IRecorderService listener) {
    }

    public void putHandler(String key, ResultHandler handler, IResultCallback callback) {
    }

    public void setCache(AppEventParcel appEvent) {
    }

    public void setInterceptor(RemoteBinderProxy interceptor) {
    }

    public void setDecoder(ResultCallback5 decoder) {
    }

    public void setOptions(AdRenderer options) {
    }

    public void setClock(SettingsData clock) {
    }

    public abstract Result build();
}
