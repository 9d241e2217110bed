package com.velrobex.yunocalendar.revamp.ui.almanac

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.calendar.ui2.LocaleHelper
import com.velrobex.almanac.base.model.yunolunar.YunoLunar
import com.velrobex.yunocalendar.R
import com.velrobex.yunocalendar.revamp.ui.base.YunoCalendarIapBaseComposeActivity
import java.text.DateFormat
import java.util.Calendar
import kotlin.math.abs

/** The almanac of the day that the extra "date" (yyyyMMdd) names: its lunar date and what the day suits and doesn't. */
class AlmanacActivity : YunoCalendarIapBaseComposeActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The extra must be eight digits, yyyyMMdd; a missing or shorter value makes toInt or
        // substring throw.
        val dateKey = intent.getStringExtra("date").orEmpty()
        // clear() zeroes the time fields so the day starts at midnight. The month is 0-based, so
        // "03" becomes 2, Calendar.MARCH.
        val day = Calendar.getInstance().apply { clear(); set(dateKey.take(4).toInt(), dateKey.substring(4, 6).toInt() - 1, dateKey.substring(6).toInt()) }
        // Formatted in the default locale's long style.
        val title = DateFormat.getDateInstance(DateFormat.LONG).format(day.time)
        val record: YunoLunar = LocaleHelper.computeLunarForDate(this, day)
        setContent {
            Column(Modifier.padding(16.dp)) {
                Text(getString(R.string.almanac), style = MaterialTheme.typography.titleLarge)
                Text(title)
                // A leap month is kept as a negative month.
                Text(getString(if (record.lunarMonth < 0) R.string.almanac_leap_lunar_date else R.string.almanac_lunar_date, abs(record.lunarMonth), record.lunarDay))
                // A null list shows an empty line after the label.
                Text(getString(R.string.almanac_suitable, record.suitable.orEmpty().joinToString(", ")))
                Text(getString(R.string.almanac_avoid, record.avoid.orEmpty().joinToString(", ")))
            }
        }
    }
}
