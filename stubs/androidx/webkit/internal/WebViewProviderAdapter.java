// Stand-in for androidx.webkit's WebViewProviderAdapter (androidx.webkit is not served): holds the
// provider's boundary object of one WebView.
package androidx.webkit.internal;

import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;

public class WebViewProviderAdapter {
    final WebViewProviderBoundaryInterface mImpl;

    public WebViewProviderAdapter(WebViewProviderBoundaryInterface impl) {
        mImpl = impl;
    }
}
