// Stand-in for a renamed class of the bundled Room runtime (EntityInsertionAdapter): inserts one entity.
package app.core;

/** Inserts entities through a prepared statement; subclasses bind the entity's columns. */
public abstract class InsertAdapter {

    public abstract void insert(Object entity);
}
