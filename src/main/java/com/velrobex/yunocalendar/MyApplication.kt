package com.velrobex.yunocalendar

import android.app.Application

/** The application object named in the manifest; Android creates it before any activity. */
class MyApplication : Application()
