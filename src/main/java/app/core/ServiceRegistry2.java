/*
 * Builds, once when the class loads, a shared MultiHolder that maps ServiceRegistry2, ReportEntry
 * and ReportDetail to their encoder singletons, with the default fallback encoder for other types.
 */
package app.core;

import java.util.HashMap;

public abstract class ServiceRegistry2 {

    public static final MultiHolder registry;

    static {

        HashMap service = new HashMap<>();
        HashMap factory = new HashMap<>();
        FallbackEncoder mapper = FallbackEncoders.DEFAULT;
        service.put(ServiceRegistry2.class, ServiceRegistryEncoder.INSTANCE);
        factory.remove(ServiceRegistry2.class);
        service.put(ReportEntry.class, ReportEntryEncoder.INSTANCE);
        factory.remove(ReportEntry.class);
        service.put(ReportDetail.class, ReportDetailEncoder.INSTANCE);
        factory.remove(ReportDetail.class);
        // Both maps are copied, so later changes to the locals cannot reach the registry.
        registry = new MultiHolder(
                new HashMap(service),
                new HashMap(factory),
                mapper,
                19);
    }


}
