/*
 * Rounds a rating the user picks up to a whole number and clears a text view whenever the user
 * changes it.
 */
package catalog.createreview

import android.widget.RatingBar
import ru.cynetro.petrovich.catalog.databinding.FragmentCreateReviewBinding
import kotlin.math.ceil

class RatingChangeListener(private val binding: FragmentCreateReviewBinding) : RatingBar.OnRatingBarChangeListener {
    override fun onRatingChanged(ratingBar: RatingBar, rating: Float, fromUser: Boolean) {
        if (fromUser) {
            binding.textView2.text = ""
            // Setting rating here fires this listener again with fromUser false, so there is no
            // loop; 2.5 becomes 3.
            ratingBar.rating = ceil(rating)
        }
    }
}
