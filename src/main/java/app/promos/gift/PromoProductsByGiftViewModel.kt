/*
 * View model of the gift products screen. getData starts a paging request that feeds
 * pagedProducts, passing this view model itself to the request. The two open methods turn products
 * into navigation commands for the quantity dialogs. Each mutable LiveData is paired with a
 * read-only view for the screen to observe.
 */
package app.promos.gift

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.PagingData
import app.resources.ResourceProvider
import promos.GetPromoProductsByGiftPagingUseCase
import ru.cynetro.petrovich.cartcore.data.model.ItemCartInfo
import ru.cynetro.petrovich.catalogcore.data.model.Product
import ru.cynetro.petrovich.catalogcore.presentation.changequantity.ChangeProductQuantityData
import ru.cynetro.petrovich.catalogcore.presentation.dashboard.CatalogMode
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseViewModel
import ru.cynetro.petrovich.promos.data.model.PromoWithProductsByGiftData
import ru.cynetro.petrovich.promos.R
import ru.cynetro.petrovich.promos.presentation.promoproductsbygift.PromoProductsByGiftDataRequest
import util.result.Result2

class PromoProductsByGiftViewModel(
    private val resourcesRepository: ResourceProvider,
    private val inDestinations: ApiProductDelivery,
    private val outDestinations: PromoGiftNavigation,
    internal val getPromoWithPagedProductsByGiftUseCase: GetPromoProductsByGiftPagingUseCase
) : BaseViewModel() {

    internal val promoLiveData = MutableLiveData<PromoWithProductsByGiftData>()
    val promoData: LiveData<PromoWithProductsByGiftData> = promoLiveData

    private val pagedProductsLiveData = MutableLiveData<PagingData<Product>>()
    val pagedProducts: LiveData<PagingData<Product>> = pagedProductsLiveData

    val messageLiveData = MutableLiveData<Result2<*>>()
    val messages: LiveData<Result2<*>> = messageLiveData

    /**
     * Set by every getData call, so it holds the flag of the latest request.
     */
    var isInitialLoad = true

    /** Pages the products that bring the gift; the first page also hands over the promo. */
    fun getData(promoId: Long, productCode: Long, isInitialLoad: Boolean) {
        this.isInitialLoad = isInitialLoad
        launchPagingData(PromoProductsByGiftDataRequest(this, promoId, productCode), pagedProductsLiveData)
    }

    /** The quantity dialog of a product in the cart, from its amount in the list. */
    fun openChangeQuantity(itemCartInfo: ItemCartInfo) {
        // Cart-mode dialog data with the product's current quantity and step, a ceiling of one
        // million, and mustBeGreaterThanZero turned off.
        val data = ChangeProductQuantityData(
            hint = resourcesRepository.getString(R.string.change_product_quantity_dialog_label),
            qty = itemCartInfo.quantity,
            incrementStep = itemCartInfo.incrementStep,
            mustBeGreaterThanZero = false,
            max = 1E6,
            mode = CatalogMode.CART
        )
        // Navigates by the cart item's productGuid through inDestinations, not outDestinations.
        navigate(inDestinations.changeQuantityAction(itemCartInfo.productGuid, data))
    }

    fun openChangeProductQuantity(
        product: Product,
        giftId: Long,
        hasQuantity: Boolean,
        promoId: String
    ) {
        // The promo title is read from promoData at click time and is null if no promo has arrived
        // yet.
        navigate(
            outDestinations.toChangeProductQuantity(
                promoId,
                promoData.value?.promo?.title,
                product.code, hasQuantity, giftId
            )
        )
    }
}
