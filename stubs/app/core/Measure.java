// Stand-in for a renamed interface of constraintlayout-core: Dependency (something told when a node it depends on resolves).
package app.core;

public interface Measure {
    void update(Measure node);
}
