@file:JvmName("ClickEvents")
package com.google.common.util.concurrent

import android.content.Context

/** Logs a click on [label] of [screen] (o_2.N in extension form). */
fun Context.N(label: String, screen: String) = o_2.N(this, label, screen)
