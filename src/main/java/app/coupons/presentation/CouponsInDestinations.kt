package app.coupons.presentation

import androidx.navigation.ActionOnlyNavDirections
import ru.cynetro.petrovich.R
import ru.cynetro.petrovich.commonmvvm.presentation.base.NavigationCommand

/** The coupons screen's own destinations: the programme's coupons info and a coupon's count to buy. */
class CouponsInDestinations {
    fun toCouponsInfo() = NavigationCommand.DirectionsCommand(ActionOnlyNavDirections(R.id.action_couponsFragment_to_couponsInfoFragment), null)

    fun toChooseCouponCount(couponId: String, maxCount: Int, couponName: String) = NavigationCommand.DirectionsCommand(
        ActionCouponsFragmentToChooseCouponCountDialogFragment(couponId, maxCount, couponName), null)
}
