/*
 * Supplies one of two objects chosen by type. Type 0 builds a CachedSupplier from the context, a
 * fetcher, the shared cache clock and an event reporter; any other type returns a context holder,
 * or the first provider's CachedSupplier when the list provider's list contains "2".
 */
package app.core;

import java.util.List;

public final class SwitchingProvider implements Supplier {
  public final ComponentHolder component;
  public final ContextSupplier firstProvider;
  public final ContextSupplier listProvider;
  public final int type;

  public SwitchingProvider(
      ComponentHolder componentHolder,
      ContextSupplier contextSupplier,
      ContextSupplier contextSupplier2,
      int i) {
    this.type = i;
    this.component = componentHolder;
    this.firstProvider = contextSupplier;
    this.listProvider = contextSupplier2;
  }

  @Override
  public final Object get() {
    int i = this.type;
    switch (i) {
      case 0:
        ContextHolder contextHolder =
            new ContextHolder(0, this.component.contextModule.getContext());
        ValueFetcher fetcher = (ValueFetcher) this.firstProvider.get();
        CacheClock clock = CacheClocks.instance;
        NullChecks.checkNotNull(clock);
        return new CachedSupplier(
            contextHolder,
            2147483647L,
            fetcher,
            clock,
            (EventReporter) this.listProvider.get());
      default:
        Object contextHolder2 =
            new ContextHolder(0, this.component.contextModule.getContext());
        // The first provider is queried even when its result is then discarded.
        CachedSupplier obj2 =
            (CachedSupplier) this.firstProvider.get();
        // For example, a list of "1" and "2" makes the CachedSupplier the result, while a list
        // holding only "1" keeps the context holder.
        if (((List) this.listProvider.get()).contains("2")) {
          contextHolder2 = obj2;
        }
        NullChecks.checkNotNull(contextHolder2);
        return contextHolder2;
    }
  }
}
