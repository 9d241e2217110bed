// Stand-in for the app maker's promo library screen (not on Maven Central): the list of the
// maker's other apps, each opening its store page.
package com.velrobex.promoapp

import android.app.Activity
import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.ListView
import links.LinkOpener

class PromoAppActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val apps = listOf("com.velrobex.chineselunarcalendar")
        setContentView(ListView(this).apply {
            adapter = ArrayAdapter(context, android.R.layout.simple_list_item_1, apps)
            setOnItemClickListener { _, _, position, _ -> LinkOpener.openAppStore(this@PromoAppActivity, apps[position]) }
        })
    }
}
