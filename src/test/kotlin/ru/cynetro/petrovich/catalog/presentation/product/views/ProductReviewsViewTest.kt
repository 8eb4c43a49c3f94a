/*
 * Checks ProductReviewsView with a real ReviewsSimpleAdapter. The view is set up with callbacks
 * and two reviews are submitted. After pending main-thread work runs and the view is measured and
 * laid out, the test reads the two item views. A recommended review shows its recommendation line
 * and one line less of body text than a plain one. A tap on an item reports that review, and the
 * second button reports a request for all reviews.
 */
package ru.cynetro.petrovich.catalog.presentation.product.views

import android.view.ContextThemeWrapper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.catalog.product.RatingBinder
import app.catalog.ui.ReviewViewBinder
import app.diffutil.DiffUtilItemCallbackFactory
import app.format.DateFormatters
import app.rating.ui.RatingBarAdapter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import review.listener.ReviewActionListener
import review.states.ReviewStatesCache
import review.states.ReviewStatesHelper
import ru.cynetro.petrovich.R
import ru.cynetro.petrovich.catalog.data.memory.ReviewsVotesStorage
import ru.cynetro.petrovich.catalog.presentation.reviewoperations.ReviewState
import ru.cynetro.petrovich.catalog.presentation.reviews.simple.ReviewsSimpleAdapter
import ru.cynetro.petrovich.commonui.managers.TextHelper
import ru.cynetro.petrovich.widgets.data.model.Author
import ru.cynetro.petrovich.widgets.data.model.RatingDetail
import ru.cynetro.petrovich.widgets.data.model.Review

/** The card's reviews block: how much of a review's text a card shows, and what its taps open. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ProductReviewsViewTest {
    private val context = ContextThemeWrapper(
        RuntimeEnvironment.getApplication(), com.google.android.material.R.style.Theme_MaterialComponents_Light
    )

    /**
     * The two reviews share body text, rating and author; only the id and the recommended flag
     * differ, so any difference between their items comes from that flag.
     */
    private fun review(id: String, recommended: Boolean) = Review(
        id, "", "", null, null, null, emptyList(), RatingDetail("", "", 0f), recommended, "", "",
        "Хороший кирпич, ровный", 0, 0, 4f, emptyList(), "", Author("Иван", "И", "Москва", ""), emptyList(), false
    )

    @Test
    fun aRecommendationTakesALineOfTheTextAndATapOpensTheReview() {
        // read gets the id of each review the view reports as opened; allOpened counts the reports
        // from the second button.
        val read = mutableListOf<String>()
        var allOpened = 0
        // Like and dislike taps do nothing here.
        val noVotes = object : ReviewActionListener {
            override fun onLikeClick(review: Review, state: ReviewState) = Unit
            override fun onDislikeClick(review: Review, state: ReviewState) = Unit
        }
        // The state cache sits on a new, empty ReviewsVotesStorage, so neither review starts liked
        // or disliked.
        val adapter = ReviewsSimpleAdapter(
            DiffUtilItemCallbackFactory(), ReviewStatesCache(ReviewStatesHelper(ReviewsVotesStorage())),
            ReviewViewBinder(RatingBinder, DateFormatters(), TextHelper(context)), DateFormatters()
        )
        val view = ProductReviewsView(context, null).apply {
            // Of the callbacks, only the fifth (counting) and the eighth (recording the review id)
            // are checked; the rest do nothing.
            setupView(
                RatingBarAdapter(DiffUtilItemCallbackFactory()), adapter, RatingBinder, {}, { allOpened++ },
                { _, _, _, _ -> }, { _, _, _, _ -> }, { review, _ -> read += review.id }, noVotes, {}
            )
            // This is set before layout, so the layout pass works on the child at index 1, the one
            // the list is read from below.
            displayedChild = 1
        }
        adapter.submitList(listOf(review("recommended", true), review("plain", false)))
        // Runs the work queued on the main looper, so the submitted list and anything posted after
        // it are in place before the view is measured.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        view.measure(
            View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST)
        )
        // Measuring at 1080 wide and then laying out creates the list's item views; without this,
        // getChildAt would return null.
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)

        val list = view.findViewById<RecyclerView>(R.id.recycler)
        // Children follow the submitted order: the recommended review first, the plain one second.
        val recommended = list.getChildAt(0)
        val plain = list.getChildAt(1)
        // A plain body gets 6 lines; with the recommendation line shown the body gets 6 - 1 = 5.
        assertEquals(5, recommended.findViewById<TextView>(R.id.textViewReviewBody).maxLines)
        assertEquals(View.VISIBLE, recommended.findViewById<View>(R.id.textViewReviewRecommended).visibility)
        assertEquals(6, plain.findViewById<TextView>(R.id.textViewReviewBody).maxLines)
        assertEquals(View.GONE, plain.findViewById<View>(R.id.textViewReviewRecommended).visibility)

        // A tap on the whole item reports that item's review, so only "plain" is recorded.
        plain.performClick()
        assertEquals(listOf("plain"), read)
        // The second button reports once per tap.
        view.findViewById<View>(R.id.buttonSecond).performClick()
        assertEquals(1, allOpened)
    }
}
