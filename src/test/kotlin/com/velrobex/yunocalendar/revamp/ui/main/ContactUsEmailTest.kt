/*
 * Calls sendContactUsEmail on a set-up Main2Activity and checks the intent it starts: a SENDTO
 * mail to the support address with "Contact us" as its subject.
 */
package com.velrobex.yunocalendar.revamp.ui.main

import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import start.AppTestRunner
import start.nextScreen

@RunWith(AppTestRunner::class)
class ContactUsEmailTest {
    @Test fun settingsContactUsMailsSupportWithTheItemsLabelAsSubject() {
        val activity = Robolectric.buildActivity(Main2Activity::class.java).setup().get()
        activity.sendContactUsEmail(2131951889)
        val intent = activity.nextScreen()
        assertEquals(Intent.ACTION_SENDTO, intent.action)
        assertEquals("mailto:support@yunocalendar.example", intent.dataString)
        assertEquals("Contact us", intent.getStringExtra(Intent.EXTRA_SUBJECT))
    }
}
