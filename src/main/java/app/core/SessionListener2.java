/*
 * Three-method callback contract: notifyStatus, requestSession returning a TokenRequest, and
 * release.
 */
package app.core;

public interface SessionListener2 {

	public void notifyStatus(Object mk, ComposeSource self);

	public TokenRequest requestSession(Object self, ComposeSource mk);

	public void release(Object self);
}
