/*
 * Turns a Phone into display text. If its country code has a mask, the decoro library fills the
 * mask's digit slots with the national number. Otherwise the text is a plus sign, the code and the
 * national number run together. Only code 7 has a mask here.
 */
package app.format

import app.diffutil.ApiToDomainMap
import ru.cynetro.petrovich.commoncore.data.model.Phone
import ru.tinkoff.decoro.MaskImpl
import ru.tinkoff.decoro.slots.PredefinedSlots
import ru.tinkoff.decoro.slots.Slot

class PhoneFormatter(val phoneHelper: PhoneParser) {

    fun format(phone: Phone): String {
        // A code with no mask, such as 44, goes to the plain branch and prints "+44" followed by
        // the national number with no spacing.
        val mask = phoneMasks.maskByCode[phone.countryCode]
        return if (mask != null) {
            applyMask(mask, phone)
        } else {
            "+${phone.countryCode}${phone.nationalNumber}"
        }
    }

    companion object {
        val phoneMasks = ApiToDomainMap(
            mapOf(7 to "+7\u00a0___\u00a0___\u00a0__\u00a0__"),
            mapOf("+7\u00a0___\u00a0___\u00a0__\u00a0__" to 7)
        )

        /**
         * Returns a string representation of the given [phone] using the provided [mask]
         */
        fun applyMask(mask: String, phone: Phone): String {
            // Create a mask from the string representation
            val slots = when {
                mask.isEmpty() -> throw IllegalArgumentException("String representation of the mask's slots is empty")
                else -> Array<Slot>(mask.length) { i ->
                    val c = mask[i]
                    if (c == '_')
                        PredefinedSlots.digit()
                    else
                        PredefinedSlots.hardcodedSlot(c)
                }
            }
            // Apply the mask to the provided phone number
            val decoroMask = MaskImpl.createTerminated(slots)
            // The first underscore is where the digits start. In the code-7 mask that is index 3,
            // after the fixed "+7" and a no-break space, so insertion begins at the first digit
            // slot.
            val startPosition = mask.indexOf('_')
            decoroMask.insertAt(startPosition, phone.nationalNumber)

            return decoroMask.toString()
        }
    }
}
