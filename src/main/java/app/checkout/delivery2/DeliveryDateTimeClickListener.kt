/*
 * Click handler that sends the fragment's delivery view model back with both arguments null,
 * whatever view was clicked.
 */
package app.checkout.delivery2

import android.view.View
import ru.cynetro.petrovich.cart.presentation.checkout.delivery.intervals.CheckoutDeliveryDateTimeFragment

class DeliveryDateTimeClickListener(val fragment: CheckoutDeliveryDateTimeFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.deliveryViewModel.navigateBack(null, null)
    }
}
