/*
 * Mutable holder for one JavaScript reply proxy reference, initially null.
 */
package app.core;

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;

public final class ReplyProxyHolder {
  public JsReplyProxyBoundaryInterface proxy;
}
