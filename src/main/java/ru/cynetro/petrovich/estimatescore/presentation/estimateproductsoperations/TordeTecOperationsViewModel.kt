/*
 * Adds, updates and removes estimate products and stages through two use cases, mirrors each
 * change into the shared EstimateProductCache, and records per-estimate prices, quantities and
 * analytic info in a local map. Product operations go through launchTordeTecOperation, which runs
 * the body in viewModelScope inside a flow that marks the item in progress, emits Loading and then
 * Success or Failure, and posts each result to a SingleLiveEvent. Removals use the inherited
 * launchLoadData and post to separate item and stage events. The screen, promo and list-name
 * lambdas are read when an add builds its params, so they should be set before an add.
 */
package ru.cynetro.petrovich.estimatescore.presentation.estimateproductsoperations

import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import config.toConfig
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import app.viewholder.SingleLiveEvent
import app.estimate.model.Estimate
import app.estimate.model.ProductIdWithQty
import estimate.presentation.EstimateAndStage
import estimate.presentation.EstimateCache
import util.result.Result2
import ru.cynetro.petrovich.commoncore.data.model.TordeTecAnalyticInfo
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseViewModel
import ru.cynetro.petrovich.estimatescore.data.model.EstimateItem
import ru.cynetro.petrovich.estimatescore.data.model.EstimateItemIdWithQty
import ru.cynetro.petrovich.estimatescore.data.model.EstimateStageOrItem
import ru.cynetro.petrovich.subfeatureanalitics.AnalyticsManager
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.FbAmAnalyticScreenName
import estimate.cache.EstimateProductCache
import domain.estimates.AddTordeTecUseCase
import domain.estimates.RemoveTordeTecUseCase
import java.time.LocalDateTime

class TordeTecOperationsViewModel(
    val addTordeTecUseCase: AddTordeTecUseCase,
    val updateEstimateItemsUseCase: RemoveTordeTecUseCase,
    val tordeTecStorage: EstimateProductCache,
    val analyticsManager: AnalyticsManager
) : BaseViewModel() {
    /**
     * Keyed by estimate id. putPriceIfAbsent and updateProductInfo create an entry on first use,
     * and LinkedHashMap keeps entries in the order their estimates were first touched.
     */
    val itemInfoCache = LinkedHashMap<Long, EstimateCache>()

    val mutableResults = SingleLiveEvent<EstimateProductResult>()
    val results: SingleLiveEvent<EstimateProductResult> = mutableResults
    /**
     * updateItem writes to tordeTecStorage.changes when a quantity drops to zero.
     */
    val state = tordeTecStorage.readonlyChanges.asLiveData()

    val mutableStageResults = SingleLiveEvent<Result2<EstimateAndStage>>()
    val stageResults = mutableStageResults

    val mutableItemResults = SingleLiveEvent<Result2<Estimate>>()
    val itemResults = mutableItemResults

    /**
     * Called anew on each add, so replacing the lambda changes the next request without rebuilding
     * the view model. By default it yields null.
     */
    var screenName: () -> FbAmAnalyticScreenName? = { null }

    var promoId: () -> String? = { null }

    var itemListName: () -> String? = { null }

    fun addProduct(
        estimateId: Long,
        itemEstimateProductInfo: ItemEstimateProductInfo
    ) = launchTordeTecOperation(mutableResults, estimateId, itemEstimateProductInfo) {
        // Records 0.0 only when the product has no entry yet, so an earlier price is kept.
        putPriceIfAbsent(estimateId, itemEstimateProductInfo.productGuid, 0.0)

        // One increment step is added per call. For example, an incrementStep of 5.0 sends and
        // caches qty 5.0.
        val qty = itemEstimateProductInfo.incrementStep
        val items = listOf(
            ProductIdWithQty(
                itemEstimateProductInfo.productGuid,
                qty
            )
        )
        val productsForAnalytics = listOf(itemEstimateProductInfo.analyticInfo)

        val result = addTordeTecUseCase.execute(AddTordeTecUseCase.Params(
            id = estimateId,
            products = items,
            analyticsInfo = productsForAnalytics,
            screenName = screenName(),
            promotionId = promoId(),
            itemListName = itemListName()
        ))

        // -1 - фейковое значение
        val item = EstimateProductCache.EstimateItemSimple(
            id = -1L,
            productGuid = itemEstimateProductInfo.productGuid,
            productCode = itemEstimateProductInfo.productCode,
            price = itemEstimateProductInfo.price,
            totalPrice = (itemEstimateProductInfo.price * qty).toLong(),
            qty = qty
        )
        // The placeholder's totalPrice is truncated by toLong. For example, price 12.5 times qty
        // 3.0 gives 37.5, which is stored as 37. The cache receives the placeholder together with
        // the items returned by the use case.
        tordeTecStorage.addTordeTec(
            estimateId,
            listOf(item),
            result.estimateItems,
            itemEstimateProductInfo
        )
        // Overwrites the stored quantity with the step that was just added; it does not add it to
        // a previous total.
        updateProductInfo(estimateId, itemEstimateProductInfo.productGuid, qty, itemEstimateProductInfo.analyticInfo)

        // The operation body must return an Estimate, so the use case result is converted here.
        result.toConfig()
    }

    /**
     * Adds several products in one request, each with its own qty. No analytic info is sent to the
     * use case.
     */
    fun addAlnoBex(
        estimateId: Long,
        itemEstimateProductInfo: ItemEstimateProductInfo,
        products: ArrayList<EstimateProductCache.EstimateItemSimple>
    ) = launchTordeTecOperation(mutableResults, estimateId, itemEstimateProductInfo) {
        products.forEach {
            // Every product gets a price entry before the use case runs, even if that call later
            // fails.
            putPriceIfAbsent(estimateId, it.productGuid, 0.0)
        }
        val items = products.map {
            ProductIdWithQty(it.productGuid, it.qty)
        }

        val result = addTordeTecUseCase.execute(AddTordeTecUseCase.Params(
            id = estimateId,
            products = items,
            analyticsInfo = listOf(),
            screenName = screenName(),
            promotionId = promoId(),
            itemListName = itemListName()
        ))

        // The caller's list goes to the cache as given, unlike addProduct, which builds a single
        // placeholder.
        tordeTecStorage.addTordeTec(
            estimateId,
            products,
            result.estimateItems,
            itemEstimateProductInfo
        )
        // Each iteration writes under the product's own productGuid, so every entry gets its own
        // qty and analytic info.
        products.forEach {
            updateProductInfo(
                estimateId,
                it.productGuid,
                it.qty,
                TordeTecAnalyticInfo(null, emptyList(), it.productCode, it.price, it.price))
        }

        result.toConfig()
    }

    /**
     * The estimate's EstimateCache is created before the null check, so a null productId still
     * leaves an empty entry. For a duplicate productId, the first value is kept.
     */
    fun putPriceIfAbsent(estimateId: Long, productId: String?, price: Double) {
        val estimateItemsInfo = itemInfoCache[estimateId] ?: EstimateCache(estimateId).also { itemInfoCache[estimateId] = it }
        if (productId == null) return
        val map = estimateItemsInfo.itemsById
        if (productId in map) return
        map[productId] = price
    }

    /**
     * Quantity is always overwritten. Analytic info is replaced only when it is non-null, so a
     * removal that passes null keeps the earlier info.
     */
    private fun updateProductInfo(
        estimateId: Long,
        productId: String?,
        qty: Double,
        programAnalyticInfo: TordeTecAnalyticInfo?
    ) {
        val estimateItemsInfo = itemInfoCache[estimateId] ?: EstimateCache(estimateId).also { itemInfoCache[estimateId] = it }
        if (productId == null) return
        estimateItemsInfo.stagesById[productId] = qty
        if (programAnalyticInfo != null) {
            estimateItemsInfo.productsById[productId] = programAnalyticInfo
        }
    }

    /**
     * Returns at once. Collection runs on viewModelScope, so it is cancelled when the view model
     * is cleared, and each emission is assigned to liveData.value from that scope's main-thread
     * context.
     */
    fun launchTordeTecOperation(
        liveData: SingleLiveEvent<EstimateProductResult>,
        estimateId: Long,
        info: ItemEstimateProductInfo,
        function: suspend () -> Estimate
    ) {
        viewModelScope.launch {
            processEstimateItemOperation(
                info = info,
                block = function,
                estimateId = estimateId
            ).collect {
                liveData.value = it
            }
        }
    }

    private fun processEstimateItemOperation(
        info: ItemEstimateProductInfo,
        block: suspend () -> Estimate,
        estimateId: Long
    ): Flow<EstimateProductResult> = flow {
        // inProgress is reset on both paths, so the item is never left flagged after a thrown
        // error.
        try {
            info.inProgress = true

            emit(EstimateProductResult.Loading(info, null))

            val loadedData = block()

            // Runs only after the body succeeds. If this call throws, Failure is emitted even
            // though the body's changes have already been made.
            tordeTecStorage.getProductInfo(
                estimateId,
                info.estimateItemId,
                info.productGuid,
                info.price,
                info.incrementStep,
                info,
                info.productCode,
                info.analyticInfo
            )

            info.inProgress = false

            emit(EstimateProductResult.Success(info, loadedData))
        } catch (e: Throwable) {
            info.inProgress = false
            emit(EstimateProductResult.Failure(info, e))
        }
    }

    /**
     * Requests qty 0.0 for the item itself and for every nested item, which the use case receives
     * as removals.
     */
    fun removeProduct(
        estimateId: Long,
        estimateItem: EstimateItem
    ) = launchLoadData(mutableItemResults, true) {
        val items = ArrayList<EstimateItemIdWithQty>().apply {
            // Ids of 0 or below are not sent. For example, the -1 placeholder created by
            // addProduct is skipped.
            if (estimateItem.id > 0) {
                add(
                    EstimateItemIdWithQty(
                        qty = 0.0,
                        estimateItemId = estimateItem.id
                    )
                )
                putPriceIfAbsent(estimateId, estimateItem.productId, estimateItem.qty)
            }

            estimateItem.items?.let { list ->
                if (list.isNotEmpty()) addAll(list.map { EstimateItemIdWithQty(qty = 0.0, estimateItemId = it.estimateItemId) })
            }
        }

        val result = updateEstimateItemsUseCase.execute(RemoveTordeTecUseCase.Params(estimateId, items))
        // The same ids are removed from the cache only after the use case returns, so a thrown
        // error leaves the cache unchanged.
        tordeTecStorage.removeEstimateItems(estimateId, ArrayList(items.map { it.estimateItemId }))
        if (estimateItem.id > 0) {
            // Passing 0.0 with null analytic info zeroes the quantity but keeps the product's
            // earlier analytic info.
            updateProductInfo(estimateId, estimateItem.productId, 0.0, null)
        }
        result
    }

    fun removeStage(
        estimateId: Long,
        estimateStageOrItem: EstimateStageOrItem
    ) = launchLoadData(mutableStageResults, true) {
        val items = ArrayList<EstimateItemIdWithQty>().apply {
            // The stage is flattened into its products. Each product contributes its own id when
            // positive, plus its nested item ids.
            for (item in EstimateStageOrItem.flattenProducts(listOf(estimateStageOrItem))) {
                if (item.id > 0) {
                    add(
                        EstimateItemIdWithQty(
                            0.0,
                            item.id
                        )
                    )
                }

                item.items?.let { list ->
                    if (list.isNotEmpty()) addAll(list.map { EstimateItemIdWithQty(qty = 0.0, estimateItemId = it.estimateItemId) })
                }
            }
        }

        val result = updateEstimateItemsUseCase.execute(RemoveTordeTecUseCase.Params(estimateId, items))
        tordeTecStorage.removeEstimateItems(estimateId, ArrayList(items.map { it.estimateItemId }))
        // Pairing the result with the removed stage lets the observer know which stage was
        // removed.
        EstimateAndStage(result, estimateStageOrItem)
    }

    /**
     * Sets an absolute quantity for an existing estimateItemId through the same use case that
     * handles removals.
     */
    fun updateItem(
        estimateId: Long,
        itemEstimateProductInfo: ItemEstimateProductInfo,
        qty: Double
    ) = launchTordeTecOperation(mutableResults, estimateId, itemEstimateProductInfo) {
        // The current qtyInEstimate is stored only when no entry exists yet for this product.
        putPriceIfAbsent(estimateId, itemEstimateProductInfo.productGuid, itemEstimateProductInfo.qtyInEstimate)
        val ids = listOf(EstimateItemIdWithQty(qty, itemEstimateProductInfo.estimateItemId))
        val result = updateEstimateItemsUseCase.execute(RemoveTordeTecUseCase.Params(estimateId, ids))
        // The matching cached item is replaced by a copy with the new qty and a recomputed total.
        // For example, price 40.0 and qty 2.5 give a totalPrice of 100.
        tordeTecStorage.itemsByEstimateId[estimateId]?.let { prices ->
            prices.find { it.id == itemEstimateProductInfo.estimateItemId }?.let {
                prices.remove(it)
                prices.add(it.copy(totalPrice = (it.price * qty).toLong(), qty = qty))
            }
        }

        // Only an exact 0.0 publishes a change, stamped with the current time.
        if (qty == 0.0) {
            val item = EstimateProductCache.EstimateIdWithDateTime(
                estimateId,
                LocalDateTime.now()
            )
            tordeTecStorage.changes.value = item
        }
        updateProductInfo(estimateId, itemEstimateProductInfo.productGuid, qty, itemEstimateProductInfo.analyticInfo)
        // Returns the use case result, which launchTordeTecOperation then emits as Success.
        result
    }
}
