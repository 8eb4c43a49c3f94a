/*
 * Builds the cart screen model in two ways. The full path in execute loads the cart, company data,
 * coupon applicability, product details, an order preview with discounts, settings terms, payment
 * options and loyalty. The fast path in getModelWithoutLoadingData reuses the cached cart and the
 * values the full path left in fields and caches. Because discountsCache is lateinit, the fast
 * path needs a prior full run that reached the order preview, or the read throws
 * UninitializedPropertyAccessException. Subclasses supply buildScreenModel, and createCartSource
 * turns its builder into the final model.
 */
package ru.cynetro.petrovich.cart.domain.cart

import app.profile.CartCouponState
import app.profile.CompanyInput
import app.di.factory2.CartRepository
import app.cart.navigation.CartLoyaltyScreenModel
import app.cart.navigation.CartScreenModel
import app.cart.totals.SmallCart
import cartsummary.CartSummary
import logging.ErrorLogger
import app.loyalty.cart.CartLoyaltyCard
import app.numeric.approxEquals
import validation3.NoParams
import app.orders.data.LoanInfo
import app.usecases2.PinCodeLengthUseCase
import app.di2.SettingsMapUseCase
import app.settings.model.Term
import ru.cynetro.petrovich.cart.data.models.cart.loyalty.CartCardLoyaltyState
import ru.cynetro.petrovich.cart.domain.GetPaymentActionsAmountUseCase
import ru.cynetro.petrovich.cart.domain.GetProductsDetailsUseCase
import ru.cynetro.petrovich.cartcore.data.model.cart.CartCoupon
import ru.cynetro.petrovich.cartcore.data.model.SmallCartProduct
import ru.cynetro.petrovich.cartcore.domain.GetCachedCartUseCase
import ru.cynetro.petrovich.cartcore.domain.GetCartUseCase
import ru.cynetro.petrovich.catalogcore.data.model.ProductDetails
import ru.cynetro.petrovich.commoncore.data.model.UserType
import ru.cynetro.petrovich.commonmvvm.domain.usecase.UseCaseUnary

abstract class BaseGetCartScreenModelUseCase(
    private val cartUseCase: GetCartUseCase,
    private val cachedCartUseCase: GetCachedCartUseCase,
    private val cartRepository: CartRepository,
    private val paymentActionsAmountUseCase: GetPaymentActionsAmountUseCase,
    private val productsDetailsUseCase: GetProductsDetailsUseCase,
    private val specialTermAndServiceUseCase: SettingsMapUseCase,
    private val renbeVexUseCase: GetRenbeVexUseCase,
    private val cartLoyaltyUseCase: GetCartLoyaltyUseCase,
    private val couponApplicableStateUseCase: GetCouponApplicableStateUseCase,
    private val cardConfirmSmsCodeLengthUseCase: PinCodeLengthUseCase,
) : UseCaseUnary<BaseGetCartScreenModelUseCase.Params, CartScreenModel>() {

    /**
     * Written only by executeUseCase after createOrderPreview and read by the fast path; an empty
     * cart returns before it is set.
     */
    private lateinit var discountsCache: CartSummary
    /**
     * Memoized by getTerms, where null means not yet loaded; the fast path passes an empty map
     * while it is still null.
     */
    private var terms: Map<String, Term>? = null
    /**
     * Set at most once by loadCardLoyaltyClubPinLength; a failed load stores 4, so it is never
     * null afterwards.
     */
    private var pinLength: Int? = null

    // Evaluated on each read, falling back to 4 until a pin length has been loaded
    protected val defaultPinLength: Int
        get() = pinLength ?: 4

    override suspend fun execute(params: Params): CartScreenModel = executeUseCase(params)

    private suspend fun executeUseCase(params: Params): CartScreenModel {
        val cart = loadCart(params)

        // Returning here skips the order preview, so discountsCache keeps whatever an earlier run
        // stored.
        if (cart.products.isEmpty()) {
            return CartScreenModel.EMPTY_CART
        }

        loadCardLoyaltyClubPinLength()

        // Company data is fetched only for UR users; for other types it stays null, which leaves
        // companyGuid null and lets the user type decide coupon applicability.
        val renbeVex = if (params.userType == UserType.UR) renbeVexUseCase.execute(NoParams) else null
        val isCouponApplicable = loadIsCouponApplicable(params, renbeVex)

        val productsDetails = productsDetailsUseCase.getProductDetails(cart.products.map { it.productGuid })
        // Points are converted to Double for the preview request; a null from the loyalty model
        // passes through as null.
        val spendingPoints = params.cartLoyaltyScreenModel.spendingPointsFor(params.cartCardLoyaltyState, params.userType)?.toDouble()
        val accruePoints = params.cartLoyaltyScreenModel.accruePointsFor(params.cartCardLoyaltyState, params.userType)?.toDouble()
        val companyGuid = renbeVex?.company?.id
        val discounts = cartRepository.createOrderPreview(
            params.userType,
            companyGuid,
            params.coupons,
            spendingPoints,
            accruePoints
        ).also {
            discountsCache = it
        }

        val terms = getTerms()
        val total = discounts.totals.minimum
        // Payment options apply only to FIZ users with a total not approximately zero; the cache
        // keyed by the total in rubles is tried first, and a miss triggers a load.
        val paymentActionsAmount = if (params.userType == UserType.FIZ && !total.approxEquals(0.0)) {
            val totalRubles = total.toDouble()
            paymentActionsAmountUseCase.paymentActionsCache[totalRubles] ?: paymentActionsAmountUseCase.loadPaymentActionsAmount(totalRubles)
        } else {
            null
        }

        val cartLoyaltyCache = getLoyalty(params)

        // Both update flags are passed as false here, whatever Params holds.
        return buildScreenModel(
            params, cart, productsDetails, renbeVex, discounts, terms, paymentActionsAmount, cartLoyaltyCache,
            isCouponApplicable, false, false
        ).createCartSource()
    }

    open suspend fun getCachedCartLoadingModel(
        selectedIds: LinkedHashSet<String>,
        removingIds: LinkedHashSet<String>,
    ): SmallCart = loadCachedCartLoadingModel(selectedIds, removingIds)

    /**
     * Removal is applied before selection: for a cart A, B, C with removingIds {B} and selectedIds
     * {A}, the result is A selected and C unselected.
     */
    private suspend fun loadCachedCartLoadingModel(
        selectedIds: LinkedHashSet<String>,
        removingIds: LinkedHashSet<String>,
    ): SmallCart {
        val cart = cachedCartUseCase.execute(NoParams)
        val products = cart.products
            .filterNot { removingIds.contains(it.productGuid) }
            .map { SmallCartProduct.copyWithSelected(it, selectedIds.contains(it.productGuid)) }

        return cart.copy(products = products)
    }

    suspend fun getModelWithoutLoadingData(
        params: Params,
        selected: LinkedHashSet<String>,
        removable: LinkedHashSet<String>,
        isUpdateCart: Boolean,
        isUpdateLoyalty: Boolean,
    ): CartScreenModel {
        // Goes through the open getCachedCartLoadingModel, so a subclass override also changes
        // this path.
        val cart = getCachedCartLoadingModel(selected, removable)

        if (cart.products.isEmpty()) {
            return CartScreenModel.EMPTY_CART.copy(isLoading = true)
        }

        val renbeVex = if (params.userType == UserType.UR) renbeVexUseCase.execute(NoParams) else null

        val productsDetails = productsDetailsUseCase.getProductDetails(cart.products.map { it.productGuid })
        val discounts = discountsCache
        val total = discounts.totals.minimum
        // Unlike the full path, there is no zero-total check and no load; a cache miss simply
        // yields null.
        val paymentActionsAmount = if (params.userType != UserType.FIZ) {
            null
        } else {
            val totalRubles = total.toDouble()
            paymentActionsAmountUseCase.paymentActionsCache[totalRubles]
        }

        val companyGuid = renbeVex?.company?.id.orEmpty()
        // FIZ users always get true; other users need a company id and a cached state, and a cache
        // miss counts as false without loading.
        val isCouponApplicable = if (params.userType == UserType.FIZ) true
        else if (companyGuid.isEmpty()) false
        else couponApplicableStateUseCase.cache[companyGuid]?.enabled ?: false

        // Loyalty comes only from the cache here, so it can be null even for FIZ users.
        val cartLoyaltyCache = if (params.userType == UserType.FIZ) cartLoyaltyUseCase.cachedLoyalty else null

        return buildScreenModel(
            params, cart, productsDetails, renbeVex, discounts, terms.orEmpty(), paymentActionsAmount, cartLoyaltyCache,
            isCouponApplicable, isUpdateCart, isUpdateLoyalty
        ).createCartSource()
    }

    /**
     * The first call loads and stores the map; later calls return the stored map without
     * reloading.
     */
    protected suspend fun getTerms(): Map<String, Term> {
        return terms ?: specialTermAndServiceUseCase.execute(NoParams).also {
            terms = it
        }
    }

    protected suspend fun loadCardLoyaltyClubPinLength() {
        if (pinLength != null) {
            return
        }

        // Any failure is logged and replaced by 4, which also stops later calls from retrying.
        pinLength = try {
            cardConfirmSmsCodeLengthUseCase.execute(NoParams)
        } catch (e: Throwable) {
            ErrorLogger.logger.log(e)
            4
        }
    }

    /**
     * Same rule as the fast path, except that a cache miss loads the contractor data; every
     * non-FIZ type needs a company id.
     */
    private suspend fun loadIsCouponApplicable(params: Params, renbeVex: CompanyInput?): Boolean {
        return if (params.userType != UserType.FIZ) {
            val renbeVexGuid = renbeVex?.company?.id.orEmpty()
            if (renbeVexGuid.isEmpty()) false
            else couponApplicableStateUseCase.getCartCheckContractorDataCacheOrLoad(renbeVexGuid)?.enabled ?: false
        } else {
            true
        }
    }

    /**
     * isUpdateLoyalty forces a fresh load; otherwise the cached card is used, or loaded if absent.
     */
    protected suspend fun getLoyalty(params: Params): CartLoyaltyCard? {
        return if (params.userType != UserType.FIZ) null
        else  if (params.isUpdateLoyalty) cartLoyaltyUseCase.loadCartLoyalty()
        else cartLoyaltyUseCase.getCartLoyaltyCacheOrLoad()
    }

    /**
     * isUpdateCart chooses GetCartUseCase over the cached cart.
     */
    open suspend fun loadCart(params: Params): SmallCart =
        if (params.isUpdateCart) cartUseCase.execute(NoParams) else cachedCartUseCase.execute(NoParams)

    protected abstract fun buildScreenModel(
        params: Params,
        cart: SmallCart,
        productsDetails: Map<String, ProductDetails>,
        renbeVex: CompanyInput?,
        discounts: CartSummary,
        terms: Map<String, Term>,
        paymentActionsAmount: LoanInfo?,
        cartLoyaltyCache: CartLoyaltyCard?,
        isCouponApplicable: Boolean,
        isUpdateCart: Boolean,
        isUpdateLoyalty: Boolean,
    ): CartScreenModelBuilder

    /**
     * Inputs for both paths. The loyalty state and user type decide the points sent to the order
     * preview, and the two flags choose between fresh and cached loads.
     */
    data class Params(
        val userType: UserType,
        val cartCouponState: CartCouponState,
        val coupons: List<CartCoupon>,
        val isUpdateCart: Boolean,
        val isUpdateLoyalty: Boolean,
        val cartCardLoyaltyState: CartCardLoyaltyState,
        val cartLoyaltyScreenModel: CartLoyaltyScreenModel,
    )

}
