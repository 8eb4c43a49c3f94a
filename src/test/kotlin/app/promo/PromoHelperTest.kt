/*
 * Checks that PromoHelper.bindValidity writes a promo's validity into a TextView and shows or
 * hides it. Within a test the same view is reused, so each call must overwrite or clear what the
 * last one left.
 */
package app.promo

import android.widget.TextView
import app.format.DateFormatters
import java.time.LocalDate
import java.time.ZoneId
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ru.cynetro.petrovich.commoncore.data.model.Promo
import ru.cynetro.petrovich.commoncore.data.model.PromoMobileData

/** Jobs 30, 31: how long a promo runs, as the promo list and the promo's header show it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PromoHelperTest {
    private val mapper = PromoHelper(DateFormatters())
    private val view = TextView(RuntimeEnvironment.getApplication())

    /**
     * Only isUnlimited and endDate vary; endDate is in epoch seconds.
     */
    private fun promo(isUnlimited: Boolean, endDate: Long?) = Promo(
        1, "guid", "Скидки", "Скидки", null, "", isUnlimited, "", null, endDate, "#FFFFFF", emptyList(),
        false, "", PromoMobileData("", "", 0, ""), "", false
    )

    @Test
    fun `an unlimited promo says so, whatever its end`() {
        // An end of 0 does not matter once the promo is unlimited.
        mapper.bindValidity(promo(isUnlimited = true, endDate = 0), view)
        assertEquals("Бессрочно", view.text.toString())
        assertTrue(view.isShown || view.visibility == android.view.View.VISIBLE)
    }

    @Test
    fun `a limited promo shows its last day, and one without an end hides the line`() {
        val end = LocalDate.of(2030, 3, 15)
        // The end is the start of that day in the system zone, so formatting gives back the same
        // calendar date.
        mapper.bindValidity(promo(false, end.atStartOfDay(ZoneId.systemDefault()).toEpochSecond()), view)
        assertEquals("Действует до ${DateFormatters().formatFullDate(end)}", view.text.toString())

        mapper.bindValidity(promo(false, null), view)
        // A null end clears the text the previous call set and hides the view.
        assertEquals("", view.text.toString())
        assertFalse(view.visibility == android.view.View.VISIBLE)
    }
}
