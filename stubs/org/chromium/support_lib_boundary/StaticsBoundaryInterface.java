// Stand-in for the WebView support library boundary interface org.chromium.support_lib_boundary.StaticsBoundaryInterface.
package org.chromium.support_lib_boundary;

/** The WebView provider's static (per-process) features. */
public interface StaticsBoundaryInterface {
}
