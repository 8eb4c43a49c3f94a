package reviews

import ru.cynetro.petrovich.R

import android.view.View
import android.view.ViewGroup
import com.google.android.material.button.MaterialButton
import ru.cynetro.petrovich.catalog.presentation.reviews.ReviewsFragment
import ui.binding.ReviewsBinding

class AdjustReviewsPaddingRunnable(private val button: MaterialButton, private val fragment: ReviewsFragment, private val binding: ReviewsBinding) : Runnable {

    override fun run() {
        // Runs later; skipped if the fragment's view is gone.
        if (fragment.view != null) {
            // Нижний отступ списка равен высоте кнопки с её нижним отступом плюс общий отступ,
            // чтобы последний отзыв не упирался в верхнюю границу кнопки.
            button.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
            val paddingBottomPx = fragment.resources.getDimensionPixelSize(R.dimen.padding_common)
            // Layout params without margins count as zero margin. E.g. a 48 px button with a 16 px
            // bottom margin and 16 px common padding gives 80 px bottom padding.
            val buttonSize = button.measuredHeight + ((button.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0)
            binding.recyclerViewReviews.setPadding(
                binding.recyclerViewReviews.paddingLeft,
                binding.recyclerViewReviews.paddingTop,
                binding.recyclerViewReviews.paddingRight,
                paddingBottomPx + buttonSize
            )
        }
    }
}
