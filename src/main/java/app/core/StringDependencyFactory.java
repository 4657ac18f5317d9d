package app.core;

/**
 * Creates a new entry handler on each get(): kind 0 gives a FirstEntryHandler and any other kind a
 * SecondEntryHandler. Both are built from the dispatcher holder's value as a String, a store from
 * the value provider and an entry info from the supplier.
 */
public final class StringDependencyFactory implements Supplier {
    public final int kind;
    public final DispatcherSupplier dispatcher;
    public final ValueProvider valueProvider;
    public final EntryInfoSupplier entrySupplier;

    public StringDependencyFactory(DispatcherSupplier dispatcher, ValueProvider valueProvider, EntryInfoSupplier entrySupplier, int kind) {
        this.kind = kind;
        this.dispatcher = dispatcher;
        this.valueProvider = valueProvider;
        this.entrySupplier = entrySupplier;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0: {
                // The cast throws ClassCastException if the holder holds a non-String; a null
                // value passes through as null.
                String name = (String) this.dispatcher.holder.value;
                EntryStore store = (EntryStore) this.valueProvider.get();
                EntryInfo info = this.entrySupplier.get();
                return new FirstEntryHandler(name, store, info);
            }
            default: {
                String name = (String) this.dispatcher.holder.value;
                EntryStore store = (EntryStore) this.valueProvider.get();
                EntryInfo info = this.entrySupplier.get();
                return new SecondEntryHandler(name, store, info);
            }
        }
    }
}
