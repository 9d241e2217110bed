package app.calendar

import com.velrobex.calendardatamodel.model.CalMonth
import com.velrobex.yunocalendar.revamp.data.remote.model.AccountSettings
import util.Quadruple

/** What MonthMapCombiner packs for MonthCellsBuilder2: the day map, the month, the settings and the dates. */
typealias MonthBundle = Quadruple<Map<*, *>?, CalMonth?, AccountSettings, List<String>>
