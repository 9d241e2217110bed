/*
 * Tests Main2Activity's calendar-permission handling. With the permission denied,
 * checkCalendarPermission requests READ_CALENDAR and runs its callback later, from a delayed
 * main-looper task; with the permission granted, the callback runs during the call. A home-screen
 * test checks that two click handlers ask for the permission without showing a dialog, and that
 * once it is granted, the schedules route is reached.
 */
package com.velrobex.yunocalendar.revamp.ui.main

import android.Manifest
import android.content.pm.PackageManager
import app.calendar.coroutines.HomeClickHandler
import app.ui.home.SchedulesRoute
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import start.AppTestRunner
import start.dismissPermissionRequests
import start.idle
import start.scene
import start.startApp

@RunWith(AppTestRunner::class)
class CalendarPermissionTest {
    @Test fun deniedAsksOnceThenChecksAgainUntilTheLastAttempt() {
        val activity = Robolectric.buildActivity(Main2Activity::class.java).setup().get()
        var done = 0
        activity.checkCalendarPermission(false, true, 1, 3) { done++ }
        assertArrayEquals(arrayOf(Manifest.permission.READ_CALENDAR),
            shadowOf(activity).lastRequestedPermission.requestedPermissions)
        // The callback is still pending after 750 ms and has run after 1500 ms, so it is posted
        // with a delay between the two.
        ShadowLooper.idleMainLooper(750, TimeUnit.MILLISECONDS)
        assertEquals(0, done)
        ShadowLooper.idleMainLooper(750, TimeUnit.MILLISECONDS)
        assertEquals(1, done)
    }

    @Test fun theHomesCalendarPromptsAskForTheCalendarNotAboutAnError() {
        val activity = startApp().get()
        activity.scene.idle()
        // What the start asked for: a calendar request that the start's home made is dismissed, as the user would.
        activity.dismissPermissionRequests()
        // Clears earlier dialogs, so the null check below sees only what the handler shows.
        ShadowDialog.reset()
        HomeClickHandler(activity.mainViewModel, 27).invoke()
        assertNull(ShadowDialog.getLatestDialog())
        // The permission request appears as a started activity with the request-permissions
        // action.
        val asked = shadowOf(activity).nextStartedActivity
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, asked.action)
        assertArrayEquals(arrayOf(Manifest.permission.READ_CALENDAR), shadowOf(activity).lastRequestedPermission.requestedPermissions)

        // With the calendar readable, "view all events" goes on to the schedules tab at once.
        shadowOf(activity.application).grantPermissions(Manifest.permission.READ_CALENDAR)
        HomeClickHandler(activity.mainViewModel, 28).invoke()
        activity.scene.idle()
        assertNull(ShadowDialog.getLatestDialog())
        // The navigator's current destination shows that the handler reached the schedules route.
        assertEquals(SchedulesRoute.INSTANCE.route, activity.navigator.navController?.currentDestination?.route)
    }

    @Test fun grantedRunsAtOnce() {
        val activity = Robolectric.buildActivity(Main2Activity::class.java).setup().get()
        shadowOf(activity.application).grantPermissions(Manifest.permission.READ_CALENDAR)
        var done = 0
        activity.checkCalendarPermission(false, true, 1, 5) { done++ }
        // No looper idling is needed here: with the permission granted, the callback has already
        // run when the call returns.
        assertEquals(1, done)
    }
}
