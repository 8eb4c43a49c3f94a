/*
 * Opens the customer photos viewer directly through its navigation action with a
 * CustomerPhotosViewerArgsData bundle. One test passes a review and its like and dislike state,
 * the other passes neither. listenForPosition registers for the viewer's result key on the nav
 * host's child fragment manager before the viewer opens, and its callback writes a local variable
 * that is checked after back. With a review, the header shows the review and no position comes
 * back. Without one, the header is hidden and the index of the last page seen is returned.
 */
package ru.cynetro.petrovich.catalog.presentation.customerphotosviewer

import androidx.core.os.bundleOf
import androidx.navigation.findNavController
import androidx.viewpager2.widget.ViewPager2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.cynetro.petrovich.AppDevice
import ru.cynetro.petrovich.R
import ru.cynetro.petrovich.catalog.presentation.reviews.openReviews
import ru.cynetro.petrovich.catalog.presentation.mediaviewer.MediaContentItem
import ru.cynetro.petrovich.catalog.presentation.reviewoperations.DislikeState
import ru.cynetro.petrovich.catalog.presentation.reviewoperations.LikeState
import ru.cynetro.petrovich.catalog.presentation.reviewoperations.ReviewState
import ru.cynetro.petrovich.catalog.presentation.reviews.ReviewsFragment
import ru.cynetro.petrovich.presentation.mainscreen.MainActivity
import ru.cynetro.petrovich.visibleTexts
import ru.cynetro.petrovich.waitFor
import ru.cynetro.petrovich.widgets.data.model.Review

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class CustomerPhotosViewerFragmentTest {

    /**
     * Two photos, so index 1 is the last page.
     */
    private val photos = listOf("review-r4-1", "review-r4-2").map { MediaContentItem.Photo("http://127.0.0.1/images/$it.png") }

    @Test
    fun aReviewsPhotosShowUnderTheReviewAndGoBackWithoutAPosition() {
        val (device, main) = openReviews()
        val list = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            .childFragmentManager.primaryNavigationFragment as ReviewsFragment
        assertTrue(waitFor(100) { list.reviewsAdapter.snapshot().isNotEmpty() })
        val review = list.reviewsAdapter.snapshot().filterIsInstance<Review>().first { it.id == "r1" }
        // Copies r1's like and dislike counts, with all three flags of each state false.
        val state = ReviewState(review.id, LikeState(false, false, false, review.likes), DislikeState(false, false, false, review.dislikes))
        // Stays null unless a result arrives, so null after back shows that none was sent.
        var returned: Int? = null
        listenForPosition(main) { returned = it }

        // Starts on index 1, the second photo, which the pager assertion below checks.
        openViewer(main, CustomerPhotosViewerArgsData(photos, 1, review, state))

        val root = main.window.decorView
        assertTrue(waitFor(100) { visibleTexts(root).contains("Иван") })
        // The review's text, with the link to the whole review after it
        assertTrue(visibleTexts(root).any { it.startsWith("Ровно ложится") && it.endsWith(main.getString(R.string.rate_product_main_content_read_more)) })
        assertEquals(1, main.findViewById<ViewPager2>(R.id.viewPager).currentItem)
        device.back()
        assertEquals(R.id.reviewsFragment, main.findNavController(R.id.nav_host_fragment).currentDestination?.id)
        assertEquals(null, returned)
    }

    @Test
    fun withoutAReviewTheViewerHidesTheHeaderAndReturnsThePhotoLastSeen() {
        val (device, main) = openReviews()
        var returned: Int? = null
        listenForPosition(main) { returned = it }

        openViewer(main, CustomerPhotosViewerArgsData(photos, 0, null, null))

        assertTrue(waitFor(100) { main.findViewById<ViewPager2>(R.id.viewPager) != null })
        // isShown is false if the header or any of its ancestors is not visible.
        assertFalse(main.findViewById<android.view.View>(R.id.includedHeader).isShown)
        // Paging from 0 to 1 before back makes the returned position differ from the start.
        main.findViewById<ViewPager2>(R.id.viewPager).currentItem = 1
        AppDevice.idle()
        device.back()
        assertEquals(1, returned)
    }

    private fun listenForPosition(main: MainActivity, onResult: (Int) -> Unit) {
        val navHost = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        // The key must match the viewer's. With main as the lifecycle owner, the result is
        // delivered while the activity is started.
        navHost.childFragmentManager.setFragmentResultListener("customer_photos_viewer_request_key", main) { _, bundle ->
            onResult(bundle.getInt("customer_photos_viewer_current_image_position_request_result"))
        }
    }

    private fun openViewer(main: MainActivity, data: CustomerPhotosViewerArgsData) {
        main.findNavController(R.id.nav_host_fragment).navigate(
            R.id.action_productFragment_to_customerPhotosViewerFragment, bundleOf("customerPhotosViewerArgsData" to data)
        )
        // Idling lets the viewer fragment be created and laid out before anything is read from it.
        AppDevice.idle()
    }
}
