/*
 * Holds the compare screen state for one comparison group. applyGroup stores the group, builds a
 * map from each product code to its property values and rebuilds the screen model through
 * updateState. Products hidden by the user are tracked by id, so hiding, restoring or a failed
 * removal changes only the visible list, and each of these also re-indexes the anchored product.
 * The group is lateinit, so applyGroup or loadCompareGroup must run before anything that reads it.
 * One-shot outcomes are sent through SingleLiveEvent fields.
 */
package ru.cynetro.petrovich.compare.presentation.details

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import compare.CompareRouter
import compare.CompareScreenModel
import app.compare.CompareFavoritesStateUseCase
import app.compare.CompareItemsState
import app.network.error.BaseError
import favorites.param.ChangeFavoritesStateParam
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import app.viewholder.SingleLiveEvent
import util.result.Result2 as Resource
import ru.cynetro.petrovich.catalogcore.data.model.Product
import ru.cynetro.petrovich.commoncore.data.repository.connectivity.ConnectivityRepository
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseViewModel
import ru.cynetro.petrovich.compare.data.cache.CompareCacheProvider
import ru.cynetro.petrovich.compare.data.model.CompareItem
import ru.cynetro.petrovich.compare.data.model.ComparisonGroup
import ru.cynetro.petrovich.compare.domain.GetCompareProductsGroupUseCase
import ru.cynetro.petrovich.compare.domain.IsNeedUpdateCompareUseCase
import ru.cynetro.petrovich.compare.domain.RemoveAllProductsFromCompareUseCase
import ru.cynetro.petrovich.fav.data.cache.CacheStatus

class CompareViewModel(
    private val createCompareItemUseCase: CompareItemsState,
    private val changeCompareProductStateUseCase: CompareFavoritesStateUseCase,
    private val removeAllProductsFromCompareUseCase: RemoveAllProductsFromCompareUseCase,
    val outDestinations: CompareRouter,
    private val connectivityRepository: ConnectivityRepository,
    val isNeedUpdateCompareUseCase: IsNeedUpdateCompareUseCase,
    private val getCompareProductsGroupUseCase: GetCompareProductsGroupUseCase,
    private val compareCacheProvider: CompareCacheProvider
) : BaseViewModel() {
    /**
     * Passed to getItems as the mode on every rebuild of the rows.
     */
    var showDifferencesOnly = false
    /**
     * Reading this before applyGroup throws UninitializedPropertyAccessException.
     */
    lateinit var group: ComparisonGroup

    init {
        // The same hash-code string is passed as the tag in removeFromCompare and as restoreId in
        // removeAll.
        isNeedUpdateCompareUseCase.init(viewModelScope, hashCode().toString())
    }

    var isInitialLoad = true
    /**
     * Ids of products hidden from the screen, with no duplicates. Only updateCompareGroup clears
     * it wholesale.
     */
    val removedProductIds = LinkedHashSet<Long>()


    private val _state = MutableLiveData<CompareScreenModel>()
    val state: LiveData<CompareScreenModel> = _state

    private val _anchor = MutableLiveData<AnchoredState>(AnchoredState.NoAnchor)
    val anchor: LiveData<AnchoredState> = _anchor

    private val _event = SingleLiveEvent<Resource<Unit>>()
    val event = _event

    private val _productRemoved = SingleLiveEvent<Long>()
    val productRemoved = _productRemoved

    private val _message = SingleLiveEvent<BaseError>()
    val message = _message

    private val _backEvent = SingleLiveEvent<Resource<Unit>>()
    val backEvent = _backEvent

    val needUpdateState = isNeedUpdateCompareUseCase.needUpdateEvent

    /** The compare screen opens on the group the comparison lists handed over. */
    fun loadCompareGroup(group: ComparisonGroup) = applyGroup(group)

    fun setShowOnlyDifferences(value: Boolean) {
        showDifferencesOnly = value
        updateState(isRestoreProduct = false)
    }

    fun openProduct(product: Product) = navigate(outDestinations.showProduct(product.code))

    /**
     * Returns false when nothing is anchored, and true only when the anchored product has this
     * code.
     */
    fun getAnchoredProduct(code: Long) = (_anchor.value as? AnchoredState.Anchored)?.product?.code == code


    /**
     * Обновляет состояние экрана — список продуктов и элементы сравнения.
     *
     * @param isRestoreProduct признак, что метод вызван после восстановления продукта.
     */
    private fun updateState(isRestoreProduct: Boolean) {
        val products = getVisibleProducts()
        val mode = showDifferencesOnly
        val comparisonMap = createCompareItemUseCase.items
        // The shared items collection is emptied first, so rows from the previous build do not
        // remain beside the new ones.
        comparisonMap.clear()
        // With no visible products no rows are built, and the items stay empty after the clear
        // above.
        val items = if (products.isEmpty()) {
            emptyList()
        } else {
            // A unit is appended to the title only when it is non-blank; for example, "Width" and
            // "mm" give "Width, mm".
            createCompareItemUseCase.properties.forEach { characteristic ->
                val propertyTitle =
                    if (characteristic.unit.isBlank()) characteristic.title
                    else StringBuilder(characteristic.title).append(", ").append(characteristic.unit).toString()
                val slug = characteristic.slug
                // Gives one value per visible product, in display order. A product or slug missing
                // from the map falls back to the use case's title.
                val values = products.map { product ->
                    val value = createCompareItemUseCase.propertiesByItem[product.code]?.get(slug)
                    value ?: createCompareItemUseCase.title
                }
                // For example, values ["10", "10", "12"] have two distinct entries, so the row is
                // marked as differing. A single product, or identical values, gives false.
                val hasDiffs = values.distinct().size > 1
                comparisonMap += CompareItem.PropertyItem(values, hasDiffs, slug, propertyTitle)
            }
            // The list actually shown comes from getItems, using the rows filled into the items
            // collection above and the visible product count.
            createCompareItemUseCase.getItems(products.size, mode)
        }
        _state.value = CompareScreenModel(products, items, isRestoreProduct)
    }

    /**
     * Возвращает список продуктов, не скрытых из сравнения.
     *
     * @return список [Product].
     */
    fun getVisibleProducts(): List<Product> {
        val removedIds = removedProductIds
        // When nothing is hidden, the group's own list is returned without filtering.
        return if (removedIds.isEmpty()) group.products else group.products.filter { it.code !in removedIds }
    }


    /**
     * Применяет группу сравнения — сохраняет её, строит значения характеристик
     * по каждому продукту и обновляет состояние экрана.
     *
     * @param group группа сравнения.
     */
    fun applyGroup(group: ComparisonGroup) {
        this.group = group
        createCompareItemUseCase.properties = group.property
        // Builds product code → (slug → title of the first value). An empty value list uses the
        // use case's title. For repeated codes or slugs, associateBy keeps the last entry.
        val propertiesByItem = group.products.associateBy(
            { it.code },
            { product ->
                product.properties.associateBy(
                    { it.slug },
                    { property ->
                        property.value.firstOrNull()?.title ?: createCompareItemUseCase.title
                    }
                )
            }
        )
        createCompareItemUseCase.propertiesByItem = propertiesByItem
        // Runs after properties and propertiesByItem are set, because updateState reads both.
        updateState(isRestoreProduct = false)
    }


    suspend fun updateCompareGroup(){
        // Fetches a fresh group for the current group's category, so a group must already be
        // applied.
        val newGroup = getCompareProductsGroupUseCase.execute(GetCompareProductsGroupUseCase.CategoryInput(category = group.category))
        // Cleared before applyGroup, so the rebuild shows every product of the new group.
        removedProductIds.clear()
        applyGroup(newGroup)
        // Runs after applyGroup, so the anchor is re-indexed against the new list, or dropped if
        // its product is gone.
        updateAnchorPosition()

    }

    /**
     * Скрывает продукт из сравнения.
     *
     * @param productId идентификатор продукта.
     */
    fun hideProduct(productId: Long) {
        // The cache is updated first; then the id is hidden, the anchor re-indexed and the rows
        // rebuilt.
        compareCacheProvider.setFavorite(false, true, productId)
        removedProductIds += productId
        updateAnchorPosition()
        updateState(isRestoreProduct = false)
        // Emits the hidden product's id as a one-shot event.
        _productRemoved.postValue(productId)
    }

    /**
     * Окончательно удаляет продукт из сравнения; при ошибке возвращает его на экран.
     *
     * @param productId идентификатор продукта.
     */
    fun removeFromCompare(productId: Long) {
        val params = ChangeFavoritesStateParam(productId, isFavoriteExpectedResult = false, tag = hashCode().toString())
        // Once the scope is no longer active, the change goes through changeFavoriteState without
        // awaiting a status, so no restore can follow a failure.
        if (!viewModelScope.isActive) {
            changeCompareProductStateUseCase.changeFavoriteState(params)
        } else {
            viewModelScope.launch {
                val status = changeCompareProductStateUseCase.execute(params)

                // On failure the product is shown again and the error is emitted through message.
                if (status is CacheStatus.Failure) {
                    restoreProduct(productId)
                    _message.value = status.error
                }
            }
        }
    }


    /** Shows a hidden product again: the undo of its removal, or a removal that failed. */
    fun restoreProduct(productId: Long) {
        // Reverses hideProduct. The rebuilt model carries isRestoreProduct = true.
        compareCacheProvider.setFavorite(true, false, productId)
        removedProductIds.remove(productId)
        updateAnchorPosition()
        updateState(isRestoreProduct = true)
    }

    suspend fun removeAll() {
        val compareId = group.category.code
        // Only visible products are sent. Hidden ids are left out of the request.
        val ids = getVisibleProducts().map { it.code }
        val restoreId = hashCode().toString()
        val params = RemoveAllProductsFromCompareUseCase.Params(compareId, ArrayList(ids), restoreId)
        removeAllProductsFromCompareUseCase.execute(params)
        // The screen is emptied only after execute returns, so if it throws the old state stays.
        _state.value = CompareScreenModel(emptyList(), emptyList(), false)
    }


    fun anchorProduct(anchoredProduct: Product) {
        val current = _anchor.value ?: AnchoredState.NoAnchor
        // Повторное закрепление того же продукта снимает закрепление
        val newState: AnchoredState =
            if (current is AnchoredState.Anchored && current.product.code == anchoredProduct.code) {
                AnchoredState.NoAnchor
            } else {
                // This is the index in the visible list. It is -1 when the product is hidden.
                val index = getVisibleProducts().indexOfFirst { it.code == anchoredProduct.code }
                AnchoredState.Anchored(anchoredProduct, index)
            }

        _anchor.value = newState
    }

    private fun updateAnchorPosition() {
        // Does nothing unless a product is anchored.
        val current = _anchor.value ?: return
        if (current !is AnchoredState.Anchored) return
        val currentPosition = getVisibleProducts().indexOfFirst { it.code == current.product.code }
        // An unchanged position sends no new value.
        if (currentPosition == current.position) return
        // For example, an anchor at 2 moves to 1 when a product before it is hidden; if the
        // anchored product itself is hidden, the index is -1 and the anchor is dropped.
        val updatedState = if (currentPosition == -1) AnchoredState.NoAnchor else AnchoredState.Anchored(product = current.product, position = currentPosition)
        // postValue delivers later, so a read of the anchor immediately after this still sees the
        // old state.
        _anchor.postValue(updatedState)
    }

}
