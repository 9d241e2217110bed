package com.velrobex.yunocalendar.activity

import android.app.Activity
import android.os.Bundle
import android.webkit.WebView

/** Shows the page of the "urlKey" extra in a web view (where no app opens the link). */
class WebViewActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = WebView(this)
        setContentView(view)
        // Without the extra the web view stays blank.
        intent.getStringExtra("urlKey")?.let(view::loadUrl)
    }
}
