package ru.cynetro.petrovich.catalog.presentation.product

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.cart.CartViewModel
import app.tormelin.TormeLinHost
import app.catalog.model.RecommendationProductsGroup
import app.promos.gift.ApiProductDelivery
import app.estimate.model.Estimate
import app.intents.IntentFactory
import app.numeric.normalizeSiteUrl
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
    private val outDestinations: CatalogNavigation,
    private val getProductFullDataUseCase: GetProductFullDataUseCase,
    private val getProductsAssocUseCase: GetProductsAssocUseCase,
    private val getVideoUrlUseCase: GetVideoUrlUseCase,
    private val smallCartStorage: CartViewModel,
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

    private val _productResult = MutableLiveData<Result2<GetProductFullDataUseCase.Result>>()
    val productResult: LiveData<Result2<GetProductFullDataUseCase.Result>> = _productResult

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

    private val _quantityEvent = SingleLiveEvent<Result2<Int>>()
    val quantityEvent: LiveData<Result2<Int>> = _quantityEvent

    private val _addResult = SingleLiveEvent<Result2<EstimateOperationResult>>()
    val addResult: LiveData<Result2<EstimateOperationResult>> = _addResult

    private val _refreshEvent = SingleLiveEvent<Unit>()
    val refreshEvent: LiveData<Unit> = _refreshEvent

    /**
     * Holds only the max-amount error timer, so a new call can cancel the previous one.
     */
    private var pendingRequest: Job? = null

    val _maxAmountError = SingleLiveEvent<Unit>()
    val maxAmountError: LiveData<Unit> = _maxAmountError

    private val _notifyEvent = SingleLiveEvent<Result2<Boolean>>()
    val notifyEvent: LiveData<Result2<Boolean>> = _notifyEvent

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
        launchLoadData(_productResult, true) {
            val result = getProductFullDataUseCase.execute(
                GetProductFullDataUseCase.Params(productId, parentProductId)
            )
            // postValue delivers on the main thread later, so productDetails can still be null
            // right after this block returns, and requireProduct would throw then.
            productDetails.postValue(result.productDetails)
            _fastLinks.postValue(result.recommendationProductGroups)
            result
        }
    }

    /**
     * The productId parameter shadows the screen's own productId; bundles are fetched for the id
     * passed in.
     */
    fun onAssocBundleClick(tag: SearchTag, productId: Long) {
        // Bundles are only requested once the product itself has loaded
        if (_productResult.value is Result2.Success) {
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
            resourcesRepository.getString(2132017361),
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

    /** Only a product with remains has pickup places to list. */
    fun openProductPickup() {
        val product = requireProduct()
        product.remains?.let { navigate(NavigationCommand.DirectionsCommand(ProductToProductPickup(it, product.unitTitle), null)) }
    }

    fun openQuestions() {
        val product = requireProduct()
        navigate(NavigationCommand.DirectionsCommand(ProductToQuestionsAction(product.code, product.title), null))
    }

    fun openAskQuestion() {
        val product = requireProduct()
        navigate(NavigationCommand.DirectionsCommand(ProductToCreateQuestionDialog(product.code, product.title), null))
    }

    fun openAddReview() {
        val product = requireProduct()
        navigate(NavigationCommand.DirectionsCommand(ProductToCreateReviewDialog(product.code, product.title), null))
    }

    /** Shares the product's page on the site. */
    fun shareProduct() {
        navigate(IntentFactory.shareText(requireProduct().link.normalizeSiteUrl()))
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

    fun onButtonWithIconAddToEstimateClick() {
        launchLoadData(_quantityEvent, true) {
            getTotalEstimatesCountUseCase.execute(NoParams)
        }
    }

    /**
     * Uses the passed id, not the screen's productId property.
     */
    fun checkSupplyNotificationRequested(productId: Long) {
        launchLoadData(_notifyEvent, false) {
            checkSupplyNotificationRequestedUseCase.execute(
                CheckSupplyNotificationRequestedUseCase.Params(productId)
            )
        }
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

    override fun removeItem(itemCartInfo: ItemCartInfo) {
        _cartItem.value = itemCartInfo
    }
}
