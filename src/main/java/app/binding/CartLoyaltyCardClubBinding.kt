/*
 * Finds the club card block's views once, in the constructor, by calling child on the root with
 * ids from the cart module's R, so each property stays fixed for the binding's life. Three
 * properties are second names for views already found rather than lookups of their own. The views
 * cover the card and points summary, the PIN entry with its timer and error, the spending switch
 * with its slider and min and max labels, and the accruing switch with its slider. bind just calls
 * the constructor.
 */
package app.binding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.viewbinding.ViewBinding
import com.google.android.material.slider.Slider
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import ru.cynetro.petrovich.cart.R
import ru.cynetro.petrovich.cart.databinding.child

/** Binding of layout/cart_loyalty_card_club.xml: the club card's points, its PIN step, spending and accruing. */
class CartLoyaltyCardClubBinding(private val root: View) : ViewBinding {
    val textViewCardNumber: TextView = root.child(R.id.textViewCardNumber)
    val pointsInfoView: TextView = root.child(R.id.pointsInfoView)
    val textViewPointsAvailable: TextView = root.child(R.id.textViewPointsAvailable)
    val textViewTotalPoints: TextView = root.child(R.id.textViewTotalPoints)
    val pointsSummaryInfoView: ImageView = root.child(R.id.pointsSummaryInfoView)
    val textViewUnavailableUsePointsInfo: TextView = root.child(R.id.textViewUnavailableUsePointsInfo)
    /**
     * Blocks and groups are typed as plain View, so only View members such as visibility are
     * reachable through them.
     */
    val constraintLayoutPinCode: View = root.child(R.id.constraintLayoutPinCode)
    val textViewPinCodeDescription: TextView = root.child(R.id.textViewPinCodeDescription)
    val textViewGetPin: TextView = root.child(R.id.textViewGetPin)
    val textViewTimer: TextView = root.child(R.id.textViewTimer)
    val textInputLayoutPin: TextInputLayout = root.child(R.id.textInputLayoutPin)
    val textInputEditTextPin: TextInputEditText = root.child(R.id.textInputEditTextPin)
    /**
     * Same view as textInputEditTextPin, not a separate lookup; text, listeners or errors set
     * through either name land on one field.
     */
    val pointsInput: TextInputEditText = textInputEditTextPin
    val textViewPincodeError: TextView = root.child(R.id.textViewPincodeError)
    val constraintLayoutSpendPoints: View = root.child(R.id.constraintLayoutSpendPoints)
    val spendSwitch: SwitchCompat = root.child(R.id.spendSwitch)
    val textViewSpendPointsUnavailableError: TextView = root.child(R.id.textViewSpendPointsUnavailableError)
    val textViewAvailableSpendPoints: TextView = root.child(R.id.textViewAvailableSpendPoints)
    /**
     * Same TextView as textViewAvailableSpendPoints; writing through either name changes the same
     * text.
     */
    val spendPointsValue: TextView = textViewAvailableSpendPoints
    val groupSpendPointsSlider: View = root.child(R.id.groupSpendPointsSlider)
    val spendSlider: Slider = root.child(R.id.spendSlider)
    val textViewSpendingMin: TextView = root.child(R.id.textViewSpendingMin)
    val textViewSpendingMax: TextView = root.child(R.id.textViewSpendingMax)
    val textViewSpendingNotice: TextView = root.child(R.id.textViewSpendingNotice)
    val constraintLayoutAccruePoints: View = root.child(R.id.constraintLayoutAccruePoints)
    val accrueSwitch: SwitchCompat = root.child(R.id.accrueSwitch)
    val imageViewAccruePointsInfo: ImageView = root.child(R.id.imageViewAccruePointsInfo)
    val groupAccruePoints: View = root.child(R.id.groupAccruePoints)
    val textViewAccrueAmount: TextView = root.child(R.id.textViewAccrueAmount)
    /**
     * Same TextView as textViewAccrueAmount; writing through either name changes the same text.
     */
    val accruePointsValue: TextView = textViewAccrueAmount
    val accrueSlider: Slider = root.child(R.id.accrueSlider)
    override fun getRoot() = root

    companion object {
        @JvmStatic
        fun bind(view: View) = CartLoyaltyCardClubBinding(view)
    }
}
