/*
 * Checks the product card's reviews screen in the whole app, plus one unit check of
 * ReviewsVotesStorage. openReviews starts the app as a returning user on product 101's reviews.
 * The tests read visible texts, or tap views by id or text through the device. They cover the
 * default order and rating, a change of sort, a like and its undo, and opening one review in full.
 * The like test checks both the review object from backend.Widgets and the counter on screen. The
 * storage test runs in runBlocking on one thread, so its yields decide when the collector runs.
 */
package ru.cynetro.petrovich.catalog.presentation.reviews

import android.widget.TextView
import androidx.core.os.bundleOf
import backend.Widgets
import androidx.navigation.findNavController
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.cynetro.petrovich.R
import ru.cynetro.petrovich.catalog.data.memory.ReviewsVotesStorage
import ru.cynetro.petrovich.catalog.presentation.reviewoperations.DislikeState
import ru.cynetro.petrovich.catalog.presentation.reviewoperations.LikeState
import ru.cynetro.petrovich.catalog.presentation.reviewoperations.ReviewState
import ru.cynetro.petrovich.presentation.mainscreen.MainActivity
import ru.cynetro.petrovich.visibleTexts
import ru.cynetro.petrovich.widgets.data.model.Author
import ru.cynetro.petrovich.widgets.data.model.RatingDetail
import ru.cynetro.petrovich.widgets.data.model.Review
import ru.cynetro.petrovich.waitFor

@RunWith(RobolectricTestRunner::class)
// A tall screen, so that the whole list is laid out at once
@Config(qualifiers = "w400dp-h2000dp")
class ReviewsFragmentTest {

    /**
     * Listed from oldest to newest, the order the oldest-first sort must show; newest first is
     * this list reversed.
     */
    private val authors = listOf("Иван", "Ольга", "Пётр")

    @Test
    fun reviewsOpenNewestFirstUnderTheProductsRating() {
        val (_, main) = openReviews()

        val root = main.window.decorView
        assertTrue(waitFor(100) { visibleTexts(root).containsAll(listOf("Отзывы (3)", "Сначала новые") + authors) })
        // Newest first shows the list above in reverse.
        assertEquals(listOf("Пётр", "Ольга", "Иван"), visibleTexts(root).filter { it in authors })
        // The product's average of 5, 4 and 3 stars
        assertTrue(visibleTexts(root).contains("4.0"))
    }

    @Test
    fun anotherSortReloadsTheReviewsInItsOrder() {
        val (device, main) = openReviews()
        val root = main.window.decorView
        assertTrue(waitFor(100) { visibleTexts(root).containsAll(authors) })

        // The first tap opens the sort choice from its current label; the second picks the
        // oldest-first option.
        device.click("Сначала новые")
        device.click("Сначала старые")

        // The test waits until the authors appear in the listed order, oldest first.
        assertTrue(waitFor(100) { visibleTexts(root).filter { it in authors } == listOf("Иван", "Ольга", "Пётр") })
        // The sort control now shows the chosen option.
        assertTrue(visibleTexts(root).contains("Сначала старые"))
    }

    @Test
    fun aLikeIsCountedOnceAndASecondTapTakesItBack() {
        val (device, main) = openReviews()
        val root = main.window.decorView
        assertTrue(waitFor(100) { visibleTexts(root).containsAll(authors) })
        // r3 is the newest review; its likes count is read from the object in backend.Widgets both
        // before and after the taps.
        val newest = Widgets.reviews.first { it.id == "r3" }
        // The count before the first tap, the base that every later check compares against.
        val likes = newest.likes

        // The newest review's like counter
        device.click("textSecond")
        // The count in backend.Widgets rises by one and the screen's counter follows: if it was 2,
        // both must read 3.
        assertTrue(waitFor(100) { newest.likes == likes + 1 })
        assertTrue(waitFor(100) { main.findViewById<TextView>(R.id.textSecond).text == "${likes + 1}" })

        // A second tap on the same counter takes the like back, returning both to the count read
        // before.
        device.click("textSecond")
        assertTrue(waitFor(100) { newest.likes == likes })
        assertTrue(waitFor(100) { main.findViewById<TextView>(R.id.textSecond).text == "$likes" })
    }

    /** A like taken back reaches a collector of the votes' changes that runs after it (one on another dispatcher), not only the reset after it. */
    @Test
    fun aLikeTakenBackReachesACollectorThatRunsLater() {
        // Review r3 starts with 1 like and 0 dislikes.
        val review = Review(
            "r3", "", "", null, null, null, emptyList(), RatingDetail("", "", 0f), true, "", "", "Хорошо", 1, 0, 5f,
            emptyList(), "", Author("Пётр", "П", "Санкт-Петербург", ""), emptyList(), false
        )
        // r3 starts liked, so removeLike has a like to take back.
        val votes = ReviewsVotesStorage().apply { likedReviewIds.add(review.id) }
        val seen = mutableListOf<Review?>()

        runBlocking {
            // launch only queues the collector. On runBlocking's single thread it starts when this
            // coroutine yields, so the first yield makes it subscribe before the removal.
            val collector = launch { votes.reviewChangesFlow.collect { seen += it } }
            yield()
            votes.removeLike(review, true)
            // The second yield lets the collector take what removeLike emitted. runBlocking waits
            // for all its children, so the collector must be cancelled for it to return.
            yield()
            collector.cancel()
        }

        assertFalse(votes.isLiked(review.id))
        // The removal must leave r3 unliked, and the collector must have seen the review.
        assertTrue(seen.contains(review))
    }

    @Test
    fun oneReviewOpensInFull() {
        val (_, main) = openReviews()
        val root = main.window.decorView
        assertTrue(waitFor(100) { visibleTexts(root).containsAll(authors) })
        val list = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            .childFragmentManager.primaryNavigationFragment as ReviewsFragment
        // r1 is the oldest review; it is taken as a Review from the screen's adapter snapshot.
        val review = list.reviewsAdapter.snapshot().filterIsInstance<Review>().first { it.id == "r1" }
        // A state with every flag false, carrying the review's own like and dislike counts.
        val state = ReviewState(review.id, LikeState(false, false, false, review.likes), DislikeState(false, false, false, review.dislikes))

        // Navigates with both the review and its state in the bundle, under "review" and
        // "reviewState".
        main.findNavController(R.id.nav_host_fragment)
            .navigate(R.id.action_product_fragment_to_reviewFragment, bundleOf("review" to review, "reviewState" to state))

        val texts = listOf("Отзыв", "Иван", "Ровно ложится, хватило на комнату.", "Достоинства: Легко наносить", "Недостатки: Долго сохнет")
        assertTrue(waitFor(100) { visibleTexts(root).containsAll(texts) })
        // Another author's name is absent, so the screen shows only r1.
        assertFalse(visibleTexts(root).contains("Ольга"))
    }
}
