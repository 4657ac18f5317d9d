// Stand-in for a renamed class of the ads SDK (play-services-ads): the state result a listener receives.
package app.core;

/** A state result; the callers only pass it on. */
public class StateResult {
}
