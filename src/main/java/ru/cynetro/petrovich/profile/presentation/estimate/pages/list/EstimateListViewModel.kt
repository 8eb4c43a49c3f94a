/*
 * Keeps four paged lists of an estimate's items (products, bro products, services and bro
 * services), each as a LiveData of PagingData with a matching Result2 LiveData for its load state.
 * A load starts with getTordeTec or loadByType, which pass launchPagingData a deferred lambda and
 * the target LiveData. The flags passed in go into the call objects, so later sections can follow
 * in order. The clear methods empty one section, and applyLoadState turns a section's
 * CombinedLoadStates into its result.
 */
package ru.cynetro.petrovich.profile.presentation.estimate.pages.list

import android.os.Parcelable
import androidx.lifecycle.MutableLiveData
import androidx.paging.CombinedLoadStates
import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import app.usecases.EstimateBroProductsPagingFactory
import app.usecases.EstimateBroServicesPagingFactory
import app.usecases.TordeTecPagingFactory
import app.usecases.EstimateServicesPagingFactory
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseViewModel
import ru.cynetro.petrovich.estimatescore.data.model.EstimateItem
import util.result.Result2

class EstimateListViewModel(
        internal val getPagedTordeTecUseCase: TordeTecPagingFactory,
        internal val getPagedEstimateBroProductsUseCase: EstimateBroProductsPagingFactory,
        internal val getPagedEstimateServicesUseCase: EstimateServicesPagingFactory,
        internal val getPagedEstimateBroServicesUseCase: EstimateBroServicesPagingFactory
) : BaseViewModel() {

    private val mutableProducts = MutableLiveData<PagingData<EstimateItem>>()
    /**
     * The public name is the same object as the private field, so observers of products see every
     * value set on mutableProducts.
     */
    val products: MutableLiveData<PagingData<EstimateItem>> = mutableProducts
    private val mutableProductsResult = MutableLiveData<Result2<Unit>>()
    val productsResult: MutableLiveData<Result2<Unit>> = mutableProductsResult

    private val mutableBroProducts = MutableLiveData<PagingData<EstimateItem>>()
    val broProducts: MutableLiveData<PagingData<EstimateItem>> = mutableBroProducts
    private val mutableBroProductsResult = MutableLiveData<Result2<Unit>>()
    val broProductsResult: MutableLiveData<Result2<Unit>> = mutableBroProductsResult

    private val mutableServices = MutableLiveData<PagingData<EstimateItem>>()
    val services: MutableLiveData<PagingData<EstimateItem>> = mutableServices
    private val mutableServicesResult = MutableLiveData<Result2<Unit>>()
    val servicesResult: MutableLiveData<Result2<Unit>> = mutableServicesResult

    private val mutableBroServices = MutableLiveData<PagingData<EstimateItem>>()
    val broServices: MutableLiveData<PagingData<EstimateItem>> = mutableBroServices
    private val mutableBroServicesResult = MutableLiveData<Result2<Unit>>()
    val broServicesResult: MutableLiveData<Result2<Unit>> = mutableBroServicesResult

    /**
     * This class only stores the value, so a saved list state lasts as long as the view model;
     * callers set and read it.
     */
    var savedListState: Parcelable? = null
    /**
     * loadServices stores whatever flag it is given, and every other load resets this to false.
     */
    var loadFlag = false

    fun clearBroProducts() {
        // Sets an empty PagingData rather than null, so observers always get a non-null page set;
        // assigning value must happen on the main thread.
        mutableBroProducts.value = PagingData.empty()
    }

    fun clearBroServices() {
        mutableBroServices.value = PagingData.empty()
    }

    fun clearProducts() {
        mutableProducts.value = PagingData.empty()
    }

    fun clearServices() {
        mutableServices.value = PagingData.empty()
    }

    /** Loads the products; after the last one the other sections follow as their flags say. */
    @Suppress("UNCHECKED_CAST")
    fun getTordeTec(estimateId: Long, isBroProducts: Boolean, isServices: Boolean, isBroServices: Boolean) {
        loadFlag = false
        launchPagingData({
            // The call object is built and invoked at once, and its untyped result is cast
            // unchecked to the paging flow; the three flags go with it for the sections after
            // products.
            TordeTecCall(this, estimateId, isBroProducts, isServices, isBroServices)() as Flow<PagingData<EstimateItem>>
        }, mutableProducts)
    }

    /** A section's paging load state into its result. */
    fun applyLoadState(state: MutableLiveData<Result2<Unit>>, loadState: CombinedLoadStates, hasMore: Boolean) {
        // The unchecked widening to Result2<*> lets the companion's extension take a Result2<Unit>
        // holder; generics are erased at run time, so the cast changes no object.
        with(BaseViewModel) { (state as MutableLiveData<Result2<*>>).applyLoadState(loadState, hasMore) }
    }

    fun loadByType(
        estimateId: Long, isBroProducts: Boolean, isServices: Boolean, isBroServices: Boolean
    ) {
        // Only the first true flag picks the section, in the order bro products, services, bro
        // services; with all three false nothing loads. Example: false, true, true calls
        // loadServices(true, false, id), so services load with withFlag true and bro services
        // follow them.
        when {
            isBroProducts -> {
                loadFlag = false
                launchPagingData(getEstimateBroProducts(estimateId, isServices, isBroServices), mutableBroProducts)
            }
            isServices -> loadServices(isBroServices, false, estimateId)
            isBroServices -> {
                loadFlag = false
                launchPagingData(getEstimateBroServices(estimateId), mutableBroServices)
            }
        }
    }

    fun loadServices(withFlag: Boolean, flag: Boolean, estimateId: Long) {
        loadFlag = flag
        launchPagingData(getEstimateServices(estimateId, withFlag), mutableServices)
    }

    /**
     * These helpers return a lambda rather than a result, so the use case runs only when the
     * lambda is invoked, not when the helper is called.
     */
    // After the last bro product the services follow, then the bro services.
    @Suppress("UNCHECKED_CAST")
    private fun getEstimateBroProducts(estimateId: Long, isServices: Boolean, isBroServices: Boolean) = {
        EstimateBroProductsCall(this, estimateId, isServices, isBroServices)() as Flow<PagingData<EstimateItem>>
    }

    /**
     * Bro services take no flags, since no later section follows them.
     */
    @Suppress("UNCHECKED_CAST")
    private fun getEstimateBroServices(estimateId: Long) = {
        EstimateBroServicesCall(this, estimateId)() as Flow<PagingData<EstimateItem>>
    }

    // With the flag, the bro services follow the last service.
    @Suppress("UNCHECKED_CAST")
    private fun getEstimateServices(estimateId: Long, withFlag: Boolean) = {
        EstimateServicesCall(this, estimateId, withFlag)() as Flow<PagingData<EstimateItem>>
    }
}
