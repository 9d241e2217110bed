package com.velrobex.yunocalendar.revamp.ui.main

/** The main screen's one view model, under the package of its activity. */
typealias MainViewModel = app.calendar.coroutines.MainViewModel
