// Stand-in for the WebView support library boundary interface org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface.
package org.chromium.support_lib_boundary;

/** The WebView provider's features of one WebView. */
public interface WebViewProviderBoundaryInterface {
}
