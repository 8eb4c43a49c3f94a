/*
 * ViewPager2 adapter whose pages follow pageTypes: the count is the list size, and each position
 * gets a new shops or pickup-points list fragment by its type.
 */
package checkout.pickup

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import ru.cynetro.petrovich.cart.presentation.checkout.pickup.PickupType
import ru.cynetro.petrovich.cart.presentation.checkout.pickup.list.points.CheckoutPickupPointsListPageFragment
import ru.cynetro.petrovich.cart.presentation.checkout.pickup.list.shops.CheckoutPickupShopsListPageFragment

class PickupPagerAdapter(
    fragment: Fragment,
    private val pageTypes: List<PickupType>
) : FragmentStateAdapter(fragment) {

    override fun createFragment(position: Int): Fragment =
        when (pageTypes[position]) {
            PickupType.SHOPS -> CheckoutPickupShopsListPageFragment()
            PickupType.PICKUP_POINTS -> CheckoutPickupPointsListPageFragment()
        }

    override fun getItemCount(): Int = pageTypes.size
}
