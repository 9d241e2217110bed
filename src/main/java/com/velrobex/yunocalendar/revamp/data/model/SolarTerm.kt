package com.velrobex.yunocalendar.revamp.data.model

import java.util.Calendar

/** One of a year's 24 solar terms: its name ([key]) and its date. */
data class SolarTerm(val key: String?, val calendar: Calendar)
