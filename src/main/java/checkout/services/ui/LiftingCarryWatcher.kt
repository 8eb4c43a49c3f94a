/*
 * Stores the lifting-carry field's text in commentsMap under LIFTING_CARRY_KEY and notifies the
 * lifting option listener when the text changes.
 */
package checkout.services.ui

import android.text.Editable
import android.text.TextWatcher
import ru.cynetro.petrovich.cart.presentation.checkout.services.content.CheckoutServiceLiftingViewHolder

class LiftingCarryWatcher(private val content: CheckoutServiceLiftingViewHolder) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(editable: Editable?) {
        val oldValue: String? = content.commentsMap["LIFTING_CARRY_KEY"]
        val newValue: String = editable?.toString() ?: ""
        // notifyChanged fires only on a real change. On the first edit the key is absent and reads
        // as null, so that edit always notifies.
        if (oldValue != newValue) {
            content.commentsMap["LIFTING_CARRY_KEY"] = newValue
            content.liftingOptionListener.notifyChanged()
        }
    }
}
