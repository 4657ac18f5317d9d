// Stand-in for a renamed interface of the ads SDK (play-services-ads): a dagger provider of entry information.
package app.core;

/** Gives the entry information. */
public interface EntryInfoSupplier {
    EntryInfo get();
}
