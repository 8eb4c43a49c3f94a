/*
 * Runs cart changes for single items and kits through domain use cases, and turns recorded
 * quantity changes into add-to-cart analytics. launchCartOperation publishes Loading, then Success
 * or Failure, into a SingleLiveEvent chosen by the caller. After a successful operation it reports
 * the whole cart, passes the item to cart storage and posts a change event. addItem and updateItem
 * store each product's new quantity and a baseline under the pendingQuantities lock, and
 * flushAnalytics reports only positive differences.
 */
package ru.cynetro.petrovich.cartcore.pluginframework

import androidx.lifecycle.viewModelScope
import app.cart.plugin.CartAnalytics
import cart3.RemoveFromCartParams
import app.cart.CartChangeEvent
import app.cart.CartStorage
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import app.viewholder.SingleLiveEvent
import app.numeric.approxEquals
import app.numeric.longOrZero
import ru.cynetro.petrovich.cartcore.data.model.ItemCartInfo
import ru.cynetro.petrovich.cartcore.data.model.ItemProductAnalyticInfo
import ru.cynetro.petrovich.cartcore.domain.AddKitToCartUseCase
import ru.cynetro.petrovich.cartcore.domain.AddProductToCartUseCase
import ru.cynetro.petrovich.cartcore.domain.GetCartUseCase
import ru.cynetro.petrovich.cartcore.domain.RemoveProductFromCartUseCase
import ru.cynetro.petrovich.cartcore.domain.UpdateProductInCartUseCase
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseViewModel
import ru.cynetro.petrovich.subfeatureanalitics.AnalyticsManager
import ru.cynetro.petrovich.subfeatureanalitics.analytics.appmetrica.events.cart.AmAddCartItemEvent
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.FbAmAnalyticScreenName
import ru.cynetro.petrovich.subfeatureanalitics.analytics.firebase.events.cart.FbAddProductToCartEvent
import ru.cynetro.petrovich.subfeatureanalitics.analytics.galvenor.events.MbSetCartEvent
import ru.cynetro.petrovich.subfeatureanalitics.analytics.galvenor.model.GalvenorCartProduct
import ru.cynetro.petrovich.subfeatureanalitics.analytics.galvenor.model.GalvenorOperationBody
import ru.cynetro.petrovich.subfeatureanalitics.analytics.galvenor.model.GalvenorProduct
import ru.cynetro.petrovich.subfeatureanalitics.analytics.galvenor.model.ProductOrCategoryId
import validation3.NoParams

/**
 * ViewModel that coordinates add / update / remove / addKit operations against the cart and cart
 * storage, and provides analytics grouping/flush logic.
 */
class CartOperationsViewModel(
    private val getCartUseCase: GetCartUseCase,
    private val cartStorage: CartStorage,
    private val addProductToCartUseCase: AddProductToCartUseCase,
    private val updateProductInCartUseCase: UpdateProductInCartUseCase,
    private val removeProductFromCartUseCase: RemoveProductFromCartUseCase,
    private val addKitToCartUseCase: AddKitToCartUseCase,
    private val analyticsManager: AnalyticsManager
) : BaseViewModel() {

    /**
     * This has no initial value. flushAnalytics reads it whenever it reports a product, so it must
     * be assigned before that or the lateinit access throws.
     */
    lateinit var getScreenName: () -> FbAmAnalyticScreenName
    /**
     * These suppliers return null until they are reassigned. They are read each time params or
     * events are built.
     */
    var getPromoId: () -> String? = { null }
    var getItemListName: () -> String? = { null }

    /**
     * Holds each product's quantity at the last flush. For a product first recorded since then, it
     * holds the quantity just before that record instead.
     */
    val committedQuantities = mutableMapOf<String, Double>()
    /**
     * Holds the latest quantity recorded per product GUID since the last flush. This map also
     * serves as the lock for all three maps.
     */
    val pendingQuantities = mutableMapOf<String, Double>()
    /**
     * Uses the same keys as pendingQuantities. At flush, a product with no entry here is skipped.
     */
    val pendingInfos = mutableMapOf<String, ItemProductAnalyticInfo>()

    private val mutableEvents = SingleLiveEvent<CartItemState>()
    val events: SingleLiveEvent<CartItemState> = mutableEvents

    private val mutableOperationState = SingleLiveEvent<CartItemState>()
    val operationState: SingleLiveEvent<CartItemState> = mutableOperationState

    /**
     * Collects the flow in viewModelScope and writes each state into target. The observer
     * therefore sees Loading first, then Success or Failure.
     */
    fun launchCartOperation(
        target: SingleLiveEvent<CartItemState>,
        item: ItemCartInfo,
        operation: suspend () -> Any?

    ) {
        viewModelScope.launch {
            processCartOperation(item, operation).collect {
                target.value = it
            }
        }
    }

    /**
     * item.inProgress is true while the work runs and is reset on both outcomes. Failure is
     * emitted whenever anything inside throws.
     */
    private fun processCartOperation(
        item: ItemCartInfo,
        operation: suspend () -> Any?
    ): Flow<CartItemState> = flow {
        try {
            item.inProgress = true
            emit(CartItemState.Loading(item))
            // The work runs in GlobalScope, not the collector's scope. await suspends until it
            // ends and rethrows any exception it raised.
            GlobalScope.async {
                operation.invoke()
                // This runs only after operation returns. If operation throws, the cart report,
                // the storage call and the change event are all skipped.
                val smallCart = getCartUseCase.execute(NoParams)
                analyticsManager.trackEvent(
                    MbSetCartEvent(
                        GalvenorOperationBody(
                            productList = smallCart.products.map {
                                // Each cart line is reported as its product code, totalPrice
                                // divided by 100, and qty, with the last two as strings.
                                GalvenorCartProduct(
                                    GalvenorProduct(
                                        ProductOrCategoryId(
                                            it.productCode.toString()
                                        )
                                    ),
                                    "${it.totalPrice / 100}",
                                    "${it.qty}"
                                )
                            }
                        )
                    )

                )
                // The call's return value is not used here.
                cartStorage.buildCartItemInfo(
                    productGuid = item.productGuid,
                    item.incrementStep,
                    item,
                    remains = item.remains,
                    analyticInfo = item.analyticInfo,
                    item.screenNames,
                )
                item.inProgress = false
                // postValue is used because this block runs off the main thread. The payload is
                // this view model's hash code.
                cartStorage.eventData.postValue(CartChangeEvent(this@CartOperationsViewModel.hashCode()))
            }.await()
            emit(CartItemState.Success(item))
        } catch (e: Throwable) {
            // The flag is reset here as well, because an exception ends the async block before its
            // own reset line.
            item.inProgress = false
            emit(CartItemState.Failure(item, e))
        }
    }

    /**
     * Flushes pending analytics (AmAddCartItemEvent / FbAddProductToCartEvent) into [analyticsManager].
     */
    fun flushAnalytics() {
        // Iterates a snapshot taken and emptied under the lock, so writes to pendingQuantities
        // during the loop cannot break the iteration and are kept for the next flush.
        val (quantities, infos) = synchronized(pendingQuantities) {
            val taken = pendingQuantities.toMap() to pendingInfos.toMap()
            pendingQuantities.clear()
            pendingInfos.clear()
            taken
        }
        quantities.forEach { (guid, newQty) ->
            val oldQty = synchronized(pendingQuantities) { committedQuantities.put(guid, newQty) } ?: 0.0
            val delta = newQty - oldQty
            // Only quantity increases are reported as add-to-cart events
            if (delta <= 0.0 || delta approxEquals 0.0) return@forEach

            val info = infos[guid] ?: return@forEach
            // If storage no longer holds the product, longOrZero receives null for the cart total.
            val cartProduct = cartStorage.getProductByGuid(info.productGuid)
            val cartAnalytic = cartProduct?.let { CartAnalytics.toAnalyticInfo(it) }

            // Both events share the same screen, product, price, delta, list name and promo
            // values. Only the first also receives the raw retailPrice.
            analyticsManager.trackEvent(
                AmAddCartItemEvent(
                    getScreenName(),
                    info.categories,
                    info.productCode.toString(),
                    info.name,
                    info.brandName,
                    longOrZero(info.retailPrice),
                    info.retailPrice,
                    longOrZero(cartAnalytic?.totalPrice),
                    delta,
                    getItemListName(),
                    getPromoId()
                ),
                FbAddProductToCartEvent(
                    getScreenName(),
                    info.categories,
                    info.productCode.toString(),
                    info.name,
                    info.brandName,
                    longOrZero(info.retailPrice),
                    longOrZero(cartAnalytic?.totalPrice),
                    delta,
                    getItemListName(),
                    getPromoId()
                )

            )
        }
        // Every flushed quantity, including decreases, becomes the baseline for the next flush.
    }

    /**
     * The list name comes from the caller rather than getItemListName.
     */
    suspend fun addItem(item: ItemCartInfo, itemListName: String?) {
        val params = RemoveFromCartParams(
            productGuid = item.productGuid,
            item.incrementStep,
            item.cartAnalyticInfo,
            analyticInfo = item.analyticInfo,
            item.screenNames,
            itemListName,
            getPromoId()
        )
        // The use case runs before any recording. If it throws, the maps stay unchanged.
        addProductToCartUseCase.execute(params)
        synchronized(pendingQuantities) {
            // The first record since a flush takes the quantity before it as the baseline.
            if (item.productGuid !in pendingQuantities) committedQuantities[item.productGuid] = 0.0
            // The increment step replaces any earlier pending value for this GUID rather than
            // being added to it. Example: with a step of 1 right after a flush, the baseline is 0
            // and the pending value is 1, so delta 1 is reported.
            pendingQuantities[item.productGuid] = item.incrementStep
            pendingInfos[item.productGuid] = item.analyticInfo
        }
    }

    /**
     * Product analytic info is empty, and nothing is recorded in the pending maps. Kits therefore
     * produce no flushAnalytics events.
     */
    suspend fun addKit(
        productGuid: String,
        newQty: Double,
        itemCartInfo: ItemCartInfo
    ) {
        val params = RemoveFromCartParams(
            productGuid = productGuid,
            newQty,
            itemCartInfo.cartAnalyticInfo,
            analyticInfo = ItemProductAnalyticInfo.EMPTY,
            itemCartInfo.screenNames,
            getItemListName(),
            getPromoId()
        )

        addKitToCartUseCase.execute(params)
    }

    suspend fun updateItem(item: ItemCartInfo, newQty: Double) {
        // The product is read before the change, so its current quantity can serve as the
        // baseline. Only these params also carry removeType.
        val smallCart = cartStorage.getProductByGuid(item.productGuid)
        val params = RemoveFromCartParams(
            productGuid = item.productGuid,
            newQty,
            if (smallCart != null) CartAnalytics.toAnalyticInfo(smallCart) else null,
            analyticInfo = item.analyticInfo,
            item.screenNames,
            item.removeType,
            getItemListName(),
            getPromoId()
        )
        // A quantity of exactly 0.0 removes the product. Any other value updates it.
        if (newQty == 0.0) {
            removeProductFromCartUseCase.execute(params)
        } else {
            updateProductInCartUseCase.execute(params)
        }
        synchronized(pendingQuantities) {
            // The baseline is the stored quantity, or 0.0 if storage lacks the product. Example:
            // stored 2 updated to 5 reports delta 3 at flush. Updating it to 0 gives a negative
            // delta and no event.
            if (item.productGuid !in pendingQuantities) committedQuantities[item.productGuid] = smallCart?.qty ?: 0.0
            pendingQuantities[item.productGuid] = newQty
            pendingInfos[item.productGuid] = item.analyticInfo
        }
    }

}
