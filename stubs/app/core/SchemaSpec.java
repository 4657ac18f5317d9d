// Stand-in for a renamed class of a bundled library: the schema a set of named columns/fields belongs to.
package app.core;

public final class SchemaSpec {
    public final String name;

    public SchemaSpec(String name) {
        this.name = name;
    }
}
