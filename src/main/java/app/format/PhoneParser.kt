package app.format

import app.numeric.stripNonNumeric
import ru.cynetro.petrovich.commoncore.data.model.Phone

class PhoneParser {
    fun parse(text: String): Phone {
        // Blank text is kept as it is, not trimmed, and the code defaults to 7.
        return if (text.isBlank()) {
            Phone(
                countryCode = 7,
                nationalNumber = text,
                isoCode = "RU"
            )
        } else {
            // If stripNonNumeric returns an empty string, first() throws NoSuchElementException.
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
        // Null or blank text gives null, so the blank branch of parse is never reached from here.
        return text?.takeIf { !it.isBlank() }?.let(::parse)
    }
}
