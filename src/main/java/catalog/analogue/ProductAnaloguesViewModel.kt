/*
 * Holds the analogue products of one product as a load result and opens the quantity editor for
 * any of them. getProductsAnalogue runs the repository fetch through launchLoadData and gives it
 * mutableProducts as the target. The UI observes that same object through products. changeQuantity
 * builds the editor settings from its arguments and a localized title, then passes navigation to
 * inDestinations.
 */
package catalog.analogue

import ru.cynetro.petrovich.R

import androidx.lifecycle.MutableLiveData
import app.catalog.domain.ProductsRepository
import app.resources.ResourceProvider
import ru.cynetro.petrovich.catalogcore.data.model.Product
import ru.cynetro.petrovich.catalogcore.presentation.changequantity.ChangeProductQuantityData
import ru.cynetro.petrovich.catalogcore.presentation.dashboard.CatalogMode
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseViewModel
import util.result.Result2 as LoadResult

abstract class ProductAnaloguesViewModel(
    val getProductsAnalogueUseCase: ProductsRepository,
    val inDestinations: ChangeQuantityDestinations,
    val resourcesRepository: ResourceProvider
) : BaseViewModel() {

    /**
     * products points to this same instance rather than a read-only view, so a value written
     * through either name reaches every observer.
     */
    val mutableProducts = MutableLiveData<LoadResult<List<Product>>>()
    val products: MutableLiveData<LoadResult<List<Product>>> = mutableProducts

    fun changeQuantity(guid: String, fromQuantity: Double, unitStep: Double, mode: CatalogMode) {
        // Zero is allowed because mustBeGreaterThanZero is false, and the upper limit is one
        // million. The start value and the step come straight from the caller.
        val data =
            ChangeProductQuantityData(
                hint = resourcesRepository.getString(R.string.change_quantity_screen_title),
                qty = fromQuantity,
                incrementStep = unitStep,
                mustBeGreaterThanZero = false,
                max = 1_000_000.0,
                mode = mode
            )

        navigate(inDestinations.changeQuantityScreen(guid, data))
    }

    /** Loads the product's analogues into [products]. */
    fun getProductsAnalogue(productId: Long) {
        launchLoadData(mutableProducts, true) {
            getProductsAnalogueUseCase.fetchProducts(ProductsRepository.ProductParams(productId))
        }
    }
}
