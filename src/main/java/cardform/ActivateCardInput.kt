package cardform

import ru.cynetro.petrovich.commoncore.data.model.Phone

/** The card activation form as typed: the card's digits, the holder's data and the two consents. */
class ActivateCardInput(
    val cardNumber: String,
    val email: String,
    val phone: Phone,
    val firstName: String,
    val lastName: String,
    val patronymicName: String,
    val birthDate: String,
    val isPersonalDataCheckChecked: Boolean,
    val isAdsCheckChecked: Boolean,
)
