// Stand-in for a renamed class of a bundled Play services library: the owner a binder call is built for.
package app.core;

public class CoreHolder {
}
