package cart.absent

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import ru.cynetro.petrovich.cart.data.models.checkout.DeliveryMethodType
import ru.cynetro.petrovich.cart.presentation.cart.absent.CartAbsentProductsChangeAction

/**
 *   Passes an enum value from a fragment result to [action];
 *   [kind] 0 reads a cart absent products action, any other value a delivery method type
 */
class CartResultListener<T>(private val kind: Int, private val action: (T) -> Unit) : FragmentResultListener {
    /**
     * T is erased, so these casts never fail here; if T does not match kind, the failure appears
     * only where action uses the value.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onFragmentResult(requestCode: String, data: Bundle) {
        when (kind) {
            0 -> {
                // A missing key skips action; an unknown name makes valueOf throw.
                val result: T? = data.getString("CART_ABSENT_PRODUCTS_DIALOG_VALUE")?.let {
                    CartAbsentProductsChangeAction.valueOf(it) as T
                }
                result?.let { action(it) }
            }
            else -> {
                val result: T? = data.getString("DELIVERY_METHOD_CHOOSE_REQUEST_VALUE")?.let {
                    DeliveryMethodType.valueOf(it) as T
                }
                result?.let { action(it) }
            }
        }
    }
}
