/*
 * A navigation action to the coupon-count dialog that carries the coupon id, the maximum count and
 * the coupon name as Bundle arguments.
 */
package app.coupons.presentation

import android.os.Bundle
import androidx.navigation.NavDirections
import ru.cynetro.petrovich.loyalty.R

data class ActionCouponsFragmentToChooseCouponCountDialogFragment(
        val couponId: String,
        val maxCount: Int,
        val couponName: String
) : NavDirections {
    override val actionId: Int = R.id.action_couponsFragment_to_chooseCouponCountDialogFragment

    /**
     * A new Bundle is built on each read. Its keys must match the argument names the destination
     * reads.
     */
    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("couponId", this.couponId)
            result.putInt("maxCount", this.maxCount)
            result.putString("couponName", this.couponName)
            return result
        }
}
