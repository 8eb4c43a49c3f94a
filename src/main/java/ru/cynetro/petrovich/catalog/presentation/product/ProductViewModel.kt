package ru.cynetro.petrovich.catalog.presentation.product

import android.os.Bundle
import ru.cynetro.petrovich.catalog.presentation.breadcrumbs.BreadcrumbItem
import androidx.core.os.BundleCompat
import app.analytics.toEstimateAnalyticInfo
import estimate.presentation.EstimateProductListener
import ru.cynetro.petrovich.catalog.presentation.product.addtoestimate.AddToEstimateAction
import ru.cynetro.petrovich.estimatescore.data.model.ListedEstimate
import androidx.core.net.toUri
import androidx.navigation.NavDeepLinkRequest
import ru.cynetro.petrovich.catalog.R
import androidx.recyclerview.widget.RecyclerView
import app.tormelin.CartItemUpdater
import catalog.product.ProductToAlnoBexDialog
import catalog.product.ProductToMediaViewer
import catalog.product.ProductToProductDetails
import catalog.product.ProductToQuestionAction
import catalog.product.ProductToReviewAction
import ru.cynetro.petrovich.catalogcore.data.model.Product
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.FbAmAnalyticScreenName
import ru.cynetro.petrovich.widgets.data.model.Question
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.cart.CartStorage
import app.tormelin.TormeLinHost
import app.catalog.model.RecommendationProductsGroup
import app.promos.gift.ApiProductDelivery
import app.estimate.model.Estimate
import app.intents.IntentFactory
import app.resources.ResourceProvider
import app.viewholder.SingleLiveEvent
import cart.viewpager.ScrollStateKeeper
import catalog.models.SearchTag
import catalog.product.CatalogNavigation
import catalog.product.ProductToCreateQuestionDialog
import catalog.product.ProductToCreateReviewDialog
import catalog.product.ProductToProductDescription
import catalog.product.ProductToProductInstructions
import catalog.product.ProductToProductPickup
import catalog.product.ProductToProductProperties
import catalog.product.ProductToQuestionsAction
import catalog.product.TordeTecFactory
import catalog.product.ProductsAssocData
import estimate.cache.EstimateProductCache
import estimate.cache.EstimateUpdatesHolder
import estimate.presentation.ProductInfoListener
import favorites2.FavoriteChangeableViewModel
import favorites2.FavoriteProductsChangeableViewModelDelegate
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import navigation2.NavigationDestinations
import operations.CartViewBase
import operations.EstimateOperationResult
import presentation.estimate.base.BaseEstimateViewModel
import session2.SessionStorage
import util.result.Result2
import validation3.NoParams
import ru.cynetro.petrovich.commonmvvm.presentation.base.NavigationCommand
import ru.cynetro.petrovich.cartcore.data.model.ItemCartInfo
import ru.cynetro.petrovich.cartcore.pluginframework.CartItemState
import ru.cynetro.petrovich.catalog.domain.CheckSupplyNotificationRequestedUseCase
import ru.cynetro.petrovich.catalog.domain.GetProductFullDataUseCase
import ru.cynetro.petrovich.catalog.domain.GetProductsAssocUseCase
import ru.cynetro.petrovich.catalog.domain.GetTotalEstimatesCountUseCase
import ru.cynetro.petrovich.catalog.domain.GetVideoUrlUseCase
import ru.cynetro.petrovich.catalog.presentation.mediaviewer.MediaContentItem
import ru.cynetro.petrovich.catalog.presentation.reviewoperations.ReviewState
import ru.cynetro.petrovich.catalogcore.data.model.ProductDetails
import ru.cynetro.petrovich.catalogcore.data.model.AlnoBex
import ru.cynetro.petrovich.catalogcore.data.model.Video
import ru.cynetro.petrovich.catalogcore.presentation.changequantity.ChangeProductQuantityData
import ru.cynetro.petrovich.catalogcore.presentation.dashboard.CatalogMode
import kotlinx.coroutines.flow.MutableSharedFlow
import ru.cynetro.petrovich.compare.presentation.change.CompareChangeableViewModelDelegate
import ru.cynetro.petrovich.estimatescore.presentation.createestimatetitle.CreateEstimateTitleMode
import ru.cynetro.petrovich.estimatescore.presentation.estimateproductsoperations.ItemEstimateProductInfo
import ru.cynetro.petrovich.widgets.data.model.Review
import ru.cynetro.petrovich.widgets.data.model.UploadedPhoto

/**
 * Product detail screen state: loads the product and its fast links, handles related-bundle
 * lookups, cart and estimate item updates, media and video navigation, and a restartable
 * max-amount error timer. Favorites and navigation calls go to the injected delegates.
 */
class ProductViewModel(
    private val inDestinations: TordeTecFactory,
    val outDestinations: CatalogNavigation,
    private val getProductFullDataUseCase: GetProductFullDataUseCase,
    private val getProductsAssocUseCase: GetProductsAssocUseCase,
    private val getVideoUrlUseCase: GetVideoUrlUseCase,
    private val smallCartStorage: CartStorage,
    private val tordeTecStorage: EstimateProductCache,
    private val resourcesRepository: ResourceProvider,
    private val favoriteChangeableViewModelDelegate: FavoriteProductsChangeableViewModelDelegate,
    private val compareChangeableViewModelDelegate: CompareChangeableViewModelDelegate,
    private val authorizedManager: SessionStorage,
    private val getTotalEstimatesCountUseCase: GetTotalEstimatesCountUseCase,
    private val productFastLinkFilterHelper: ApiProductDelivery,
    private val checkSupplyNotificationRequestedUseCase: CheckSupplyNotificationRequestedUseCase,
    estimateStorage: EstimateUpdatesHolder
) : BaseEstimateViewModel(estimateStorage), TormeLinHost,
    ProductInfoListener, CartViewBase,
    FavoriteChangeableViewModel by favoriteChangeableViewModelDelegate,
    NavigationDestinations by compareChangeableViewModelDelegate {

    var productCode: String? = null
    var productTitle: String? = null
    var listName: String? = null
    var position: Int? = null
    var sectionPosition: Int? = null
    var isAssocRequested: Boolean = false
    var lastActionTime: Long = 0L
    var selectedKit: AlnoBex? = null

    /**
     * Stays -1 until the caller assigns it; getProduct passes both ids to the use case unchanged.
     */
    var productId: Long = -1L
    var parentProductId: Long = -1L

    // The compared product's code, each time it is set (CompareChangeableActions.bindCompare)
    val changeFlowComparePosition = MutableSharedFlow<Long>(extraBufferCapacity = 1)

    /** The estimate the card was opened for; 0 outside estimate mode. */
    var estimateId: Long = 0L
    var promotionId: String? = null
    var sourceName: String? = null

    /** Whether the next recommendation groups only update the bundles of related goods. */
    var updateAssocOnly: Boolean = false

    /** The content's scroll position, kept in catalog mode across the view's recreation. */
    var savedScrollY: Int? = null

    /**
     * Starts as true so the screen shows loading before the first request finishes.
     */
    private val _isLoading = MutableLiveData(true)
    val isLoading: LiveData<Boolean> = _isLoading

    /** The loading flag as the card's ScrollToTopOnLayoutListener reads and clears it: the loaded content opens at its top. */
    val shouldScrollToTop: LiveData<Boolean> get() = _isLoading
    val scrollToTopEvent: MutableLiveData<Boolean> get() = _isLoading

    val mutableProductResult = MutableLiveData<Result2<GetProductFullDataUseCase.Result>>()
    val productResult: LiveData<Result2<GetProductFullDataUseCase.Result>> = mutableProductResult

    private val _fastLinks = MutableLiveData<List<RecommendationProductsGroup>>()
    val fastLinks: LiveData<List<RecommendationProductsGroup>> = _fastLinks

    private val _assocBundleEvent = SingleLiveEvent<Result2<ProductsAssocData>>()
    val assocBundleEvent: LiveData<Result2<ProductsAssocData>> = _assocBundleEvent

    private val _selectedTag = MutableLiveData<SearchTag>()
    val selectedTag: LiveData<SearchTag> = _selectedTag

    private val _cartItem = MutableLiveData<ItemCartInfo>()
    val cartItem: LiveData<ItemCartInfo> = _cartItem

    private val _estimateItem = MutableLiveData<ItemEstimateProductInfo>()
    val estimateItem: LiveData<ItemEstimateProductInfo> = _estimateItem

    val mutableQuantityEvent = SingleLiveEvent<Result2<Int>>()
    val quantityEvent: LiveData<Result2<Int>> = mutableQuantityEvent

    private val _addResult = SingleLiveEvent<Result2<EstimateOperationResult>>()
    val addResult: LiveData<Result2<EstimateOperationResult>> = _addResult

    /** A guest's tap on the estimate button: the card asks them to sign in (showEstimatesSignInEvent). */
    val mutableRefreshEvent = SingleLiveEvent<Unit>()
    val refreshEvent: LiveData<Unit> = mutableRefreshEvent

    /**
     * Holds only the max-amount error timer, so a new call can cancel the previous one.
     */
    private var pendingRequest: Job? = null

    val _maxAmountError = SingleLiveEvent<Unit>()
    val maxAmountError: LiveData<Unit> = _maxAmountError

    val mutableNotifyEvent = SingleLiveEvent<Result2<Boolean>>()
    val notifyEvent: LiveData<Result2<Boolean>> = mutableNotifyEvent

    val supplyStatusHolder = ScrollStateKeeper()

    val productsScrollStateKeeper = ScrollStateKeeper()

    private val productDetails = MutableLiveData<ProductDetails>()

    var catalogMode: CatalogMode = CatalogMode.CART

    /**
     * Estimate clicks are ignored unless the screen is in estimate mode.
     */
    override fun onEstimateClick(estimate: Estimate) {
        if (catalogMode == CatalogMode.ESTIMATE) {
            super.onEstimateClick(estimate)
        }
    }

    override fun bindPlugin(result: CartItemState) {
    }

    override fun handleResult(result: Result2<EstimateOperationResult>) {
        _addResult.value = result
    }

    fun onCompareClick() {
        compareChangeableViewModelDelegate.addToCompare()
    }

    /**
     * Throws IllegalStateException until product details have been posted by getProduct; callers
     * such as onReviewPhotoClick depend on the product having loaded.
     */
    fun requireProduct(): ProductDetails =
        checkNotNull(productDetails.value) { "product data can't be null" }

    fun requireProductDetails(): ProductDetails = requireProduct()

    override fun onProductInfoClick(itemEstimateProductInfo: ItemEstimateProductInfo) {
        _estimateItem.value = itemEstimateProductInfo
    }

    /** Stores the card's ids, mode and the analytics source before the first load. */
    fun setup(
        productId: Long,
        sectionCode: Long,
        mode: CatalogMode,
        promotionId: String?,
        sourceName: String?,
        sourcePosition: Int,
        itemListName: String?
    ) {
        this.productId = productId
        parentProductId = sectionCode
        catalogMode = mode
        this.promotionId = promotionId
        this.sourceName = sourceName
        position = sourcePosition
        listName = itemListName
    }

    /**
     * Loads full product data for productId and parentProductId; details and fast links are posted
     * alongside the result.
     */
    fun getProduct() {
        launchLoadData(mutableProductResult, true, getProductLoader())
    }

    /** The product's load, for the caller to launch (getProduct, SetupLayoutReloadAction). */
    fun getProductLoader(): suspend () -> GetProductFullDataUseCase.Result = {
            val result = getProductFullDataUseCase.execute(
                GetProductFullDataUseCase.Params(productId, parentProductId)
            )
            // Set before the result is published, so the card's observers can read the product.
            val details = result.productDetails
            productDetails.value = details
            favoriteChangeableViewModelDelegate.productId = details.code
            favoriteChangeableViewModelDelegate.retailPrice = details.price.retail.value / 100.0
            compareChangeableViewModelDelegate.compareId = details.code
            changeFlowComparePosition.tryEmit(details.code)
            productCode = details.code.toString()
            productTitle = details.title
            _fastLinks.value = result.recommendationProductGroups
            // The product's line in the cart (its quantity, or none), for the card's buttons.
            _cartItem.value = smallCartStorage.buildCartItemInfo(
                details.guid, details.incrementStep, _cartItem.value?.takeIf { it.productGuid == details.guid },
                details.toRemainShortInfo(), details.toAnalyticInfo(),
                if (CatalogMode.isEstimate(catalogMode)) FbAmAnalyticScreenName.PRODUCT_ESTIMATE_REGIME else FbAmAnalyticScreenName.PRODUCT
            )
            // In estimate mode, the product's line in the estimate (its quantity, or none), for the card's buttons.
            if (CatalogMode.isEstimate(catalogMode)) {
                _estimateItem.value = tordeTecStorage.getProductInfo(
                    estimateId, null, details.guid, details.getPriceCode(), details.incrementStep,
                    _estimateItem.value?.takeIf { it.productCode == details.code }, details.code, details.toEstimateAnalyticInfo()
                )
            }
            result
    }

    /** The card's cart operations, handed over by the cart plugin. */
    var cartOperations: CartItemUpdater? = null

    val cartProductsStore: CartStorage get() = smallCartStorage

    val compareDelegate: CompareChangeableViewModelDelegate get() = compareChangeableViewModelDelegate

    val favoriteDelegate: FavoriteProductsChangeableViewModelDelegate get() = favoriteChangeableViewModelDelegate

    /** The shown product's sku, chosen quantity and page title, reset when a selector swaps the product (SelectorGroupChangeFunction). */
    var productSku: String? = null
    var selectedQuantity: Double? = null
    var pageTitle: String? = null

    /** Shared by the recommendation groups' inner lists. */
    val recycledViewPool = RecyclerView.RecycledViewPool()

    val scrollStates: ScrollStateKeeper get() = productsScrollStateKeeper

    /** The max-amount error's timer ends: the counters' progress, shown with the error, is hidden again. */
    val hideCartProgressEvent: LiveData<Unit> get() = maxAmountError

    val showEstimatesSignInEvent: LiveData<Unit> get() = refreshEvent

    fun isAuthorized(): Boolean = authorizedManager.isLoggedIn

    /** The user's city, where the card counts the stores that have the product. */
    val cityName: String get() = authorizedManager.name.orEmpty()

    fun hasInternet(): Boolean = favoriteChangeableViewModelDelegate.isFavoriteChangeable()

    fun openProduct(product: Product, estimateId: Long) {
        navigate(NavigationCommand.DirectionsCommand(ProductToProductDetails(
            product.code, product.section.code, estimateId, false, promotionId, null, -1, listName), null))
    }

    // The card's section, kept for a related product opened from it
    val categoryId: Long get() = parentProductId

    fun onProductCartAmountClick(itemCartInfo: ItemCartInfo) {
        openChangeQuantityDialog(itemCartInfo.quantity ?: 0.0, itemCartInfo.incrementStep, catalogMode)
    }

    /** The quantity chosen in the quantity dialog goes to the cart, in estimate mode to the estimate. */
    fun onChangeProductQuantityResult(bundle: Bundle) {
        if (CatalogMode.isEstimate(catalogMode)) {
            val info = _estimateItem.value ?: return
            val qty = bundle.getDouble("change_product_quantity_request_result")
            // No call is made when the estimate already holds this quantity.
            if (info.qtyInEstimate != qty) estimateProducts?.onQuantityChanged(info, qty)
            return
        }
        val item = _cartItem.value ?: return
        cartOperations?.updatePrice(item, bundle.getDouble("change_product_quantity_request_result"))
    }

    fun openCompare() {
        navigate(NavigationCommand.DeepLinkCommand(
            NavDeepLinkRequest.Builder.fromUri(resourcesRepository.getString(R.string.compare_list_uri).toUri()).build(), null))
    }

    fun openFavorites() {
        navigate(NavigationCommand.DeepLinkCommand(
            NavDeepLinkRequest.Builder.fromUri(resourcesRepository.getString(R.string.fav_deeplink_favorites).toUri()).build(), null))
    }

    fun openCart() {
        navigate(outDestinations.openCart())
    }

    /** Replacements for the product: the listing of its category. */
    fun openAnalogues() {
        navigate(outDestinations.openCategory(requireProduct().section.code))
    }

    /** The card's estimate list operations, handed over by the estimate plugin. */
    var estimateProducts: EstimateProductListener? = null

    /** The estimate chosen in the add-to-estimate sheet gets the product; "create" asks a new estimate's title. */
    fun onAddToEstimateResult(bundle: Bundle) {
        when (BundleCompat.getSerializable(bundle, "ADD_TO_ESTIMATE_KEY_ACTION", AddToEstimateAction::class.java)) {
            AddToEstimateAction.ADD -> {
                val estimate = BundleCompat.getParcelable(bundle, "ADD_TO_ESTIMATE_KEY_ITEM", ListedEstimate::class.java) ?: return
                val product = requireProduct()
                estimateProducts?.onProductSelected(estimate.id, ItemEstimateProductInfo(
                    -1L, product.guid, 0.0, product.getPriceCode(), 0L, false, product.incrementStep, product.code,
                    product.toEstimateAnalyticInfo()))
            }
            AddToEstimateAction.CREATE -> openCreateEstimateTitle()
            null -> Unit
        }
    }

    /** The kit sheet is closed: no kit is chosen any more. */
    fun onAlnoBexClosed() {
        selectedKit = null
    }

    fun onSelectorClick(productId: Long) {
        navigate(NavigationCommand.DirectionsCommand(ProductToProductDetails(
            productId, parentProductId, estimateId, false, promotionId, null, -1, listName), null))
    }

    fun openEstimate(estimate: Estimate) {
        onEstimateClick(estimate)
    }

    /**
     * The card's handling of an estimate result, after its snackbar. The card keeps no estimate state of its own (its
     * estimates count is asked on each tap), so nothing is posted again: posting to addResult, whose observer calls this,
     * looped forever.
     */
    fun handleEstimateOperationResult(result: EstimateOperationResult) {
    }

    /** Products of the selected bundle, once loaded, stay in the groups until the next tag. */
    fun updateAssocProducts(products: List<Product>) {
        updateAssocOnly = true
        _fastLinks.value = _fastLinks.value?.map { group ->
            if (group is RecommendationProductsGroup.TaggedProductsGroup) {
                RecommendationProductsGroup.TaggedProductsGroup(group.title, group.assocBundlesTags, products)
            } else {
                group
            }
        }
    }

    fun loadProductsAssoc() {
        _selectedTag.value?.let { onAssocBundleClick(it, productId) }
    }

    /**
     * The productId parameter shadows the screen's own productId; bundles are fetched for the id
     * passed in.
     */
    fun onAssocBundleClick(tag: SearchTag, productId: Long) {
        // Bundles are only requested once the product itself has loaded
        if (mutableProductResult.value is Result2.Success) {
            // The tag is published before the request starts, so the selection shows even if
            // loading the bundle fails.
            _selectedTag.value = tag
            launchLoadData(_assocBundleEvent, true) {
                // Set inside the request block, so the flag becomes true only once the request
                // actually runs, not when the click is accepted.
                isAssocRequested = true
                val products = getProductsAssocUseCase.execute(
                    GetProductsAssocUseCase.Params(productId, tag.code)
                )
                ProductsAssocData(products)
            }
        }
    }

    fun openChangeQuantityDialog(quantity: Double, multiplicity: Double, mode: CatalogMode?) {
        val data = ChangeProductQuantityData(
            resourcesRepository.getString(R.string.product_change_quantity_hint),
            quantity,
            multiplicity,
            false,
            1E06,
            mode ?: catalogMode
        )
        navigate(inDestinations.toChangeProductQuantity(data))
    }

    fun openDescription() {
        val product = requireProduct()
        navigate(NavigationCommand.DirectionsCommand(
            ProductToProductDescription(product.descriptionNoHtml, product.extendedDescriptionNoHtml.toTypedArray()), null))
    }

    fun openCharacteristics() {
        navigate(NavigationCommand.DirectionsCommand(ProductToProductProperties(requireProduct().properties.toTypedArray()), null))
    }

    fun openInstructions() {
        val product = requireProduct()
        navigate(NavigationCommand.DirectionsCommand(
            ProductToProductInstructions(product.certificates.toTypedArray(), product.instructions.toTypedArray(), product.code), null))
    }

    fun openAskQuestion() {
        val product = requireProduct()
        navigate(NavigationCommand.DirectionsCommand(ProductToCreateQuestionDialog(product.code, product.title), null))
    }

    /** Opens a link of the card (a calculator, a promo's terms) outside the app. */
    fun openWebView(url: String) {
        navigate(IntentFactory.viewUrl(url))
    }

    fun openCreateEstimateTitle() {
        navigate(inDestinations.toCreateEstimateTitle(CreateEstimateTitleMode.CREATE))
    }

    fun onReviewPhotoClick(
        uploadedPhotoList: List<UploadedPhoto>,
        state: ReviewState?,
        review: Review?,
        uploadedPhoto: UploadedPhoto
    ) {
        // Keeps the list order, so the index of the tapped photo lines up with its media item.
        val mediaItems = uploadedPhotoList
            .map { it.urlLarge }
            .map { MediaContentItem.Photo(it) }
        navigate(
            TordeTecFactory.createTordeTecScreen(
                mediaItems,
                uploadedPhotoList.indexOf(uploadedPhoto),
                false,
                productId,
                requireProduct().title
            )
        )
    }

    /** The estimates count's load, for the caller to launch (ActionButtonsAddToEstimateClick). */
    fun onButtonWithIconAddToEstimateClick(): suspend () -> Int = {
            getTotalEstimatesCountUseCase.execute(NoParams)
    }

    /**
     * Uses the passed id, not the screen's productId property. The check's load, for the caller to launch.
     */
    fun checkSupplyNotificationRequested(productId: Long): suspend () -> Boolean = {
            checkSupplyNotificationRequestedUseCase.execute(
                CheckSupplyNotificationRequestedUseCase.Params(productId)
            )
    }

    fun openVideoPlayer(video: Video) {
        viewModelScope.launch {
            val url = getVideoUrlUseCase.execute(GetVideoUrlUseCase.GetVideoUrlParams(video))
            // An empty URL means no player is opened and nothing is shown to the user.
            if (url.isNotEmpty()) {
                navigate(IntentFactory.playVideo(url))
            }
        }
    }

    /**
     * Signals the max available amount error after a delay, restarting the delay on each call.
     */
    fun startOrRestartMaxAvailableAmountErrorTimer() {
        // Cancelling the previous job makes this a restartable timer: repeated calls within four
        // seconds produce a single error signal, four seconds after the last call.
        pendingRequest?.cancel()
        pendingRequest = viewModelScope.launch {
            // Waits four one-second ticks before signalling
            for (tick in 3 downTo 0) {
                delay(1000L)
            }
            _maxAmountError.postValue(Unit)
        }
    }

    fun onRemoveCompareClick() {
        compareChangeableViewModelDelegate.removeFromCompare()
    }

    // The removal that the compare toggle's undo snackbar held back (SnackbarDismissCallback)
    fun onCompareToggle() = onRemoveCompareClick()

    override fun removeItem(itemCartInfo: ItemCartInfo) {
        _cartItem.value = itemCartInfo
    }
}
