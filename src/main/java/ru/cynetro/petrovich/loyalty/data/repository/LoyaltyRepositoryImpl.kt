/*
 * Implements LoyaltyRepository by calling LoyaltyApiService, unwrapping each response's data field
 * and turning it into domain models through injected mappers. The card reads and the cart card
 * read also write into the shared LoyaltyCardInfo memory cache, so anything reading that cache
 * sees the latest of these fetches. Commands such as enabling, disabling or deleting forward one
 * request and discard the response. Where a required field is null, as in isCardRegistered and
 * getCartLoyaltyCard, a MappingException is thrown instead of a default.
 */
package ru.cynetro.petrovich.loyalty.data.repository

import api.LoyaltyApiService
import app.validation4.LoyaltyCardInfo
import app.loyalty.cart.CartLoyaltyCard
import app.loyalty.cart.LoyaltyWarning
import app.numeric.stringOrEmpty
import app.providers.secondary.LoyaltyCardDataMapper
import app.providers.secondary.LoyaltyMappers
import app.providers.secondary.LoyaltyTypeMapper
import mappers.LoyaltyWarningMapper
import app.providers.secondary.UbActiveCouponMapper
import app.providers.secondary.UbCouponsDataMapper
import app.loyalty.LoyaltyRepository
import api.loyalty.AddLoyaltyCardRequest
import api.loyalty.CheckPincodeRequest
import api.loyalty.ChooseLoyaltyRequest
import api.loyalty.LoyaltyCardNumberRequest
import api.loyalty.LoyaltyRegistrationRequest
import ru.cynetro.petrovich.commonmvvm.data.MappingException
import ru.cynetro.petrovich.loyalty.data.model.LoyaltyCardData
import ru.cynetro.petrovich.loyalty.data.model.LoyaltyType
import ru.cynetro.petrovich.loyalty.data.model.UbActiveCoupon

class LoyaltyRepositoryImpl(
    private val apiService: LoyaltyApiService,
    private val loyaltyCardDataMapper: LoyaltyCardDataMapper,
    private val loyaltyTypeMapper: LoyaltyTypeMapper,
    ubCouponsDataMapper: UbCouponsDataMapper,
    private val ubActiveCouponMapper: UbActiveCouponMapper,
    private val loyaltyWarningMapper: LoyaltyWarningMapper,
    private val cartLoyaltyCardMapper: LoyaltyMappers,
    private val loyaltyStatusMemoryCache: LoyaltyCardInfo,
) : LoyaltyRepository {
    /**
     * Clearing is left entirely to the logout endpoint; loyaltyStatusMemoryCache is not touched
     * here.
     */
    override suspend fun clearCache() {
        apiService.logout()
    }

    /**
     * Mapping runs before bindData, so the cache only receives a fully mapped card; if the request
     * or the mapping throws, the cache keeps its previous data.
     */
    override suspend fun fetchLoyaltyCard(): LoyaltyCardData =
        loyaltyCardDataMapper.map(apiService.getLoyaltyDetails().data).also {
            loyaltyStatusMemoryCache.bindData(it)
        }

    /**
     * The coupon comes from the response of the remind-by-SMS call itself; no separate read
     * request is made.
     */
    override suspend fun getUbActiveCoupon(cardNumber: String): UbActiveCoupon =
        apiService.remindCouponBySms(cardNumber).data.coupon.let(ubActiveCouponMapper::map)

    /**
     * Works like fetchLoyaltyCard but reads the dashboard variant of the details endpoint; both
     * overwrite the same cache.
     */
    override suspend fun getLoyaltyCard(): LoyaltyCardData =
        loyaltyCardDataMapper.map(apiService.getLoyaltyDetailsForDashboard().data).also {
            loyaltyStatusMemoryCache.bindData(it)
        }

    override suspend fun deleteLoyaltyCard() {
        apiService.clearLoyaltyData()
    }

    override suspend fun addExistingCard() {
        apiService.addExistingCard()
    }

    override suspend fun syncLoyaltyCard() {
        apiService.resetCartLoyaltyCard()
    }

    /**
     * A null exists flag is treated as a malformed response rather than as false, so callers get
     * true, false or an exception.
     */
    override suspend fun isCardRegistered(cardNumber: String): Boolean =
        apiService.isExistCard(LoyaltyCardNumberRequest(cardNumber)).data.exists
            ?: throw MappingException("isExists")

    override suspend fun registerCard(
        cardNumber: String,
        email: String,
        phone: String,
        firstName: String,
        lastName: String,
        patronymicName: String,
        birthday: String,
        subscribe: Boolean
    ): List<LoyaltyWarning> =
        apiService.registerCard(
            LoyaltyRegistrationRequest(
                cardNumber,
                email,
                phone,
                firstName,
                lastName,
                patronymicName,
                birthday,
                subscribe
            )
        ).data.warnings?.map {
            // Null entries and null fields become empty strings instead of being dropped, so the
            // list keeps the server's length; a null warnings list yields an empty list.
            LoyaltyWarning(
                field = it?.field.stringOrEmpty(),
                message = it?.message.stringOrEmpty()
            )
        } ?: listOf()

    /**
     * The loyalty detail is always mapped, the card must be present or MappingException("card") is
     * thrown before anything is cached, and club data stays null when absent.
     */
    override suspend fun getCartLoyaltyCard(): CartLoyaltyCard {
        val loyaltyCard = apiService.getCartLoyaltyCard().data
        val loyaltyDetail = cartLoyaltyCardMapper.loyaltyDetailMapper.map(loyaltyCard.loyalty)
        val loyaltyCardDetail =
            cartLoyaltyCardMapper.loyaltyCardDetailMapper.map(loyaltyCard.card ?: throw MappingException("card"))
        val clubLoyaltyData = loyaltyCard.club?.let(cartLoyaltyCardMapper.clubLoyaltyDataMapper::map)

        return CartLoyaltyCard(loyaltyDetail, loyaltyCardDetail, clubLoyaltyData).also { card ->
            loyaltyStatusMemoryCache.title = when (card.loyalty.type) {
                // The cached title depends on the mapped type: UB gets a fixed key, CLUB takes the
                // card's status code, and any other type gets "empty".
                LoyaltyType.UB -> "brave_union"
                LoyaltyType.CLUB -> loyaltyCardDetail.statusCode
                else -> "empty"
            }
            // Title and detail are only written after the whole card has been built without error.
            loyaltyStatusMemoryCache.detail = loyaltyCardDetail
        }
    }

    /**
     * The card is looked up through the add-card endpoint, and the mapper result is returned as
     * is.
     */
    override suspend fun findLoyaltyCard(cardNumber: String): LoyaltyCardData? =
        loyaltyCardDataMapper.map(apiService.addCard(AddLoyaltyCardRequest(cardNumber)).data)

    /**
     * toApiLoyaltyType supplies the value sent in ChooseLoyaltyRequest; disableLoyalty builds the
     * same request for the delete endpoint.
     */
    override suspend fun enableLoyalty(type: LoyaltyType) {
        apiService.saveLoyaltyType(ChooseLoyaltyRequest(loyaltyTypeMapper.toApiLoyaltyType(type)))
    }

    override suspend fun disableLoyalty(type: LoyaltyType) {
        apiService.deleteLoyaltyType(ChooseLoyaltyRequest(loyaltyTypeMapper.toApiLoyaltyType(type)))
    }

    override suspend fun sendPincode() {
        apiService.sendPincode()
    }

    /**
     * Pairs with sendPincode: the entered code is wrapped in CheckPincodeRequest and sent to the
     * dismissLoyaltyWarning endpoint.
     */
    override suspend fun confirmPhone(pincode: String) {
        apiService.dismissLoyaltyWarning(CheckPincodeRequest(pincode))
    }
}
