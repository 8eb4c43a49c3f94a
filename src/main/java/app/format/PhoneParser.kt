package app.format

import app.numeric.stripNonNumeric
import ru.cynetro.petrovich.commoncore.data.model.Phone

class PhoneParser {
    fun parse(text: String): Phone {
        // Text with no digits, blank text included, is kept as it is, not trimmed, and the code defaults to 7.
        return if (text.none { it in '0'..'9' }) {
            Phone(
                countryCode = 7,
                nationalNumber = text,
                isoCode = "RU"
            )
        } else {
            // Text with no digits is handled above, so cleanPhone is never empty here.
            val cleanPhone = text.stripNonNumeric()

            // Only a single leading digit is taken as the code. "+7 (912) 345-67-89" gives 7 and
            // "9123456789".
            val code = when {
                cleanPhone.startsWith("7") -> 7
                else -> Integer.parseInt(cleanPhone.first().toString())
            }

            val number = cleanPhone.substring(1)

            Phone(
                countryCode = code,
                nationalNumber = number,
                isoCode = "RU"
            )
        }
    }

    fun parseOrNull(text: String?): Phone? {
        // Null or digitless text gives null, so the digitless branch of parse is never reached from here.
        return text?.takeIf { it.any { c -> c in '0'..'9' } }?.let(::parse)
    }
}
