// Stand-in for androidx.webkit's boundary interface (org.chromium.support_lib_boundary, shipped in the
// androidx.webkit AAR, which the registry doesn't serve): the WebView provider's per-WebView object
// that the AndroidX glue talks to. Only the type is used here.
package org.chromium.support_lib_boundary;

public interface WebViewProviderBoundaryInterface {
}
