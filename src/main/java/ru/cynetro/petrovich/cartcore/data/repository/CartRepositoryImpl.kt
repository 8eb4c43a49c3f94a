/*
 * Bridges the cart use cases to the remote cart API: most methods build a request object, call one
 * CartApiService endpoint, and either return nothing or pass the response data through one of the
 * injected mappers. Local state is read and written only through CartStorage, by saveCart and
 * getCart. Network methods such as loadCart never touch that storage, so a caller that wants a
 * fetched cart cached must pass it to saveCart afterward. createOrderPreview is the heaviest path:
 * it turns the discounts response into a CartSummary, defaulting every missing number to zero and
 * every missing flag to false.
 */
package ru.cynetro.petrovich.cartcore.data.repository

import remote.api.CartApiService
import app.cart.totals.SmallCart
import app.flag.Flag
import cart.mapper.DiscountsMapper
import app.di.factory2.CartRepository
import app.numeric.approxEquals
import app.numeric.booleanOrDefault
import app.numeric.doubleOrZero
import app.numeric.floatOrZero
import app.numeric.intOrDefault
import app.cart.mapping2.CartCouponMapper
import app.cart.mapping2.CheckContractorMapper
import app.cart.mapping2.SmallCartMapper
import responses.ApiFullResponse
import checkout.request.ApplyCouponsRequest
import checkout.request.CartChangeParams
import checkout.request.CartKitsChangeParams
import checkout.request.ConfirmCodeRequest
import checkout.request.ContractorRequest
import checkout.request.CouponsRequest
import checkout.request.ProductsGuidsRequest
import ru.cynetro.petrovich.cartcore.data.model.cart.CartCoupon
import ru.cynetro.petrovich.commoncore.data.model.UserType
import ru.cynetro.petrovich.commonmvvm.data.MappingException
import sliders.CartSliders
import app.cart.CartStorage
import cartsummary.CartDiscounts
import cartsummary.CartPoints
import cartsummary.CartPointsAccruing
import cartsummary.CartPointsDetails
import cartsummary.CartPointsSpending
import cartsummary.CartSliderDetails
import cartsummary.CartSummary

/**
 * Forwards cart operations to CartApiService and maps responses into app models; the local cart
 * copy lives in CartStorage.
 */
class CartRepositoryImpl(
    private val apiService: CartApiService,
    private val smallCartMapper: SmallCartMapper,
    private val cartStorage: CartStorage,
    private val discountsMapper: DiscountsMapper,
    private val cartCouponMapper: CartCouponMapper,
    private val checkContractorMapper: CheckContractorMapper
) : CartRepository {

    /**
     * Stores the cart, then publishes its product count. The count is the number of product
     * entries, not the sum of their quantities, so three units of one product count as 1.
     */
    override fun saveCart(cart: SmallCart) {
        cartStorage.cart = cart
        cartStorage.cartCountData.postValue(cart.products.size)
    }

    override fun getCart(): SmallCart? = cartStorage.cart

    /**
     * Returns the mapped cart without caching it in cartStorage.
     */
    override suspend fun loadCart(cartGuid: String?): SmallCart =
        smallCartMapper.mapFromRemoteModel(apiService.getCartItems(cartGuid).data)

    override suspend fun clearCart() {
        apiService.deleteAllItems()
    }

    override suspend fun addItem(productGuid: String, quantity: Double) {
        apiService.addProduct(productGuid, CartChangeParams(quantity))
    }

    override suspend fun removeItem(productGuid: String, reduceBy: Double) {
        apiService.updateProduct(productGuid, CartChangeParams(reduceBy))
    }

    override suspend fun removeItems(productGuids: List<String>) {
        // The endpoint takes one comma-joined string: ["a","b"] becomes "a,b", and an empty list
        // becomes an empty string.
        val guids = productGuids.joinToString(separator = ",")
        apiService.deleteProduct(guids)
    }

    override suspend fun updateItemWeight(productGuid: String, weight: Double) {
        // CartKitsChangeParams takes an Int, and toInt truncates toward zero, so a weight of 2.7
        // is sent as 2 and 0.4 as 0.
        apiService.updateKit(productGuid, CartKitsChangeParams(weight.toInt()))
    }

    override suspend fun setItemQuantity(productGuid: String, quantity: Double) {
        // The quantity is truncated the same way, so 3.9 is sent as 3.
        apiService.addKit(productGuid, CartKitsChangeParams(quantity.toInt()))
    }

    override suspend fun addItems(productGuids: List<String>) {
        apiService.selectItems(ProductsGuidsRequest(productGuids))
    }

    override suspend fun createOrderPreview(
        userType: UserType,
        contractorGuid: String?,
        coupons: List<CartCoupon>,
        sliderDiscount: Double?,
        totalPointsSpent: Double?
    ): CartSummary {
        // An empty coupon list is sent as null rather than as an empty list, and each coupon keeps
        // only its code and security code.
        val summaryRemote = apiService.getDiscounts(
            userType.value,
            ApplyCouponsRequest(
                contractorGuid = contractorGuid,
                coupons = coupons.takeIf { it.isNotEmpty() }?.map { coupon ->
                    ConfirmCodeRequest(coupon.code, coupon.securityCode)
                },
                sliderDiscount = sliderDiscount,
                spentPoints = totalPointsSpent
            )
        ).data
        // Every nested value is reached through safe calls. A missing totals, discounts, sliders
        // or slider block therefore yields zeros instead of failing, and the zero cannot be told
        // apart from a real zero sent by the server.
        return CartSummary(
            CartPointsDetails(
                summaryRemote.totals?.itemsCount?.intOrDefault(0) ?: 0,
                summaryRemote.totals?.price?.doubleOrZero() ?: 0.0,
                summaryRemote.totals?.priceWithoutDiscounts?.doubleOrZero() ?: 0.0,
                summaryRemote.totals?.weight?.doubleOrZero() ?: 0.0,
                discounts = CartDiscounts(
                    summaryRemote.totals?.discounts?.total?.doubleOrZero() ?: 0.0,
                    summaryRemote.totals?.discounts?.card?.doubleOrZero() ?: 0.0,
                    summaryRemote.totals?.discounts?.coupons?.doubleOrZero() ?: 0.0,
                    personalDiscount = summaryRemote.totals?.discounts?.personal?.doubleOrZero() ?: 0.0,
                    CartSliders(
                        summaryRemote.totals?.discounts?.sliders?.points?.doubleOrZero() ?: 0.0,
                        summaryRemote.totals?.discounts?.sliders?.price?.doubleOrZero() ?: 0.0
                    )
                ),
                slider = CartSliderDetails(
                    min = summaryRemote.totals?.slider?.min?.floatOrZero() ?: 0f,
                    default = summaryRemote.totals?.slider?.defaultValue?.floatOrZero() ?: 0f,
                    current = summaryRemote.totals?.slider?.current?.floatOrZero() ?: 0f,
                    max = summaryRemote.totals?.slider?.max?.floatOrZero() ?: 0f
                )
            ),
            points = CartPoints(
                accruing = CartPointsAccruing(
                    summaryRemote.points?.accruing?.total?.doubleOrZero() ?: 0.0,
                    summaryRemote.points?.accruing?.order?.doubleOrZero() ?: 0.0,
                    summaryRemote.points?.accruing?.vendor?.doubleOrZero() ?: 0.0,
                    summaryRemote.points?.accruing?.bigPurchase?.doubleOrZero() ?: 0.0,
                    summaryRemote.points?.accruing?.personal?.doubleOrZero() ?: 0.0,
                    summaryRemote.points?.accruing?.markup?.doubleOrZero() ?: 0.0
                ),
                // Spending is offered only when a minimum is set and the maximum is not below it
                spending = (summaryRemote.points?.spending?.min?.floatOrZero() ?: 0.0f).takeIf {
                    // With min 10, max 50 and current 5, spending is built with current raised to
                    // 10. With min 0, or with max 8 and min 10, spending is null. The zero test
                    // uses approxEquals, so a min close enough to zero to count as equal also
                    // yields null.
                    !it.toDouble().approxEquals(0.0) && !((summaryRemote.points?.spending?.max?.floatOrZero() ?: 0.0f) < it)
                }?.let { min ->
                    CartPointsSpending(
                        min,
                        (summaryRemote.points?.spending?.current?.floatOrZero() ?: 0.0f).let { if (it < min) min else it },
                        summaryRemote.points?.spending?.max?.floatOrZero() ?: 0.0f,
                        summaryRemote.points?.spending?.notice.orEmpty()
                    )
                }
            ),
            appliedCampaigns = summaryRemote.appliedCampaigns.orEmpty().map {
                // Applied and available campaigns go through the same campaign mapper, and a null
                // list from the server becomes an empty list.
                discountsMapper.campaignMapper.toCartActionCampaign(it)
            },
            availableCampaigns = summaryRemote.availableCampaigns.orEmpty().map {
                discountsMapper.campaignMapper.toCartActionCampaign(it)
            },
            summaryRemote.isAuthorizedContractor.booleanOrDefault(false),
            summaryRemote.isContractorAuthAvailable.booleanOrDefault(false),
            summaryRemote.isSliderAvailable.booleanOrDefault(false).let {
                // The server flag alone is not enough: the slider also needs min strictly below
                // max. So a true flag with min 0 and max 0 still gives false, since no range would
                // be left to slide over.
                it && (summaryRemote.totals?.slider?.min?.floatOrZero() ?: 0f) < (summaryRemote.totals?.slider?.max?.floatOrZero() ?: 0f)
            },
            summaryRemote.isPointsSpendingAvailable.booleanOrDefault(false),
            summaryRemote.isAvailableOrdering.booleanOrDefault(false),
            summaryRemote.isCertificateAvailable.booleanOrDefault(false),
            summaryRemote.isDiscountCardAvailable.booleanOrDefault(false),
            orderingMessage = summaryRemote.orderingMessage.orEmpty(),
            summaryRemote.orderClue.orEmpty()
        )
    }

    /**
     * first() throws NoSuchElementException when the response data is empty. Only the result for
     * the single submitted code is mapped.
     */
    override suspend fun getCoupon(couponCode: String): CartCoupon =
        cartCouponMapper.mapFromRemoteModel(
            apiService.checkCoupon(CouponsRequest(listOf(couponCode))).data.first()
        )

    /**
     * A null shareLink is not defaulted but raised as a MappingException naming that field.
     */
    override suspend fun getUserName(): String =
        apiService.getCartLink().data.shareLink ?: throw MappingException("shareLink")

    override suspend fun addCoupon(currentCartName: String, supplyingCartName: String): ApiFullResponse<Unit> =
        apiService.relocateCart(currentCartName, supplyingCartName)

    override suspend fun setCartComment(comment: String) {
        apiService.deleteProduct(comment)
    }

    override suspend fun getProductStock(guid: String): Flag =
        checkContractorMapper.parseAndMap(apiService.checkContractor(ContractorRequest(guid)).data)
}
