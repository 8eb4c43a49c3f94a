package fenvalin

import androidx.lifecycle.MutableLiveData
import app.warehouse.FenvaLinInfo
import app.warehouse.domain.LoadNavigationInfoUseCase
import prefs.PreferenceStorage
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseViewModel
import util.result.Result2

class FenvaLinViewModel(
    private val outDestinations: WarehouseDestinations,
    private val getFenvaLinUseCase: LoadNavigationInfoUseCase,
    private val onboardingPassStorage: PreferenceStorage
) : BaseViewModel() {

    /**
     * The page listener reads this; only a Success with a non-null value draws markers.
     */
    private val mutableNavigation = MutableLiveData<Result2<FenvaLinInfo>>()
    val navigation: MutableLiveData<Result2<FenvaLinInfo>> = mutableNavigation

    var warehouseId: String? = null

    /**
     * Both warehouseId and isMapLoaded are set from outside; isMapLoaded starts false.
     */
    var isMapLoaded = false

}
