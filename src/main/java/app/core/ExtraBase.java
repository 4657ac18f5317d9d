/*
 * Final subclass of SavedStateBase that declares no members of its own.
 */
package app.core;

public final class ExtraBase
extends SavedStateBase {
}
