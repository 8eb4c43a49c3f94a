/*
 * Wraps the cart endpoints of the API service and keeps a local database copy of the cart (items,
 * totals and points accruing) in step with each server response. Every small-cart response passes
 * through smallCartGeneralRequest, which checks the stored items against the server's. If they
 * differ it drops saved order parameters, then overwrites the local cart and parses promos. Every
 * full-cart response passes through fullCartGeneralRequest, which stores points accruing and also
 * re-fetches the small cart so the local copy is refreshed before the full cart is emitted.
 * Methods that take a UserType strip inn or points from the request before sending it.
 */
package ru.cynetro.petrovich.data.repository

import app.numeric.orDefault
import ru.cynetro.petrovich.data.local.PreferencesHelper
import ru.cynetro.petrovich.data.local.db.DatabaseHelper
import ru.cynetro.petrovich.data.model.EmptyModel
import ru.cynetro.petrovich.data.model.cart.CartItem
import ru.cynetro.petrovich.data.model.cart.CartItemDb
import ru.cynetro.petrovich.data.model.cart.CartTotals
import ru.cynetro.petrovich.data.model.cart.FullCart
import ru.cynetro.petrovich.data.model.cart.PointsAccruing
import ru.cynetro.petrovich.data.model.cart.SmallCart
import ru.cynetro.petrovich.data.model.user.UserType
import ru.cynetro.petrovich.data.remote.PetrovichApiService
import ru.cynetro.petrovich.data.remote.datamodels.CartData
import ru.cynetro.petrovich.data.remote.datamodels.cart.FullCartData
import ru.cynetro.petrovich.data.remote.requestsparams.ChangeCartParams
import ru.cynetro.petrovich.data.remote.requestsparams.DeleteProductsParams
import ru.cynetro.petrovich.data.remote.requestsparams.MoveCartParams
import ru.cynetro.petrovich.data.remote.requestsparams.PromocodeParams
import ru.cynetro.petrovich.data.remote.requestsparams.cart.FullCartParams
import ru.cynetro.petrovich.data.remote.requestsparams.cart.PutKitToCartParams
import ru.cynetro.petrovich.data.remote.requestsparams.cart.SelectCartGroupsParams
import rx.Observable
import rx.Single

/**
 * Shares one database with CheckoutRepository's order parameters, so cart changes here can delete
 * checkout state.
 */
class CartRepository(
    private val petrovichApiService: PetrovichApiService,
    private val databaseHelper: DatabaseHelper,
    private val checkoutRepository: CheckoutRepository,
    private val promosSpecialTermsAndServicesRepository: PromosSpecialTermsAndServicesRepository,
    private val preferencesHelper: PreferencesHelper
) {

    fun addKitToCart(params: PutKitToCartParams): Observable<SmallCart> =
        petrovichApiService.addKitToCart(params)
            .map { it.data }
            .smallCartGeneralRequest()

    fun addPromocode(promocodeParams: PromocodeParams): Observable<SmallCart> =
        petrovichApiService.addPromocode(promocodeParams)
            .map { it.data }
            .smallCartGeneralRequest()

    fun changeFullCart(
        userType: UserType?,
        changeCartParams: ChangeCartParams
    ): Observable<FullCart> =
        when (userType) {
            null -> changeCartParams
            // `also` mutates the caller's params object. FIZ loses inn, any other non-null type
            // loses points, and null sends the params unchanged.
            UserType.FIZ -> changeCartParams.also { it.inn = null }
            else -> changeCartParams.also { it.points = null }
        }
            .let { petrovichApiService.changeFullCart(it).map { response -> response.data } }
            .fullCartGeneralRequest()

    fun changeSmallCart(changeCartParams: ChangeCartParams): Observable<SmallCart> =
        petrovichApiService.changeSmallCart(changeCartParams)
            .map { it.data }
            .smallCartGeneralRequest()

    fun clearCart(): Observable<EmptyModel> =
        petrovichApiService.clearCart()
            .map {
                // Runs inside map, so local data and order parameters are only removed after the
                // server call emits; a failed request leaves them in place.
                clearLocalCart()
                checkoutRepository.deleteOrderParams()
                it.data
            }

    fun clearLocalCart() {
        // If any delete throws, setTransactionSuccessful is skipped and endTransaction in finally
        // rolls all three back, so items, totals and accruing are cleared together or not at all.
        databaseHelper.storIoDb.lowLevel().beginTransaction()
        try {
            databaseHelper.deleteCartItems().executeAsBlocking()
            databaseHelper.deleteCartTotals().executeAsBlocking()
            databaseHelper.deletePointsAccruing().executeAsBlocking()
            databaseHelper.storIoDb.lowLevel().setTransactionSuccessful()
        } finally {
            databaseHelper.storIoDb.lowLevel().endTransaction()
        }
    }

    fun deleteProducts(
        userType: UserType?,
        deleteProductsParams: DeleteProductsParams
    ): Observable<FullCart> =
        when (userType) {
            null -> deleteProductsParams
            // Same stripping rule as changeFullCart, and likewise mutates the passed object rather
            // than copying it.
            UserType.FIZ -> deleteProductsParams.also { it.inn = null }
            else -> deleteProductsParams.also { it.points = null }
        }
            .let { petrovichApiService.deleteCartProducts(it).map { response -> response.data } }
            .fullCartGeneralRequest()

    fun deletePromocode(): Observable<SmallCart> =
        petrovichApiService.deletePromocode()
            .map { it.data }
            .smallCartGeneralRequest()

    fun getCartBarcode(): Observable<Long> =
        petrovichApiService.cartBarcode
            .map { it.data.barcode }

    fun getFullCartFromServer(
        userType: UserType? = null,
        fullCartParams: FullCartParams? = null
    ): Observable<FullCart> =
        when (userType) {
            // When fullCartParams is null, copy yields null and the fallback below sends a default
            // FullCartParams. A null userType ignores any given params entirely.
            UserType.FIZ -> fullCartParams?.copy(inn = null)
            null -> FullCartParams()
            else -> fullCartParams?.copy(points = null)
        }
            .let { petrovichApiService.getFullCart(userType?.value, it ?: FullCartParams()) }
            .map { it.data }
            .fullCartGeneralRequest()

    /**
     * The Single variant below gives one result for callers that need a single read instead of a
     * stream.
     */
    fun getLocalCartItems(): Observable<List<CartItemDb>> = databaseHelper.cartItems.asRxObservable()

    fun getLocalCartItemsSingle(): Single<List<CartItemDb>> =
        databaseHelper.cartItems.asRxSingle()

    fun getLocalCartTotals(): Observable<CartTotals> = databaseHelper.cartTotals.asRxObservable()

    fun getLocalPointsAccruing(): Observable<PointsAccruing?> =
        databaseHelper.pointsAccruing.asRxObservable()

    fun getSmallCart(userType: String?): Observable<SmallCart> =
        petrovichApiService.getSmallCart(userType)
            .map { it.data }
            .smallCartGeneralRequest()

    /**
     * Bonus-card onboarding needs at least one group, group onboarding at least two. For example,
     * groupsCount 1 with neither shown gives bonus true and group false, so
     * isNeedShowCartOnboarding is true.
     */
    fun isNeedShowCartBonusCardOnboarding(groupsCount: Int) = groupsCount > 0
            && !preferencesHelper.isCartBonusCardOnboardingShown()

    fun isNeedShowCartGroupOnboarding(groupsCount: Int) =
        groupsCount > 1 && !preferencesHelper.isCartGroupOnboardingShown()

    fun isNeedShowCartOnboarding(groupsCount: Int): Boolean =
        isNeedShowCartGroupOnboarding(groupsCount) || isNeedShowCartBonusCardOnboarding(groupsCount)

    fun moveCart(moveCartParams: MoveCartParams): Observable<SmallCart> =
        petrovichApiService.moveCart(moveCartParams)
            .map { it.data }
            .smallCartGeneralRequest()

    /**
     * doOnNext writes the cart to the database before promos are parsed, and the same cart
     * instance is emitted unchanged.
     */
    fun saveCartAndSetPromosAndServices(cartForSave: SmallCart): Observable<SmallCart> =
        Observable.just(cartForSave)
            .doOnNext { updateLocalCart(it) }
            .map {
                promosSpecialTermsAndServicesRepository.parsePromosSpecialTermsAndServices(it.items.mapNotNull { cartItem -> cartItem.product })
                it
            }

    fun selectCartGroups(
        userType: UserType?,
        selectCartGroupsParams: SelectCartGroupsParams
    ): Observable<FullCart> =
        when (userType) {
            null -> selectCartGroupsParams
            // Unlike changeFullCart and deleteProducts, this uses copy, so the caller's params
            // object keeps its inn and points.
            UserType.FIZ -> selectCartGroupsParams.copy(inn = null)
            else -> selectCartGroupsParams.copy(points = null)
        }
            .let { petrovichApiService.selectCartGroups(it).map { response -> response.data } }
            .fullCartGeneralRequest()

    fun setCartBonusCardOnboardingShown() {
        preferencesHelper.setCartBonusCardOnboardingShown()
    }

    fun setCartGroupOnboardingShown() {
        preferencesHelper.setCartGroupOnboardingShown()
    }

    private fun isLocalAndServerItemsEqual(serverCartItems: List<CartItem>): Boolean {
        // toMap keeps the last amount when a productId repeats. Server items with a null product
        // are left out of the comparison.
        val localCartItemsAmount = databaseHelper.cartItems.executeAsBlocking().map { it.productId to it.amount }.toMap()
        val newCartItemsMap = serverCartItems.filter { it.product != null }.map { cartItem -> cartItem.product!!.productId to cartItem.amount }.toMap()
        return try {
            var areEqual = true
            // return@forEach only ends the current lambda call, so the loop keeps running, but
            // once areEqual is false nothing sets it back.
            newCartItemsMap.keys.forEach {
                if (localCartItemsAmount[it] != newCartItemsMap[it]) {
                    areEqual = false
                    return@forEach
                }
            }
            // Checks the other direction. For example, local {1:2, 3:1} against server {1:2}
            // passes the first loop but fails here because product 3 is missing on the server.
            localCartItemsAmount.keys.forEach {
                if (!newCartItemsMap.containsKey(it)) {
                    areEqual = false
                    return@forEach
                }
            }
            areEqual
        } catch (e: NullPointerException) {
            false
        }
    }

    /**
     * Used by every full-cart method so points accruing and the local small cart are refreshed on
     * every full-cart change.
     */
    private fun Observable<FullCartData>.fullCartGeneralRequest(): Observable<FullCart> {
        return this
            .flatMap {
                // Saved before the zip, so accruing is stored even if the following small-cart
                // fetch fails.
                savePointAccruing(it)
                // zip waits for both sources and keeps only the full data. The small-cart value is
                // discarded, since the fetch is run for its side effect of updating the local
                // cart.
                Observable.zip(
                    petrovichApiService.getSmallCart(null)
                        .map { response -> response.data }
                        .smallCartGeneralRequest(),
                    Observable.just(it)
                ) { _, data -> data }
            }
            .map { data ->
                data.fullCart?.groups?.forEach { group ->
                    promosSpecialTermsAndServicesRepository.parsePromosSpecialTermsAndServices(group.items.mapNotNull { item -> item.product })
                }
                // Promos are parsed per group before the full cart, which may be null, is emitted.
                data.fullCart
            }
    }

    /**
     * The comparison must run before saveCartAndSetPromosAndServices, because that call overwrites
     * the local items it compares against.
     */
    private fun Observable<CartData>.smallCartGeneralRequest(): Observable<SmallCart> {
        return this
            .flatMap { cartData ->
                val localOrderParams = databaseHelper.getOrderParams(preferencesHelper.selectedCityId).executeAsBlocking()
                cartData.smallCart.let { smallCart ->
                    if (localOrderParams != null) {
                        // Order parameters are only touched when some are saved for the selected
                        // city, and only when items or the user type differ from the server.
                        if (!isLocalAndServerItemsEqual(smallCart?.items
                                ?: emptyList()) || (smallCart?.userType != localOrderParams.userType)) {
                            //if cart items are empty delete orderParams
                            if (smallCart?.items?.isEmpty() != false) {
                                checkoutRepository.deleteOrderParams()
                            } else {
                                checkoutRepository.deleteTempOrderParams(cartData.smallCart?.userType)
                            }
                        }
                    }
                }
                saveCartAndSetPromosAndServices(cartData.smallCart)
            }
    }

    private fun savePointAccruing(fullCartData: FullCartData) {
        // Nothing is written when accruing is absent, so an older stored record stays. Delete and
        // save share one transaction so the old value is never lost without the new one.
        fullCartData.fullCart?.points?.accruing?.let { newPointAccruing ->
            databaseHelper.storIoDb.lowLevel().beginTransaction()
            try {
                databaseHelper.deletePointsAccruing().executeAsBlocking()
                databaseHelper.savePointsAccruing(newPointAccruing,
                    fullCartData.fullCart.card?.number.orDefault())
                    .executeAsBlocking()
                databaseHelper.storIoDb.lowLevel().setTransactionSuccessful()
            } finally {
                databaseHelper.storIoDb.lowLevel().endTransaction()
            }
        }
    }

    private fun updateLocalCart(cart: SmallCart) {
        databaseHelper.storIoDb.lowLevel().beginTransaction()
        try {
            // The user type update and the full replacement of items and totals share one
            // transaction, so the stored cart is either wholly updated or left as before.
            databaseHelper.updateUserType(cart.userType).executeAsBlocking()
            databaseHelper.deleteCartItems().executeAsBlocking()
            databaseHelper.deleteCartTotals().executeAsBlocking()
            databaseHelper.saveCartItems(cart.items).executeAsBlocking()
            databaseHelper.saveCartTotals(cart.totals).executeAsBlocking()
            databaseHelper.storIoDb.lowLevel().setTransactionSuccessful()
        } finally {
            databaseHelper.storIoDb.lowLevel().endTransaction()
        }
    }
}
