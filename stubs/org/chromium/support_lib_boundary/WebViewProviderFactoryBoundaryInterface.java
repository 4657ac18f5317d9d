// Stand-in for the WebView support library boundary interface org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface.
package org.chromium.support_lib_boundary;

import android.webkit.WebView;

import java.lang.reflect.InvocationHandler;

/** Entry point into the installed WebView's support-library features. */
public interface WebViewProviderFactoryBoundaryInterface {
    /** Returns the handler of a {@link StaticsBoundaryInterface}. */
    InvocationHandler getStatics();

    /** Returns the handler of the {@link WebViewProviderBoundaryInterface} of {@code webView}. */
    InvocationHandler createWebView(WebView webView);

    String[] getSupportedFeatures();
}
