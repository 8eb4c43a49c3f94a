package ru.cynetro.petrovich.ui.profile.coupons

import javax.inject.Inject
import ru.cynetro.petrovich.data.model.loyalty.ActiveCoupon
import ru.cynetro.petrovich.data.model.loyalty.Coupon
import ru.cynetro.petrovich.data.model.loyalty.CouponsScreenData
import ru.cynetro.petrovich.data.remote.requestsparams.loyalty.BuyCouponParams
import ru.cynetro.petrovich.data.repository.UserRepository
import ru.cynetro.petrovich.ui.base.BasePresenter
import rx.Observable

/**
 * The UB program's coupons with the points balance: a coupon is bought for points in the amount
 * picked, confirmed by the code sent for the purchase (a refused code is asked again); an active
 * coupon's code is sent again by SMS.
 */
class CouponsPresenter @Inject constructor(
    private val userRepository: UserRepository
) : BasePresenter<CouponsView>() {

    private var coupon: Coupon? = null
    private var amount = 0

    fun loadCoupons() {
        view?.showLoading()
        subscribe(Observable.zip(userRepository.getUnionBraveBalance(), userRepository.getCoupons()) { balance, coupons ->
            CouponsScreenData(balance, coupons)
        }, { data ->
            val coupons = data.userCoupons
            if (coupons.active.isEmpty() && coupons.available.isEmpty() && coupons.unavailable.isEmpty()) {
                view?.showEmpty()
            } else {
                view?.showCoupons(data)
                view?.showContent()
            }
        }, {
            view?.showEmpty()
            view?.showErrorMessage(errorMessage(it))
        })
    }

    fun onCouponClicked(coupon: Coupon) {
        view?.showAmountPicker(coupon)
    }

    /** The purchase waits for its code: the PIN entry asks the server to send it. */
    fun buyCoupon(coupon: Coupon, amount: Int) {
        this.coupon = coupon
        this.amount = amount
        view?.showPinEntry(true)
    }

    fun onPinEntered(pin: String) {
        val coupon = coupon ?: return
        subscribe(userRepository.buyCoupon(BuyCouponParams(coupon.typeId, amount, pin)), {
            this.coupon = null
            view?.showPinEntry(true)
            view?.showBuySuccess(coupon.typeId)
        }, {
            view?.showPinEntry(false)
            view?.showErrorMessage(errorMessage(it))
        })
    }

    fun onBuySuccessDialogClosed() {
        loadCoupons()
    }

    fun onActiveCouponClicked(activeCoupon: ActiveCoupon) {
        view?.showRemindDialog(activeCoupon)
    }

    fun remindCoupon(couponId: String) {
        view?.showProgress()
        subscribe(userRepository.remindCouponBySms(couponId), {
            view?.hideProgress()
        }, {
            view?.hideProgress()
            view?.showErrorMessage(errorMessage(it))
        })
    }

    fun onAboutCouponsClicked() {
        view?.openAboutCoupons()
    }
}
