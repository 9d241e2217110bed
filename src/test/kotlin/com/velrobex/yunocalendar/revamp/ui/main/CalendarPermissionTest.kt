package com.velrobex.yunocalendar.revamp.ui.main

import android.Manifest
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import start.AppTestRunner

@RunWith(AppTestRunner::class)
class CalendarPermissionTest {
    @Test fun deniedAsksOnceThenChecksAgainUntilTheLastAttempt() {
        val activity = Robolectric.buildActivity(Main2Activity::class.java).setup().get()
        var done = 0
        activity.checkCalendarPermission(false, true, 1, 3) { done++ }
        assertArrayEquals(arrayOf(Manifest.permission.READ_CALENDAR),
            shadowOf(activity).lastRequestedPermission.requestedPermissions)
        ShadowLooper.idleMainLooper(750, TimeUnit.MILLISECONDS)
        assertEquals(0, done)
        ShadowLooper.idleMainLooper(750, TimeUnit.MILLISECONDS)
        assertEquals(1, done)
    }

    @Test fun grantedRunsAtOnce() {
        val activity = Robolectric.buildActivity(Main2Activity::class.java).setup().get()
        shadowOf(activity.application).grantPermissions(Manifest.permission.READ_CALENDAR)
        var done = 0
        activity.checkCalendarPermission(false, true, 1, 5) { done++ }
        assertEquals(1, done)
    }
}
