/*
 * Joins the ScopeOwner and Listener interfaces into one type, adding nothing.
 */
package app.core;

public interface ComboCallback
extends ScopeOwner,
Listener {
}
