/*
 * Rating bar listener for the rate-app dialog. It stores each rating of one or more in the
 * dialog's RateAppViewModel and sets the feedback flag from that rating.
 */
package app.rateapp

import android.widget.RatingBar
import ru.cynetro.petrovich.cart.databinding.FragmentRateAppBinding
import ru.cynetro.petrovich.cart.presentation.checkout.rateapp.RateAppDialogFragment

class RateAppRatingListener(private val fragment: RateAppDialogFragment, val binding: FragmentRateAppBinding) :
    RatingBar.OnRatingBarChangeListener {

    override fun onRatingChanged(
        ratingBar: RatingBar,
        rating: Float,
        fromUser: Boolean
    ) {
        // A rating below 1 is not stored; the bar is reset to 1 instead. The cast throws if the
        // dialog's view model is not a RateAppViewModel. For example, 3.5 is stored as 3 and flags
        // feedback, while 4.0 clears the flag.
        if (rating >= 1) {
            (fragment.viewModel as RateAppViewModel).run {
                this.rating = rating.toInt()
                // ratings below 4 ask the user for feedback
                feedbackRequiredState.value = this.rating < 4
            }
        } else {
            binding.ratingBar.rating = 1f
        }
    }
}
