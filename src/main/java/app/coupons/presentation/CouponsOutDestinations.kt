/*
 * Lists the navigation targets that the coupons feature exposes, each as a deep-link command.
 */
package app.coupons.presentation

import ru.cynetro.petrovich.commonmvvm.presentation.base.NavigationCommand

interface CouponsOutDestinations {
    fun toCouponsScreen(): NavigationCommand.DeepLinkCommand
    /**
     * The count comes first here. CouponsViewModel passes the selected count in this slot.
     */
    fun toChooseCouponCount(maxCount: Int, couponId: String, couponName: String): NavigationCommand.DeepLinkCommand
}
