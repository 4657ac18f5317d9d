// Stand-in for a renamed interface of a bundled library's dependency injection: a provider of one value.
package app.core;

public interface SupplierA {

    Object get();
}
