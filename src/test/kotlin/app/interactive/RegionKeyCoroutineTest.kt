/*
 * Checks which region key RegionKeyCoroutine picks from the regions shown and an id, after
 * RegionUtils holds Johor ("1") and Selangor ("10"). The pair's second value is the key under
 * test.
 */
package app.interactive

import com.velrobex.yunocalendar.model.Region
import common.RegionUtils
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import start.AppTestRunner

@RunWith(AppTestRunner::class)
class RegionKeyCoroutineTest {
    @Test fun aSingleRegionShownIsTheChoiceElseTheRegionOfTheId() {
        val selangor = Region("10", "Selangor")
        val johor = Region("1", "Johor")
        RegionUtils.setRegions(listOf(johor, selangor))

        // With one region shown, its key wins over the id 1; with both shown, the key follows the
        // id 1; with none shown and id 7, which no region has, the key is null.
        assertEquals("10", RegionKeyCoroutine().invoke(listOf(selangor), 1).second)
        assertEquals("1", RegionKeyCoroutine().invoke(listOf(johor, selangor), 1).second)
        assertEquals(null, RegionKeyCoroutine().invoke(emptyList(), 7).second)
    }
}
