/*
 * Holds the warehouse navigation screen's state. loadNavigationInfo runs loadNavigationInfoRequest
 * inside launchLoadData and publishes the Result2 through navigationInfo. The map and product-list
 * flags are plain fields that callers read and set.
 */
package fenvalin

import androidx.lifecycle.MutableLiveData
import app.warehouse.FenvaLinInfo
import app.warehouse.domain.LoadNavigationInfoUseCase
import preferences.UserIndependentPreferencesStorage as PreferenceStorage
import ru.cynetro.petrovich.navigation.presentation.loadNavigationInfoRequest
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseViewModel
import util.result.Result2

class FenvaLinViewModel(
    private val outDestinations: WarehouseDestinations,
    internal val getFenvaLinUseCase: LoadNavigationInfoUseCase,
    val onboardingStorage: PreferenceStorage
) : BaseViewModel() {

    private val mutableNavigation = MutableLiveData<Result2<FenvaLinInfo>>()
    /**
     * Exposed as a MutableLiveData and is the same object as mutableNavigation, so outside code
     * can also post values to it.
     */
    val navigationInfo: MutableLiveData<Result2<FenvaLinInfo>> = mutableNavigation

    var warehouseId: String? = null

    var isMapLoaded = false

    /** Whether the warehouses' product lists are open; a tap on the products' count turns them. */
    var isProductListVisible = false

    fun onProductsClickHandler() {
        // Each call flips the flag, so two taps return it to where it started.
        isProductListVisible = !isProductListVisible
    }

    fun loadNavigationInfo() = launchLoadData(mutableNavigation, true) { loadNavigationInfoRequest() }

}
