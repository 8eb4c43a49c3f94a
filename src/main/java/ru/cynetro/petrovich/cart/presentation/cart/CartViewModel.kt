package ru.cynetro.petrovich.cart.presentation.cart

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import destinations.CartInDestinations
import destinations.CartOutDestinations
import favorites.param.ChangeFavoritesStateParam
import app.favorites3.FavoritesCacheAlternate
import kotlinx.coroutines.launch
import app.viewholder.SingleLiveEvent
import navigation.CartDialogFactory
import navigation.CartNavigationSource
import app.resources.ResourceProvider
import result.LoadResult
import session2.SessionStorage
import sharedlink.SharedLinkUseCase
import storage.CartStorage
import cart.viewpager.PagerPositionRestorer
import ru.cynetro.petrovich.cart.domain.ChangeProductsSelectionUseCase
import ru.cynetro.petrovich.cart.domain.cart.AddLoyaltyCardInCartUseCase
import ru.cynetro.petrovich.cart.domain.cart.BaseGetCartScreenModelUseCase
import ru.cynetro.petrovich.cart.domain.cart.CartCheckCouponUseCase
import ru.cynetro.petrovich.cart.domain.cart.GetCartScreenModelUseCase
import ru.cynetro.petrovich.cart.presentation.cart.base.BaseCartViewModel
import ru.cynetro.petrovich.cartcore.domain.ClearCartUseCase
import ru.cynetro.petrovich.cartcore.domain.RemoveProductsFromCartUseCase
import ru.cynetro.petrovich.commoncore.data.repository.connectivity.ConnectivityRepository
import ru.cynetro.petrovich.commonnetwork.managers.TimestampHelper
import ru.cynetro.petrovich.fav.data.cache.CacheStatus
import ru.cynetro.petrovich.fav.domain.products.ChangeFavoritesProductsStateUseCase
import ru.cynetro.petrovich.loyalty.domain.CheckPincodeUseCase
import ru.cynetro.petrovich.loyalty.domain.SendPincodeUseCase
import ru.cynetro.petrovich.profile.domain.GetCompaniesUseCase
import ru.cynetro.petrovich.subfeatureanalitics.AnalyticsManager

class CartViewModel(
    private val getCartScreenModelUseCase: GetCartScreenModelUseCase,
    private val changeProductsSelectionUseCase: ChangeProductsSelectionUseCase,
    private val clearCartUseCase: ClearCartUseCase,
    private val sharedLinkUseCase: SharedLinkUseCase,
    private val outDestinations: CartOutDestinations,
    private val inDestinations: CartInDestinations,
    val authorizedManager: SessionStorage,
    private val removeProductsFromCartUseCase: RemoveProductsFromCartUseCase,
    private val resourcesRepository: ResourceProvider,
    private val connectivityRepository: ConnectivityRepository,
    val changeFavoritesProductsStateUseCase: ChangeFavoritesProductsStateUseCase,
    val favoritesCacheProvider: FavoritesCacheAlternate,
    private val cartCheckCouponUseCase: CartCheckCouponUseCase,
    private val getCompaniesUseCase: GetCompaniesUseCase,
    private val addLoyaltyCardInCartUseCase: AddLoyaltyCardInCartUseCase,
    private val sendPinCodeUseCase: SendPincodeUseCase,
    private val checkPinCodeUseCase: CheckPincodeUseCase,
    private val timestampHelper: TimestampHelper,
    cartStorage: CartStorage,
    private val analyticsManager: AnalyticsManager
) : BaseCartViewModel(cartStorage) {

    /**
     * These overrides hand the constructor dependencies to BaseCartViewModel; getPromoRepository
     * returns the ResourceProvider.
     */
    override fun getAnalyticsManager(): AnalyticsManager = analyticsManager
    override fun getGetCartScreenModelUseCase(): BaseGetCartScreenModelUseCase = getCartScreenModelUseCase
    override fun getInDestinations(): CartDialogFactory = inDestinations
    override fun getOutDestinations(): CartNavigationSource = outDestinations
    override fun getChangeProductsSelectionUseCase(): ChangeProductsSelectionUseCase = changeProductsSelectionUseCase
    override fun getPromoRepository(): ResourceProvider = resourcesRepository
    override fun getConnectivityRepository(): ConnectivityRepository = connectivityRepository
    override fun getCartCheckCouponUseCase(): CartCheckCouponUseCase = cartCheckCouponUseCase
    override fun getAddLoyaltyCardUseCase(): AddLoyaltyCardInCartUseCase = addLoyaltyCardInCartUseCase
    override fun getSendPincodeUseCase(): SendPincodeUseCase = sendPinCodeUseCase
    override fun getCheckPincodeUseCase(): CheckPincodeUseCase = checkPinCodeUseCase
    override fun getRemoveProductsFromCartUseCase(): RemoveProductsFromCartUseCase = removeProductsFromCartUseCase
    override fun getTimestampHelper(): TimestampHelper = timestampHelper

    val cartEventChannel = PagerPositionRestorer()

    val clearCartEvent = SingleLiveEvent<LoadResult<Unit>>()
    /**
     * Each paired property is the same object under a second name, so posting to either reaches
     * the same observers.
     */
    val clearCartEvents = clearCartEvent

    val messageEvent = SingleLiveEvent<LoadResult<String>>()
    val messages = messageEvent

    val favoriteAddedEvent = SingleLiveEvent<CacheStatus>()
    val favoriteAddedEvents = favoriteAddedEvent

    val favoriteRemovedEvent = SingleLiveEvent<CacheStatus>()
    val favoriteRemovedEvents = favoriteRemovedEvent

    val favoritesLiveData = MutableLiveData<CacheStatus>()
    val favoritesState = favoritesLiveData

    var lastUpdateMillis = System.currentTimeMillis()

    /**
     * Must stay below favoritesLiveData: initializers run in declaration order, and the collector
     * may start at once, before later properties are set.
     */
    init {
        initUpdateFavLiveData()
    }

    private fun initUpdateFavLiveData() {
        // Collection lasts until the ViewModel is cleared and runs on viewModelScope's main
        // dispatcher, which the LiveData value setter requires.
        viewModelScope.launch {
            favoritesCacheProvider.statusFlow.collect { status -> favoritesLiveData.value = status }
        }
    }

    fun clearCart() {
        // The outcome is delivered through clearCartEvent.
        launchLoadData(clearCartEvent, true) { clearCartUseCase() }
    }

    fun removeFromFavorite(param: ChangeFavoritesStateParam) {
        // No result is observed here; the call is cancelled if the ViewModel is cleared first.
        viewModelScope.launch { changeFavoritesProductsStateUseCase(param) }
    }

    fun refreshCart() {
        // Card and points jobs still running are cancelled before the screen model is rebuilt; ?.
        // skips a job that is null.
        cardJob?.cancel()
        pointsJob?.cancel()

        updateScreenModelWithoutLoad(true, false)
        // The timer restarts from the moment of refresh, after the update has been requested.
        timerStartFlow.value = System.currentTimeMillis()
    }
}
