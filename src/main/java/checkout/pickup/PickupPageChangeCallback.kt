package checkout.pickup

import androidx.viewpager2.widget.ViewPager2
import ru.cynetro.petrovich.cart.presentation.checkout.pickup.list.CheckoutPickupListFragment

/** The page shown becomes the list's pickup type, and its chosen item the list's selection. */
class PickupPageChangeCallback(private val fragment: CheckoutPickupListFragment) : ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {
        val type = fragment.pickupVM.pickupTypes[position]
        with(fragment.getCartViewModel()) {
            selectedType = type
            selectedItemLiveData.value = selectedItems[type]
        }
    }
}
