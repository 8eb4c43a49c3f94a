/*
 * Holds the state of one estimate screen: the loaded estimate and the outcomes of downloads, cart,
 * item and menu operations, each exposed to the view as LiveData or a single-shot event. Loads run
 * through launchLoadData and land in estimateResult. The estimate property reads estimateCache
 * first, then the latest result, so a load or a click must happen before anything reads it.
 * changedType records how much the estimate list needs redrawing and is only ever raised to
 * ONLY_ONE or FULL here, never lowered from FULL. lastLoadTime is compared with catalog change
 * times in setOnSelected to decide whether to reload.
 */
package ru.cynetro.petrovich.profile.presentation.estimate

import app.viewholder.SingleLiveEvent
import app.numeric.stringOrEmpty
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import android.net.Uri
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import estimate.ui.ActionEstimateFragmentToEstimateFragment
import estimate.ui.ActionEstimateFragmentToProfileChangeProductQuantityDialogFragment
import ru.cynetro.petrovich.R
import ru.cynetro.petrovich.catalogcore.presentation.changequantity.ChangeProductQuantityData
import ru.cynetro.petrovich.catalogcore.presentation.dashboard.CatalogMode
import ru.cynetro.petrovich.commonmvvm.presentation.base.NavigationCommand
import ru.cynetro.petrovich.estimatescore.presentation.createestimatetitle.CreateEstimateTitleMode
import ru.cynetro.petrovich.estimatescore.presentation.estimateoperations.EstimateOperation
import java.net.ConnectException
import java.time.LocalDateTime
import estimate.cache.EstimateProductCache
import estimate.cache.EstimateUpdatesHolder as EstimateStorage
import app.estimate.model.Estimate
import estimate.ui.EstimateNavigation
import estimate.ui.EstimateRouter
import estimate.presentation.EstimateCallback
import estimate.presentation.EstimateSelectListener
import Rl.GetEstimateUseCase
import Rl.IsCartNullOrEmptyUseCase
import Tl.EstimateHelper
import app.resources.ResourceProvider
import domain.estimates.EstimateCartMergeUseCase
import domain.estimates.EstimateCartRewriteUseCase
import domain.estimates.UpdateEstimateItemsUseCase
import operations.CartViewBase
import operations.EstimateOperationResult
import responses.ApiStatusResponse as ApiStatusOutDto
import util.result.Result2 as Result
import ru.cynetro.petrovich.cartcore.domain.GetCartUseCase
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseViewModel
import ru.cynetro.petrovich.commoncore.data.repository.connectivity.ConnectivityRepository
import ru.cynetro.petrovich.estimatescore.data.model.EstimateItem
import ru.cynetro.petrovich.estimatescore.data.model.EstimateItemType
import ru.cynetro.petrovich.estimatescore.presentation.estimateproductsoperations.ItemEstimateProductInfo
import ru.cynetro.petrovich.media.domain.DownloadFileUseCase
import ru.cynetro.petrovich.profile.presentation.estimates.EstimatesChangedType

class EstimateViewModel(
    internal val getEstimateUseCase: GetEstimateUseCase,
    private val inDestinations: EstimateNavigation,
    val outDestinations: EstimateRouter,
    private val connectivityRepository: ConnectivityRepository,
    private val downloadFileUseCase: DownloadFileUseCase,
    internal val isCartNullOrEmpty: IsCartNullOrEmptyUseCase,
    internal val estimateHelper: EstimateHelper,
    private val resourcesRepository: ResourceProvider,
    internal val updateEstimateItemsUseCase: UpdateEstimateItemsUseCase,
    private val estimateStorage: EstimateStorage,
    internal val estimateCartMergeUseCase: EstimateCartMergeUseCase,
    internal val estimateCartRewriteUseCase: EstimateCartRewriteUseCase,
    internal val getCartUseCase: GetCartUseCase,
) : BaseViewModel(),
    CartViewBase,
    EstimateSelectListener,
    EstimateCallback {

    var isSelectionLocked: Boolean = false
    var selectedItemInfo: ItemEstimateProductInfo? = null
    /**
     * Set by setOnSelected: true when a catalog change newer than lastLoadTime started a reload,
     * false otherwise.
     */
    var isRefreshNeeded: Boolean = false

    private val estimateResult = MutableLiveData<Result<Estimate>>()
    val estimateResultView: LiveData<Result<Estimate>> = estimateResult

    internal val estimateCache = MutableLiveData<Estimate>()
    /**
     * The cache wins over the result, so a value set by onEstimateClick is visible at once, before
     * the posted result arrives; with neither set, error() throws IllegalStateException.
     */
    internal val estimate: Estimate
        get() = estimateCache.value ?: estimateResult.value?.valueOrNull ?: error("estimate can't be null")

    /**
     * NONE until something changes; FULL means the whole list changed and must not be narrowed
     * back to ONLY_ONE.
     */
    var changedType: EstimatesChangedType = EstimatesChangedType.NONE

    val refreshEvent = SingleLiveEvent<Unit>()
    val refreshEventView: SingleLiveEvent<Unit> = refreshEvent

    val dismissEvent = SingleLiveEvent<Unit>()
    val dismissEventView: SingleLiveEvent<Unit> = dismissEvent

    private val downloadResult = SingleLiveEvent<Result<DownloadFileUseCase.DownloadResult>>()
    val downloadResultView: SingleLiveEvent<Result<DownloadFileUseCase.DownloadResult>> = downloadResult

    private val shareUri = SingleLiveEvent<Uri>()
    val shareUriView: SingleLiveEvent<Uri> = shareUri

    internal val copyEvent = SingleLiveEvent<Unit>()
    val copyEventView: SingleLiveEvent<Unit> = copyEvent

    internal val cartResult = SingleLiveEvent<Result<ApiStatusOutDto>>()
    val cartResultView: SingleLiveEvent<Result<ApiStatusOutDto>> = cartResult

    internal val cartMergeResult = SingleLiveEvent<Result<ApiStatusOutDto>>()
    val cartMergeResultView: SingleLiveEvent<Result<ApiStatusOutDto>> = cartMergeResult

    private val operationResult = SingleLiveEvent<Result<EstimateOperationResult>>()
    val operationResultView: SingleLiveEvent<Result<EstimateOperationResult>> = operationResult

    private val estimateItemResult = SingleLiveEvent<Result<EstimateItem>>()
    val itemTypesResultView: SingleLiveEvent<Result<EstimateItem>> = estimateItemResult

    private val itemTypesResult = SingleLiveEvent<Result<Set<EstimateItemType>>>()
    val itemsTypesResultView: SingleLiveEvent<Result<Set<EstimateItemType>>> = itemTypesResult

    /** The screen's own commands: the share sheet, the recommended replacements. */
    val directions = inDestinations

    /** The estimate that products added from the catalog go to. */
    val selectedEstimateStore = estimateStorage

    /** Set by the storage permission's answer; a granted one downloads at once. */
    var isPermissionGranted = false

    /**
     * Starts at construction time, so catalog changes made before this view model existed never
     * trigger a reload.
     */
    var lastLoadTime: LocalDateTime = LocalDateTime.now()

    override fun onEstimateClick(estimate: Estimate) {
        // FULL stays FULL, and NONE or ONLY_ONE become ONLY_ONE: for example NONE → ONLY_ONE, FULL
        // → FULL.
        changedType = changedType.takeIf { it == EstimatesChangedType.FULL } ?: EstimatesChangedType.ONLY_ONE
        // The cache is set synchronously and the result only posted, so the estimate getter and
        // the observers may briefly disagree.
        estimateCache.value = estimate
        estimateResult.postValue(Result.success(estimate))
    }

    override fun handleResult(result: Result<EstimateOperationResult>) {
        operationResult.postValue(result)
    }

    fun downloadEstimateAsXls() {
        if (connectivityRepository.isConnected) {
            // Colons in the title become underscores, so a title of "A:B" gives the file name
            // "A_B.xls".
            val fileName = "${estimate.title.replace(":", "_")}.xls"
            val downloadRequest = DownloadFileUseCase.DownloadRequest.UrlRequest(
                fileName = fileName,
                documentId = estimate.id.toString(),
                url = estimate.xlsLink.stringOrEmpty()
            )
            launchLoadDataInScope(
                liveData = downloadResult,
                flow = downloadFileUseCase.loadData(downloadRequest, null)
            )
        } else {
            // With no connection, nothing is requested and the view gets a ConnectException
            // failure at once; setting value this way requires the main thread.
            downloadResult.value = Result.failure(ConnectException())
        }
    }

    override fun setOnSelected(estimateIdWithDateTime: EstimateProductCache.EstimateIdWithDateTime) {
        // isAfter is strict, so a change stamped exactly at lastLoadTime does not reload.
        if (estimateIdWithDateTime.addOrRemoveDateTime.isAfter(lastLoadTime)) {
            isRefreshNeeded = true
            // Reloads the estimate named in the event, which need not be the one currently shown.
            launchLoadData(estimateResult, true) { loadEstimate(estimateIdWithDateTime.estimateId) }
            changedType = changedType.takeIf { it == EstimatesChangedType.FULL } ?: EstimatesChangedType.ONLY_ONE
        } else {
            isRefreshNeeded = false
        }
    }

    fun currentEstimate(): Estimate = estimate

    fun getEstimate(estimateId: Long) {
        launchLoadData(estimateResult, true) { loadEstimate(estimateId) }
    }

    /** Changes made from now on are newer than the loaded estimate. */
    fun updateChangesTime() {
        lastLoadTime = LocalDateTime.now()
    }

    fun updateChangedType(type: EstimatesChangedType) {
        changedType = type
    }

    fun handleAddToCartClick() {
        // Runs directly in viewModelScope, not through launchLoadData, so this method itself posts
        // nothing to any result LiveData.
        viewModelScope.launch { runAddToCartClick() }
    }

    fun estimateCartMerge() {
        // The merge outcome goes to cartMergeResult, which is separate from cartResult.
        launchLoadData(cartMergeResult, true) { runEstimateCartMerge() }
    }

    fun removeEstimateItem(estimateId: Long, item: EstimateItem) {
        launchLoadData(estimateItemResult, true) { runRemoveEstimateItem(estimateId, item) }
    }

    fun removeEstimateItems(estimateId: Long, items: List<EstimateItem>) {
        // runRemoveEstimateItems takes the items before the id, the reverse of this method's
        // parameters.
        launchLoadData(itemTypesResult, true) { runRemoveEstimateItems(items, estimateId) }
    }

    fun onRequestPermissionsResult(isGranted: Boolean) {
        isPermissionGranted = isGranted
        // Only a granted answer acts at once; a denial just records false.
        if (isGranted) applyPermissionsResult()
    }

    fun downloadEstimateFile() = downloadEstimateAsXls()

    /** The downloaded file opens in a viewer. */
    fun openFile(uri: Uri) {
        shareUri.value = uri
    }

    fun onActionsMenuClick() = navigate(inDestinations.actionsFullOnEstimate())

    fun onChangeProductQuantityClick(info: ItemEstimateProductInfo) {
        selectedItemInfo = info
        // The dialog is opened for the product's GUID and starts from its current quantity in the
        // estimate and its increment step; the chosen item is kept in selectedItemInfo.
        navigate(NavigationCommand.DirectionsCommand(ActionEstimateFragmentToProfileChangeProductQuantityDialogFragment(
            ChangeProductQuantityData(resourcesRepository.getString(R.string.change_product_quantity_dialog_label),
                info.qtyInEstimate, info.incrementStep, false, 1E6, CatalogMode.ESTIMATE),
            info.productGuid), null))
    }

    /** A rename reloads this estimate, a copy opens the copy, a removal leaves the screen. */
    fun onEstimateOperationResult(result: EstimateOperationResult) {
        when (result.operation) {
            EstimateOperation.RENAME -> {
                // Keeps FULL if an earlier change already set it.
                if (changedType != EstimatesChangedType.FULL) changedType = EstimatesChangedType.ONLY_ONE
                // Reloads by the current estimate's id, so the estimate must already be loaded.
                getEstimate(estimate.id)
            }
            EstimateOperation.CREATE_COPY -> {
                // A copy adds a new estimate, so the whole list counts as changed.
                changedType = EstimatesChangedType.FULL
                with(result.estimate) {
                    navigate(NavigationCommand.DirectionsCommand(
                        ActionEstimateFragmentToEstimateFragment(title, id, countProducts, created, true), null))
                }
            }
            EstimateOperation.REMOVE -> {
                // A removed estimate disappears from the list, so FULL is set before leaving the
                // screen.
                changedType = EstimatesChangedType.FULL
                navigateBack()
            }
            else -> Unit
        }
    }

}
