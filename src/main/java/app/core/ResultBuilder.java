/*
 * Collects settings into a ResultHolder and a ComponentConfig through builder setters. build then
 * resolves the config and records which optional parts are present as numeric type codes, along
 * with the buffer key names. It fills in a default request setting if none was given and returns a
 * DelegatingResult over all of these. Setters may run in any order before build, and later calls
 * overwrite earlier values. setCache and setOptions both write the shared flag field, so whichever
 * was called last with a non-null argument wins.
 */
package app.core;

import android.content.Context;

import androidx.collection.SimpleArrayMap;

import java.util.ArrayList;

public final class ResultBuilder extends AbstractBuilder {
    public final SessionFactory sessionFactory;
    public final ResultHolder resultHolder;
    public final Context context;
    public final ComponentConfig componentConfig;
    public IRecorderService listener;

    public ResultBuilder(SessionFactory ctx, Context context, String n) {
        resultHolder = new ResultHolder();
        componentConfig = new ComponentConfig();

        this.sessionFactory = ctx;
        resultHolder.name = n;
        this.context = context;
    }

    @Override
    public void setAuthentication(AdListener authentication) { resultHolder.authentication = authentication; }

    @Override
    public void setCallback(ResultListener result) { componentConfig.callback = result; }

    @Override
    public void setIdentifiers(IdentifierProvider idProvider) { componentConfig.identifiers = idProvider; }

    @Override
    public void setTrackers(ResolutionStrategy resolutionStrategy, AdRequestSettings adRequestSettings) {
        componentConfig.trackers = resolutionStrategy;
        resultHolder.requestSettings = adRequestSettings;
    }

    @Override
    public void setPolicy(AppInfo p) {
        resultHolder.policy = p;
        // Setting a policy also replaces the response parcel with a fixed one.
        resultHolder.responseParcel = new AdResponseParcel(false, true, false);
    }

    @Override
    public void setListener(IRecorderService listener) { this.listener = listener; }

    @Override
    public void putHandler(String key, ResultHandler handler, IResultCallback callback) {
        ComponentConfig componentConfig = this.componentConfig;
        ((SimpleArrayMap) componentConfig.handlers).put(key, handler);
        // Handlers and callbacks use the same key, and a null callback leaves any earlier callback
        // for that key in place.
        if (callback != null) { ((SimpleArrayMap) componentConfig.resultCallbacks).put(key, callback); }
    }

    @Override
    public void setCache(AppEventParcel appEvent) {
        resultHolder.appEvent = appEvent;
        // A null cache clears appEvent but leaves flag and listener at their previous values.
        if (appEvent != null) {
            resultHolder.flag = appEvent.manualFlag;
            resultHolder.listener = appEvent.listener;
        }
    }

    @Override
    public void setInterceptor(RemoteBinderProxy interceptor) { componentConfig.interceptor = interceptor; }

    @Override
    public void setDecoder(ResultCallback5 decoder) { componentConfig.decoder = decoder; }

    @Override
    public void setOptions(AdRenderer options) {
        resultHolder.options = options;
        // A null options value keeps the existing flag.
        if (options != null) { resultHolder.flag = options.manualFlag; }
    }

    @Override
    public void setClock(SettingsData clock) { this.resultHolder.clock = clock; }

    @Override
    public Result build() {
        // The presence checks read the resolver, not the raw config.
        ConfigResolver configResolver = new ConfigResolver(this.componentConfig);
        ArrayList<String> typeCodes = new ArrayList<String>();

        // Codes are added in a fixed order; for example, with a callback and trackers set, the
        // list becomes ["6", "2"].
        if (configResolver.callback != null) { typeCodes.add(Integer.toString(6)); }

        if (configResolver.identifiers != null) { typeCodes.add(Integer.toString(1)); }

        if (configResolver.trackers != null) { typeCodes.add(Integer.toString(2)); }

        SimpleArrayMap bufferCache = configResolver.buffers;
        if (bufferCache.isEmpty() == false) { typeCodes.add(Integer.toString(3)); }

        if (configResolver.interceptor != null) { typeCodes.add(Integer.toString(7)); }

        resultHolder.typeCodes = typeCodes;

        // typeNames copies the buffer keys in index order. buffers must be non-null or the
        // isEmpty check throws.
        ArrayList<String> typeNames = new ArrayList<String>(bufferCache.size());
        for (int i = 0; i < bufferCache.size(); i++) { typeNames.add((String) bufferCache.keyAt(i)); }
        resultHolder.typeNames = typeNames;

        // A default is created only when setTrackers was never called or was given a null request
        // setting.
        if (resultHolder.requestSettings == null) {
            resultHolder.requestSettings = AdRequestSettings.createDefault();
        }

        IRecorderService listener = this.listener;

        SessionFactory sessionFactory = this.sessionFactory;
        ResultHolder resultHolder2 = this.resultHolder;

        Context context = this.context;
        // The resolver, not componentConfig, is passed on, together with the same holder that now
        // carries the type codes and names.
        return new DelegatingResult(context, sessionFactory, resultHolder2, configResolver, listener);
    }
}
