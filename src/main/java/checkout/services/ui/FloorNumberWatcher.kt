/*
 * Mirrors the floor-number field into the shared commentsMap under FLOOR_NUMBER_KEY, then notifies
 * the lifting option listener.
 */
package checkout.services.ui

import android.text.Editable
import android.text.TextWatcher
import ru.cynetro.petrovich.cart.presentation.checkout.services.content.CheckoutServiceLiftingViewHolder

class FloorNumberWatcher(private val content: CheckoutServiceLiftingViewHolder) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(editable: Editable?) {
        var oldValue = content.commentsMap["FLOOR_NUMBER_KEY"]
        var newValue = editable?.toString() ?: ""
        // Comparing first avoids notifyChanged when nothing changed, for example when "5" is
        // written over a stored "5". An absent key reads as null and differs even from empty text.
        if (oldValue != newValue) {
            content.commentsMap["FLOOR_NUMBER_KEY"] = newValue
            content.liftingOptionListener.notifyChanged()
        }
    }

}
