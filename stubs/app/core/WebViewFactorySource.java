// Stand-in for a renamed interface of AndroidX webkit: WebViewProviderFactory.
package app.core;

import android.webkit.WebView;

import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;

/**
 * Gives access to the WebView provider's support-library features.
 */
public interface WebViewFactorySource {

    StaticsBoundaryInterface getStatics();

    String[] supportedFeatures();

    WebViewProviderBoundaryInterface createWebView(WebView webView);
}
