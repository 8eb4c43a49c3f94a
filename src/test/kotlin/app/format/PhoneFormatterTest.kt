/*
 * PhoneParser splits typed text into a country code and national digits, and PhoneFormatter prints
 * the result through a mask.
 */
package app.format

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PhoneFormatterTest {

    @Test
    fun aTypedRussianNumberIsParsedAndShownThroughItsMask() {
        val parser = PhoneParser()
        val phone = parser.parse("+7 (912) 345-67-89")

        assertEquals(7, phone.countryCode)
        assertEquals("9123456789", phone.nationalNumber)
        // The groups are separated by non-breaking spaces, so the number never wraps mid-way.
        assertEquals("+7\u00a0912\u00a0345\u00a067\u00a089", PhoneFormatter(parser).format(phone))
        // Four digits fit no full mask and print as a plus followed by the digits.
        assertEquals("+3123", PhoneFormatter(parser).format(parser.parse("3123")))
    }

    @Test
    fun aNumberWithNoDigitsYetIsKeptAsTypedAndParsesToNoPhone() {
        val parser = PhoneParser()

        // A lone plus is kept as the national number, yet parseOrNull treats it as no phone.
        assertEquals("+", parser.parse("+").nationalNumber)
        assertNull(parser.parseOrNull("+"))
    }
}
