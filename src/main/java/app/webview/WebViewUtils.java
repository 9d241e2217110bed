/*
 * Two WebView helpers. One uses reflection to read the package info of the WebView implementation
 * the platform has loaded. The other wraps a WebView in an androidx WebViewProviderAdapter built
 * from the glue factory's boundary object.
 */
package app.webview;

import android.content.pm.PackageInfo;
import android.net.Uri;
import android.webkit.WebView;

import androidx.webkit.internal.WebViewGlueCommunicator;
import androidx.webkit.internal.WebViewProviderAdapter;

import java.lang.reflect.InvocationTargetException;

import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;

public abstract class WebViewUtils {
    /**
     * Always 0, assigned once in the static initializer.
     */
    public static final int fallbackFlag;

    static {
        fallbackFlag = 0;
        Uri.parse("*");
        Uri.parse("");
    }

    public static PackageInfo loadedPackageInfo() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // WebViewFactory is a hidden platform class, so it is reached by reflection; a failed
        // lookup or call surfaces as one of the declared checked exceptions.
        Class<?> webViewFactoryClass = Class.forName("android.webkit.WebViewFactory");
        // The method is static, so it is invoked with a null receiver and no arguments.
        return (PackageInfo) webViewFactoryClass.getMethod("getLoadedPackageInfo", new Class[0]).invoke(null, new Object[0]);
    }

    /**
     * The returned adapter holds the provider's boundary object.
     */
    public static WebViewProviderAdapter wrapWebView(WebView webView) {
        WebViewProviderBoundaryInterface boundaryInterface = WebViewGlueCommunicator.getFactory().createWebView(webView);
        WebViewProviderAdapter adapter = new WebViewProviderAdapter(boundaryInterface);
        return adapter;
    }
}
