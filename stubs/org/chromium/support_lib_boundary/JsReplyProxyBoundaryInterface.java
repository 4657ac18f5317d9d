// Stand-in for the WebView support library boundary interface org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface.
package org.chromium.support_lib_boundary;

/** The WebView side of a JavaScript reply proxy: posts a message back to the page. */
public interface JsReplyProxyBoundaryInterface {
    void postMessage(String message);
}
