/*
 * Screen contract for the coupons page: list, progress and empty or content states, PIN entry,
 * amount picker, purchase result, reminder dialog and error text.
 */
package ru.cynetro.petrovich.ui.profile.coupons

import ru.cynetro.petrovich.data.model.loyalty.ActiveCoupon
import ru.cynetro.petrovich.data.model.loyalty.Coupon
import ru.cynetro.petrovich.data.model.loyalty.CouponsScreenData

interface CouponsView {
    fun openAboutCoupons()
    fun showCoupons(couponsScreenData: CouponsScreenData)
    fun showPinEntry(isNeedRequestCouponPinCode: Boolean)
    fun showAmountPicker(coupon: Coupon)
    fun showBuySuccess(couponTypeId: String)
    fun showRemindDialog(activeCoupon: ActiveCoupon)
    fun showProgress()
    fun hideProgress()
    fun showEmpty()
    fun showContent()
    fun showLoading()
    fun showErrorMessage(errorMessage: String)
}
