package com.velrobex.yunolibrary.ui.base

/** The base of the screens that keep their state without a view model. */
open class BaseNonMvvmActivity : BaseComposeActivity()
