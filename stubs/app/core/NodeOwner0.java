// Stand-in for a renamed interface of the bundled Jetpack Compose UI: a layout node as seen by the semantics lookup.
package app.core;

public interface NodeOwner0 {
}
