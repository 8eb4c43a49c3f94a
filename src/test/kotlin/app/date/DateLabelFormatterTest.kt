/*
 * Checks DateLabelFormatter's countdown for a running offer and its date range label, using real
 * DateFormatters and app resources. Countdown ends are built from the current time, so each
 * expectation leaves a margin within the smallest unit shown.
 */
package app.date

import app.format.DateFormatters
import app.resources.ResourceProvider
import java.time.LocalDate
import java.time.LocalDateTime
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Job 10: how long a personal offer still runs, as its details and the dashboard's cards say it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DateLabelFormatterTest {
    private val formatter = DateLabelFormatter(DateFormatters(), ResourceProvider(RuntimeEnvironment.getApplication()))

    @Test
    fun `each unit counts what the larger ones leave, and empty units are left out`() {
        // One month, 2 days, 5 hours and 30 minutes reads as months, days and hours. Minutes never
        // appear, and trim drops surrounding spaces.
        val end = LocalDateTime.now().plusMonths(1).plusDays(2).plusHours(5).plusMinutes(30)
        assertEquals("1 мес. 2 д. 5 ч.", formatter.formatDistanceFromNow(end).trim())
        // With zero months and zero hours, only "3 д." remains.
        assertEquals("3 д.", formatter.formatDistanceFromNow(LocalDateTime.now().plusDays(3).plusMinutes(30)).trim())
    }

    @Test
    fun `an end within the hour or already past reads as less than an hour`() {
        // Both an end 40 minutes away and one two days past read as less than an hour.
        assertEquals("меньше часа", formatter.formatDistanceFromNow(LocalDateTime.now().plusMinutes(40)))
        assertEquals("меньше часа", formatter.formatDistanceFromNow(LocalDateTime.now().minusDays(2)))
    }

    @Test
    fun `a promo card's dates read from and to, one date alone, none give no line`() {
        val start = LocalDate.of(2026, 3, 1)
        val end = LocalDate.of(2026, 3, 31)
        val day = DateFormatters()::formatDayMonthName
        // Two dates are joined by an en dash; an end alone is shown by itself; no dates give null.
        assertEquals("${day(start)} – ${day(end)}", formatter.getRangeLabel(start, end))
        assertEquals(day(end), formatter.getRangeLabel(null, end))
        assertEquals(null, formatter.getRangeLabel(null, null))
    }
}
