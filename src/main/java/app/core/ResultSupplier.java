/*
 * Completable that also hands back its ResultHolder through get().
 */
package app.core;

public interface ResultSupplier extends Completable {
    ResultHolder get();
}
