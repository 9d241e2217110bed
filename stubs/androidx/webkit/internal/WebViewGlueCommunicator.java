// Stand-in for androidx.webkit's WebViewGlueCommunicator (androidx.webkit is not served). The
// installed WebView provider here has no AndroidX glue, so, as the library does on such a device,
// the factory is the incompatible one whose calls throw UnsupportedOperationException.
package androidx.webkit.internal;

import android.webkit.WebView;
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;

public final class WebViewGlueCommunicator {
    private WebViewGlueCommunicator() {}

    private static final WebViewProviderFactory FACTORY = new WebViewProviderFactory() {
        @Override
        public WebViewProviderBoundaryInterface createWebView(WebView webView) {
            throw new UnsupportedOperationException("This method is not supported by the current version of the framework and the current WebView APK");
        }
    };

    /**
     * Always this one factory; the library asks the installed WebView.
     */
    public static WebViewProviderFactory getFactory() {
        return FACTORY;
    }
}
