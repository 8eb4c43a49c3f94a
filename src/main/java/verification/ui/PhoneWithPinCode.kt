/*
 * Pairs a Phone with a pin code string as one value.
 */
package verification.ui

import ru.cynetro.petrovich.commoncore.data.model.Phone

data class PhoneWithPinCode(
    val phone: Phone,
    val pinCode: String
)
