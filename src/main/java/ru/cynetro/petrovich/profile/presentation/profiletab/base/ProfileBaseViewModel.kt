/*
 * Shared view-model logic for the profile tabs: it loads in-progress orders into a LiveData that
 * screens observe, exposes city state, and turns user actions into navigation requests. Orders go
 * from getOrdersInProgressUseCase through a coroutine into mutableOrders and out through orders,
 * while opening an order, a formatted deep link or the dialer all go through the inherited
 * navigate call.
 */
package ru.cynetro.petrovich.profile.presentation.profiletab.base

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDeepLinkRequest
import app.throttle.Throttle
import kotlinx.coroutines.launch
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseViewModel
import ru.cynetro.petrovich.commonmvvm.presentation.base.NavigationCommand
import ru.cynetro.petrovich.orderscore.data.model.Order
import ru.cynetro.petrovich.orderscore.domain.GetOrdersInProgressUseCase
import ru.cynetro.petrovich.profile.R
import ru.cynetro.petrovich.profile.domain.GetLocalCityUseCase
import validation3.NoParams
import util.result.Result2 as Resource
import vm.BaseOutDestinations
import vm.InDestinations

abstract class ProfileBaseViewModel(
    val inDestinations: InDestinations,
    val outDestinations: BaseOutDestinations,
    val getLocalCityUseCase: GetLocalCityUseCase,
    val getOrdersInProgressUseCase: GetOrdersInProgressUseCase,
    val isUpdateOrdersUseCase: Throttle
) : BaseViewModel() {

    val mutableCity = MutableLiveData<Resource<GetLocalCityUseCase.GetLocalCityResult>>()
    /**
     * Read-only view of mutableCity; nothing in this class writes the city, so mutableCity has to
     * be filled from outside.
     */
    val city: LiveData<Resource<GetLocalCityUseCase.GetLocalCityResult>> = mutableCity

    private val mutableOrders = MutableLiveData<List<Order>>()
    val orders: LiveData<List<Order>> = mutableOrders

    fun getOrders() {
        viewModelScope.launch {
            // viewModelScope runs on the main dispatcher, so value can be set directly; if the
            // ViewModel is cleared first, the coroutine is cancelled and nothing is published.
            mutableOrders.value = getOrdersInProgressUseCase.execute(NoParams)
        }
    }

    /** Orders are reloaded unless the last load was too recent. */
    val ordersLoadCondition = OrdersLoadCondition { !isUpdateOrdersUseCase.isThrottled() }

    fun interface OrdersLoadCondition {
        fun isMet(): Boolean
    }

    /**
     * Behaves exactly like getOrders and does not check ordersLoadCondition.
     */
    fun loadOrders() = getOrders()

    fun openOrder(order: Order) = navigate(outDestinations.orderScreen(order))

    /**
     * Null arguments become empty strings, so a missing part leaves its slot in
     * chat_symbol_pattern blank rather than filling it with the text null.
     */
    fun openFormattedUri(arg1: String?, arg2: String?, arg3: String?) {
        val uri =
            Uri.parse(
                inDestinations.context.getString(
                    R.string.chat_symbol_pattern,
                    arg1 ?: "",
                    arg2 ?: "",
                    arg3 ?: ""
                )
            )
        navigate(NavigationCommand.DeepLinkCommand(NavDeepLinkRequest(uri, null, null), null))
    }

    fun dialPhone(phoneNumber: String) {
        navigate(inDestinations.intentFactory.dialPhone(phoneNumber))
    }
}
