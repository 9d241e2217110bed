// Stand-in for androidx.webkit's WebViewProviderFactory (androidx.webkit is not served): makes the
// provider's boundary object for a WebView.
package androidx.webkit.internal;

import android.webkit.WebView;
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;

public interface WebViewProviderFactory {
    WebViewProviderBoundaryInterface createWebView(WebView webView);
}
