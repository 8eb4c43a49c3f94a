/*
 * Declares the suspend operations for a loyalty card: checking, finding, registering, fetching,
 * syncing and deleting it, switching loyalty types on and off, sending a pincode, confirming a
 * phone, looking up a coupon and clearing the cache. Every method suspends, so callers need a
 * coroutine. findLoyaltyCard and getLoyaltyCard may return null, while fetchLoyaltyCard may not.
 * registerCard returns its outcome as a list of LoyaltyWarning.
 */
package app.loyalty

import app.loyalty.cart.CartLoyaltyCard
import app.loyalty.cart.LoyaltyWarning
import ru.cynetro.petrovich.loyalty.data.model.LoyaltyCardData
import ru.cynetro.petrovich.loyalty.data.model.LoyaltyType
import ru.cynetro.petrovich.loyalty.data.model.UbActiveCoupon

interface LoyaltyRepository {
    suspend fun isCardRegistered(loyaltyCardNumber: String): Boolean
    suspend fun fetchLoyaltyCard(): LoyaltyCardData

    suspend fun addExistingCard()

    suspend fun syncLoyaltyCard()

    suspend fun deleteLoyaltyCard()

    suspend fun getCartLoyaltyCard(): CartLoyaltyCard

    suspend fun findLoyaltyCard(phone: String): LoyaltyCardData?

    suspend fun registerCard(
            cardNumber: String,
            email: String,
            phone: String,
            firstName: String,
            lastName: String,
            patronymicName: String,
            birthday: String,
            isSubscribe: Boolean
    ): List<LoyaltyWarning>

    suspend fun enableLoyalty(loyaltyType: LoyaltyType)
    suspend fun disableLoyalty(loyaltyType: LoyaltyType)

    suspend fun sendPincode()

    suspend fun confirmPhone(phone: String)

    suspend fun clearCache()

    suspend fun getLoyaltyCard(): LoyaltyCardData?

    suspend fun getUbActiveCoupon(promocode: String): UbActiveCoupon
}
