/*
 * Drives the coupons screen. It loads loyalty data, re-sends a coupon's code and starts a
 * purchase, each through launchLoadData into its own LiveData, and it sends navigation commands.
 * Reminding takes two steps: a click only emits the coupon, and the confirm call then runs the
 * load into couponState. Buying goes from navigation to the count choice, to a load into
 * buyCouponEvent, then to navigation through the out-destinations.
 */
package app.coupons.presentation

import androidx.lifecycle.MutableLiveData
import app.loyalty.cart.BuyCouponData
import app.usecases2.CouponBuyer
import app.usecases2.CouponUseCase
import app.viewholder.SingleLiveEvent
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseViewModel
import ru.cynetro.petrovich.loyalty.data.model.UbActiveCoupon
import ru.cynetro.petrovich.loyalty.data.model.UbLoyaltyData
import ru.cynetro.petrovich.loyalty.domain.GetCouponsDataUseCase
import ru.cynetro.petrovich.subfeatureanalitics.AnalyticsManager
import util.result.Result2
import ru.cynetro.petrovich.loyalty.presentation.coupons.buyCoupon
import ru.cynetro.petrovich.loyalty.presentation.coupons.loadCouponsData
import ru.cynetro.petrovich.loyalty.presentation.coupons.loadCouponsDataAfterBuy
import ru.cynetro.petrovich.loyalty.presentation.coupons.remindCouponConfirm

class CouponsViewModel(
    internal val getCouponsDataUseCase: GetCouponsDataUseCase,
    internal val remindCouponUseCase: CouponUseCase,
    internal val sendPinCodeToBuyCouponUseCase: CouponBuyer,
    private val couponsInDestinations: CouponsInDestinations,
    private val couponsOutDestinations: CouponsOutDestinations,
    internal val analyticsManager: AnalyticsManager
) : BaseViewModel() {

    /**
     * Each private field is exposed under two public names that refer to the same object. A value
     * set through one name is therefore seen by observers of the other, for example loyaltyInfo
     * and buyCouponResult.
     */
    private val _loyaltyData = MutableLiveData<Result2<UbLoyaltyData>>()
    val loyaltyData: MutableLiveData<Result2<UbLoyaltyData>> = _loyaltyData

    private val _loyaltyInfo = MutableLiveData<Result2<UbLoyaltyData>>()
    val loyaltyInfo: MutableLiveData<Result2<UbLoyaltyData>> = _loyaltyInfo

    private val _remindCouponEvent: SingleLiveEvent<UbActiveCoupon> = SingleLiveEvent()
    val remindCouponEvent: SingleLiveEvent<UbActiveCoupon> = _remindCouponEvent

    private val _couponState = MutableLiveData<Result2<UbActiveCoupon>>()
    val couponState: MutableLiveData<Result2<UbActiveCoupon>> = _couponState

    private val _buyCouponEvent: SingleLiveEvent<Result2<BuyCouponData>> = SingleLiveEvent()
    val buyCouponEvent: SingleLiveEvent<Result2<BuyCouponData>> = _buyCouponEvent

    // The names the coupons screen reads
    val buyCouponResult: MutableLiveData<Result2<UbLoyaltyData>> = _loyaltyInfo
    val remindCouponResult: SingleLiveEvent<UbActiveCoupon> = _remindCouponEvent
    val loadingState: MutableLiveData<Result2<UbActiveCoupon>> = _couponState
    val buyCouponNavigation: SingleLiveEvent<Result2<BuyCouponData>> = _buyCouponEvent

    /**
     * Writes into loyaltyData. The after-buy variant writes into loyaltyInfo, so the first load
     * and the reload after a purchase reach different observers.
     */
    fun getCouponsData(isUserInLoyaltyProgram: Boolean) = launchLoadData(_loyaltyData, true) { loadCouponsData(false) }

    /**
     * Passes true to the after-buy loader, where the first load passes false.
     */
    fun getCouponsDataAfterBuy(isUserInLoyaltyProgram: Boolean) = launchLoadData(_loyaltyInfo, true) { loadCouponsDataAfterBuy(true) }

    fun onAboutCouponsClick() = navigate(couponsInDestinations.toCouponsInfo())

    /**
     * Passes the coupon id, maxCount and name to the in-destinations in that order. The
     * out-destinations method used by onBuyCouponNavigation takes the count first.
     */
    fun onBuyCouponClick(couponId: String, couponName: String, maxCount: Int) =
        navigate(couponsInDestinations.toChooseCouponCount(couponId, maxCount, couponName))

    /**
     * Only emits the coupon so the screen can ask for confirmation. No request runs until
     * onRemindCouponConfirmClick.
     */
    fun onRemindCouponClick(coupon: UbActiveCoupon) {
        _remindCouponEvent.value = coupon
    }

    // The coupon's code is sent again by SMS
    fun onRemindCouponConfirmClick(couponId: String) = launchLoadData(_couponState, true) { remindCouponConfirm(couponId) }

    // A PIN is sent for the purchase; its confirmation opens the verification
    fun onCouponCountToBuySelected(couponId: String, selectedCouponCount: Int, couponName: String?) =
        launchLoadData(_buyCouponEvent, true) { buyCoupon(couponId, selectedCouponCount, couponName) }

    /**
     * Navigates with the count the user selected, passed as the first argument of
     * toChooseCouponCount.
     */
    fun onBuyCouponNavigation(couponId: String, selectedCouponCount: Int, couponName: String) =
        navigate(couponsOutDestinations.toChooseCouponCount(selectedCouponCount, couponId, couponName))
}
