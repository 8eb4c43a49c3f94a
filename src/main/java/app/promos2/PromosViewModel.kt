/*
 * Exposes paged promos and a loading, error or success message through read-only LiveData backed
 * by mutable fields. getPromos starts paging through the base class's launchPagingData.
 * onLoadStateChanged turns combined load states into messages, and openPromo navigates to a promo
 * by its id.
 */
package app.promos2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.PagingData
import promos.GetPromosPagingUseCase
import ru.cynetro.petrovich.commoncore.data.model.Promo
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseViewModel
import util.result.Result2
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import validation3.NoParams

class PromosViewModel(
    val destinations: PromosDestinations,
    val getPagedPromosUseCase: GetPromosPagingUseCase
) : BaseViewModel() {
    val mutablePromos = MutableLiveData<PagingData<Promo>>()

    val promos: LiveData<PagingData<Promo>>
        get() {
            fun getMutablePromos(`this`: app.promos2.PromosViewModel) = `this`.mutablePromos
            return (getMutablePromos(this))
        }

    val mutableMessage = MutableLiveData<Result2<Unit>>()

    val message: LiveData<Result2<Unit>>
        get() {
            fun getMutableMessage(`this`: app.promos2.PromosViewModel) = `this`.mutableMessage
            return (getMutableMessage(this))
        }

    /**
     * mutablePromos is passed as the target, so the pages appear through promos.
     */
    fun getPromos() = launchPagingData({ getPagedPromosUseCase(NoParams) }, mutablePromos)

    // The first page's state drives the screen: loading, the error with its retry, or the list
    fun onLoadStateChanged(loadState: CombinedLoadStates) {
        // Only the refresh state is read, so append and prepend loads never change the message.
        mutableMessage.value = when (val refresh = loadState.refresh) {
            is LoadState.Loading -> Result2.loading()
            is LoadState.Error -> Result2.error(refresh.error)
            is LoadState.NotLoading -> Result2.success(Unit)
        }
    }

    fun openPromo(promo: Promo) = navigate(destinations.promo(promo.promoId))
}
