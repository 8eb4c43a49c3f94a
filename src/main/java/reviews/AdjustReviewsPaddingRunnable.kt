/*
 * Runnable that sets the review list's bottom padding so the list's end clears the button. It
 * measures the button without constraints, adds the button's bottom margin and a common padding,
 * and leaves the other padding sides as they were.
 */
package reviews

import ru.cynetro.petrovich.R

import android.view.View
import android.view.ViewGroup
import com.google.android.material.button.MaterialButton
import ru.cynetro.petrovich.catalog.presentation.reviews.ReviewsFragment
import ru.cynetro.petrovich.catalog.databinding.FragmentReviewsBinding

class AdjustReviewsPaddingRunnable(private val button: MaterialButton, private val fragment: ReviewsFragment, private val binding: FragmentReviewsBinding) : Runnable {

    override fun run() {
        // Does nothing when the fragment has no view.
        if (fragment.view != null) {
            // Нижний отступ списка равен высоте кнопки с её нижним отступом плюс общий отступ,
            // чтобы последний отзыв не упирался в верхнюю границу кнопки.
            button.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
            val paddingBottomPx = fragment.resources.getDimensionPixelSize(R.dimen.padding_common)
            // The margin counts as zero when the layout params have no margins. For example, a 48
            // px button with a 16 px margin and a 16 px common padding gives 80 px.
            val buttonSize = button.measuredHeight + ((button.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0)
            binding.recyclerView.setPadding(
                binding.recyclerView.paddingLeft,
                binding.recyclerView.paddingTop,
                binding.recyclerView.paddingRight,
                paddingBottomPx + buttonSize
            )
        }
    }
}
