/*
 * Runs the cart screen on top of BaseCartViewModel, handing the base its dependencies through
 * constructor and getter overrides. User actions become either navigation commands (checkout,
 * product card, analogues, campaign sheet, estimate dialog) or background work whose result is
 * posted to events the fragment observes (clearing the cart, the share link). Each event field has
 * a second name that points at the same object, so observing either one sees the same posts.
 * Favorites collection starts in init and runs in viewModelScope. refreshCart cancels the base's
 * card and points jobs before it rebuilds the screen model.
 */
package ru.cynetro.petrovich.cart.presentation.cart

import androidx.lifecycle.MutableLiveData
import app.cart.navigation.ActionCartToCheckout
import app.estimate.model.ProductIdWithQty
import app.navigation.ActionOnlyNavDirections
import ru.cynetro.petrovich.cart.R
import app.cart.navigation.ActionCartToCartCampaignsInfoDialog
import ru.cynetro.petrovich.cartcore.data.model.SmallCartProduct
import ru.cynetro.petrovich.cartcore.data.model.cart.CartActionCampaign
import ru.cynetro.petrovich.cart.data.models.cart.CheckoutCartParams
import ru.cynetro.petrovich.cart.data.models.cart.loyalty.CartCardLoyaltyState
import ru.cynetro.petrovich.commonmvvm.presentation.base.NavigationCommand
import androidx.lifecycle.viewModelScope
import app.cart.router.CartDialogFactory as CartInDestinations
import app.cart.navigation.CartViewModel as CartOutDestinations
import favorites.param.ChangeFavoritesStateParam
import app.favorites3.FavoritesCacheAlternate
import kotlinx.coroutines.launch
// The view model's steps in their own files; aliased, as the members of the same names would shadow them
import ru.cynetro.petrovich.cart.presentation.cart.clearCart as clearCartNow
import ru.cynetro.petrovich.cart.presentation.cart.initUpdateFavLiveData as collectFavorites
import ru.cynetro.petrovich.cart.presentation.cart.removeFromFavorite as removeFromFavoriteNow
import app.viewholder.SingleLiveEvent
import app.cart.router.CartDialogFactory
import app.cart.navigation.CartNavigationSource
import app.resources.ResourceProvider
import util.result.Result2 as LoadResult
import session2.SessionStorage
import sharedlink.SharedLinkUseCase
import app.cart.CartStorage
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
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.cart.FbAmCartAnalogueClickEvent

/**
 * cartStorage is a plain constructor parameter, not a property; it goes only to BaseCartViewModel,
 * so member functions such as estimateProducts read the base's cartStorage.
 */
class CartViewModel(
    override val getCartScreenModelUseCase: GetCartScreenModelUseCase,
    override val changeProductsSelectionUseCase: ChangeProductsSelectionUseCase,
    val clearCartUseCase: ClearCartUseCase,
    val sharedLinkUseCase: SharedLinkUseCase,
    private val outDestinations: CartOutDestinations,
    private val inDestinations: CartInDestinations,
    val authorizedManager: SessionStorage,
    override val removeProductsFromCartUseCase: RemoveProductsFromCartUseCase,
    private val resourcesRepository: ResourceProvider,
    override val connectivityRepository: ConnectivityRepository,
    val changeFavoritesProductsStateUseCase: ChangeFavoritesProductsStateUseCase,
    val favoritesCacheProvider: FavoritesCacheAlternate,
    override val cartCheckCouponUseCase: CartCheckCouponUseCase,
    private val getCompaniesUseCase: GetCompaniesUseCase,
    private val addLoyaltyCardInCartUseCase: AddLoyaltyCardInCartUseCase,
    private val sendPinCodeUseCase: SendPincodeUseCase,
    private val checkPinCodeUseCase: CheckPincodeUseCase,
    override val timestampHelper: TimestampHelper,
    cartStorage: CartStorage,
    override val analyticsManager: AnalyticsManager
) : BaseCartViewModel(cartStorage) {

    /**
     * These overrides hand the constructor dependencies to BaseCartViewModel under its names;
     * promoRepository is the ResourceProvider.
     */
    override val cartDataSource: CartDialogFactory get() = inDestinations
    override val cartEventSource: CartNavigationSource get() = outDestinations
    override val promoRepository: ResourceProvider get() = resourcesRepository
    override val addLoyaltyCardUseCase: AddLoyaltyCardInCartUseCase get() = addLoyaltyCardInCartUseCase
    override val sendPincodeUseCase: SendPincodeUseCase get() = sendPinCodeUseCase
    override val checkPincodeUseCase: CheckPincodeUseCase get() = checkPinCodeUseCase

    /**
     * One instance per view model, so it outlives the fragment's views across configuration
     * changes, as the ViewModel itself does.
     */
    val cartEventChannel = PagerPositionRestorer()

    /**
     * The second name is assigned the same reference, not a copy; the same holds for messages,
     * favoriteAddedEvents, favoriteRemovedEvents and favoritesState below.
     */
    val clearCartEvent = SingleLiveEvent<LoadResult<Unit>>()
    val clearCartEvents = clearCartEvent

    val messageEvent = SingleLiveEvent<LoadResult<String>>()
    val messages = messageEvent

    val favoriteAddedEvent = SingleLiveEvent<CacheStatus>()
    val favoriteAddedEvents = favoriteAddedEvent

    val favoriteRemovedEvent = SingleLiveEvent<CacheStatus>()
    val favoriteRemovedEvents = favoriteRemovedEvent

    /**
     * Unlike the single events above, MutableLiveData keeps its last value, so an observer that
     * subscribes late still receives the latest CacheStatus at once.
     */
    val favoritesLiveData = MutableLiveData<CacheStatus>()
    val favoritesState = favoritesLiveData

    var lastUpdateMillis = System.currentTimeMillis()

    init {
        // Runs during construction, so favorites are collected before any fragment starts to
        // observe favoritesLiveData.
        initUpdateFavLiveData()
    }

    private fun initUpdateFavLiveData() {
        // Collection lasts until the ViewModel is cleared.
        viewModelScope.launch { collectFavorites() }
    }

    fun clearCart() {
        // clearCartEvent is handed to launchLoadData as its target, so the fragment learns the
        // outcome of clearCartNow as a LoadResult<Unit> through clearCartEvents.
        launchLoadData(clearCartEvent, true) { clearCartNow() }
    }

    fun removeFromFavorite(param: ChangeFavoritesStateParam) {
        // The result goes to favoriteRemovedEvent; the call is cancelled if the ViewModel is cleared first.
        viewModelScope.launch { removeFromFavoriteNow(param) }
    }

    /** The checkout of the selected products, with the cart's buyer, coupons and loyalty points. */
    fun onCheckoutClick() {
        // The loyalty model is read once here, so both point values come from the same screen
        // model.
        val loyalty = screenModel.cartLoyaltyScreenModel
        // coupons.toList() makes a new list, so later changes to coupons do not reach the params.
        // Spending points are passed only when bonusesApplied is true, and accrue points only when
        // isAccrueEnable is true; otherwise each is null. For example, with 300 spendable points
        // but bonusesApplied false, the checkout receives null. The company is null when
        // renbeVexState is null, and the last flag is true only for CartCardLoyaltyState.CARD.
        navigate(NavigationCommand.DirectionsCommand(ActionCartToCheckout(CheckoutCartParams(
            userType, screenModel.renbeVexState?.company, coupons.toList(),
            loyalty.currentClubLoyaltySpendingPoints.takeIf { bonusesApplied },
            loyalty.currentClubLoyaltyAccruePoints.takeIf { loyalty.isAccrueEnable },
            screenModel.selectedProductsGuids, loyaltyCardState == CartCardLoyaltyState.CARD
        ))))
    }

    /** The product card of a cart row. */
    fun onProductClick(product: SmallCartProduct) =
        navigate(outDestinations.navigateToProductCard(product.productCode, product.sectionCode))

    /** The analogues of a product that can't be ordered now. */
    fun onAnaloguesClick(productCode: Long) {
        // The analytics event is sent before navigating, so it is recorded even if navigation then
        // fails.
        analyticsManager.trackEvent(FbAmCartAnalogueClickEvent())
        // The product code travels in the action's arguments bundle as a Long under the key
        // "productCode".
        navigate(NavigationCommand.DirectionsCommand(ActionOnlyNavDirections(R.id.action_cart_to_cart_recommended_replacements)
            .apply { arguments.putLong("productCode", productCode) }))
    }

    /** The sheet of a campaign that the cart takes part in. */
    fun onCampaignClick(campaign: CartActionCampaign) =
        navigate(NavigationCommand.DirectionsCommand(ActionCartToCartCampaignsInfoDialog(campaign), null))

    /** The cart's share link (the backend's cart link), for the share sheet. */
    fun shareCart() = launchLoadData(messageEvent, true) { loadSharedLink().orEmpty() }

    /** The new estimate's title dialog. */
    fun onCreateEstimateClick() =
        navigate(NavigationCommand.DirectionsCommand(ActionOnlyNavDirections(R.id.action_cart_to_cart_create_estimate_title_dialog), null))

    /** The selected products with their quantities in the cart, for a new estimate. */
    fun estimateProducts() = screenModel.selectedProductsGuids.map { ProductIdWithQty(it, cartStorage.getProductByGuid(it)?.qty) }

    fun refreshCart() {
        // The safe calls skip jobs that were never started.
        cardJob?.cancel()
        // Pending card and points jobs are cancelled first, so they cannot complete against the
        // screen model about to be rebuilt.
        pointsJob?.cancel()

        updateScreenModelWithoutLoad(true, false)
        // Every refresh writes a new current time to timerStartFlow, even when nothing else has
        // changed.
        timerStartFlow.value = System.currentTimeMillis()
    }
}
