/*
 * Checks that openMap wraps a map view intent in a chooser with its title, and builds the URL from
 * the coordinates and the label.
 */
package app.calendar.ui2

import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import start.AppTestRunner
import start.startApp
import start.nextScreen

@RunWith(AppTestRunner::class)
class MapIntentTest {
    @Test fun aPlaceOpensGoogleMapsAtItsCoordinatesWithItsLabel() {
        val activity = startApp().get()
        LocaleHelper.openMap(activity, "1.2834", "103.8607", "Marina Bay")
        val chooser = activity.nextScreen()
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertEquals("Open the map with", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE))
        val view = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        // The label sits in parentheses after the loc: coordinates, and its space is encoded as a
        // plus sign.
        assertEquals("https://maps.google.com/maps?q=loc:1.2834,103.8607(Marina+Bay)", view.dataString)
    }
}
