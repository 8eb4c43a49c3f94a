package app.promos.gift

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.PagingData as p_2
import app.resources.ResourceProvider
import promos.GetPromoProductsByGiftPagingUseCase
import ru.cynetro.petrovich.catalogcore.data.model.Product
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseViewModel
import ru.cynetro.petrovich.promos.data.model.PromoWithProductsByGiftData
import util.result.Result2

class PromoProductsByGiftViewModel(
    private val resourcesRepository: ResourceProvider,
    private val inDestinations: ApiProductDelivery,
    private val outDestinations: PromoGiftNavigation,
    private val getPromoWithPagedProductsByGiftUseCase: GetPromoProductsByGiftPagingUseCase
) : BaseViewModel() {

    /**
     * The mutable holders stay private, and observers only get the read-only LiveData views.
     */
    private val promoLiveData = MutableLiveData<PromoWithProductsByGiftData>()
    val promoData: LiveData<PromoWithProductsByGiftData> = promoLiveData

    private val pagedProductsLiveData = MutableLiveData<p_2<Product>>()
    val pagedProducts: LiveData<p_2<Product>> = pagedProductsLiveData

    private val messageLiveData = MutableLiveData<Result2<Unit>>()
    val messages: LiveData<Result2<Unit>> = messageLiveData

    var isInitialLoad = true

    /**
     * The promo title is read at call time, so it is passed as null if promoData has no value yet.
     * The product code is passed in as the productId.
     */
    fun openChangeProductQuantity(
        product: Product,
        giftId: Long,
        hasQuantity: Boolean,
        promoId: String
    ) {
        navigate(
            outDestinations.toChangeProductQuantity(
                promoId,
                promoData.value?.promo?.title,
                product.code, hasQuantity, giftId
            )
        )
    }
}
