/*
 * Listens for the foreman result on a fragment and passes the returned Contact to action. A
 * missing value key gives null. On older APIs the untyped getParcelable is followed by a safe
 * cast, so a value that is not a Contact also gives null. API 33 and above use the typed call.
 */
package ru.cynetro.petrovich.cart.presentation.checkout.delivery.foreman

import android.os.Build
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import ru.cynetro.petrovich.contacts.data.model.Contact

object ForemanContactHelper {
    fun setForemanUpdateResultListener(fragment: Fragment, action: (Contact?) -> Unit) {
        fragment.setFragmentResultListener("delivery_options_foreman_request_key") { _, bundle ->
            val contact = if (bundle.containsKey("delivery_options_foreman_request_value")) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    bundle.getParcelable("delivery_options_foreman_request_value", Contact::class.java)
                } else {
                    bundle.getParcelable("delivery_options_foreman_request_value") as? Contact
                }
            } else {
                null
            }
            action(contact)
        }
    }
}
