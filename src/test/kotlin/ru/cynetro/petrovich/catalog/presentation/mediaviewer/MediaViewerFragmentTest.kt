/*
 * Opens the media viewer through ProductToMediaViewer after entering the product graph, and checks
 * its paging. The pager loops over its items, so its current item is an index into a longer range;
 * the tests reduce it modulo items.size. One test clicks the video page and checks the player
 * intent. The other pages ahead and checks the position reported back through a fragment result
 * when the user goes back.
 */
package ru.cynetro.petrovich.catalog.presentation.mediaviewer

import android.content.Intent
import android.os.Bundle
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import catalog.product.ProductToMediaViewer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.cynetro.petrovich.AppDevice
import ru.cynetro.petrovich.R
import ru.cynetro.petrovich.catalogcore.data.model.Video
import ru.cynetro.petrovich.presentation.mainscreen.MainActivity
import ru.cynetro.petrovich.waitFor

@RunWith(RobolectricTestRunner::class)
// A screen 480 px wide
@Config(qualifiers = "w480dp-h800dp-mdpi")
class MediaViewerFragmentTest {

    private val site = "https://store.example/upload"

    @Test
    fun theCardsVideoOpensInThePlayerInTheSizeNearestTheScreen() {
        val device = AppDevice().installPlayServices().useBackendStandIn().returningUser(2)
        val main = device.start(AppDevice.launcherIntent()) as MainActivity
        // Three sizes with one mp4 each. On the 480 px wide screen, 480 is the nearest, so
        // v480.mp4 is expected.
        val video = Video("$site/video/preview.png", mapOf(
            "360" to mapOf("mp4" to listOf("$site/video/v360.mp4")),
            "480" to mapOf("mp4" to listOf("$site/video/v480.mp4")),
            "1080" to mapOf("mp4" to listOf("$site/video/v1080.mp4")),
        ))
        val items = arrayOf(MediaContentItem.Photo("$site/p1.png"), MediaContentItem.Video(video), MediaContentItem.Photo("$site/p2.png"))
        // The card's gallery action, opened at its second item
        val action = ProductToMediaViewer(1, "101", "Штукатурка гипсовая Knauf Ротбанд 30 кг", false, items)
        val nav = main.findNavController(R.id.nav_host_fragment)
        nav.navigate(R.id.product_screens_graph, Bundle().apply { putLong("productCode", 101); putString("productName", "Штукатурка") })
        nav.navigate(action)
        AppDevice.idle()

        assertEquals(R.id.mediaViewerFragment, nav.currentDestination?.id)
        val pager = main.findViewById<ViewPager2>(R.id.viewPager)
        assertTrue(waitFor(100) { pager.adapter != null })
        // The pager goes round its items: the page shown is the video
        assertEquals(1, pager.currentItem % items.size)
        // The preview strip holds each item once, without the pager's looping.
        assertEquals(items.size, main.findViewById<RecyclerView>(R.id.recyclerViewPreviewImages).adapter!!.itemCount)

        // ViewPager2 keeps its pages in an inner RecyclerView, its first child. The current page's
        // view holder is looked up there by adapter position.
        val page = (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(pager.currentItem)!!.itemView
        page.performClick()

        val app = RuntimeEnvironment.getApplication()
        assertTrue(waitFor(100) { shadowOf(app).peekNextStartedActivity() != null })
        val player = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, player.action)
        assertEquals("$site/video/v480.mp4", player.dataString)
        assertEquals("video/*", player.type)
    }

    @Test
    fun leavingTheViewerTellsTheCardWhichPageWasShown() {
        val device = AppDevice().installPlayServices().useBackendStandIn().returningUser(2)
        val main = device.start(AppDevice.launcherIntent()) as MainActivity
        val items = arrayOf<MediaContentItem>(MediaContentItem.Photo("$site/p1.png"), MediaContentItem.Photo("$site/p2.png"), MediaContentItem.Photo("$site/p3.png"))
        val nav = main.findNavController(R.id.nav_host_fragment)
        nav.navigate(R.id.product_screens_graph, Bundle().apply { putLong("productCode", 101); putString("productName", "Штукатурка") })
        val screens = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager
        var shown = -1
        // The listener is set before navigating, so the result sent when the viewer closes is
        // caught. shown stays -1 if none arrives.
        screens.setFragmentResultListener("media_viewer_request_key", main) { _, result ->
            shown = result.getInt("media_viewer_current_image_position_request_result")
        }
        nav.navigate(ProductToMediaViewer(0, "101", "Штукатурка", true, items))
        AppDevice.idle()
        val pager = main.findViewById<ViewPager2>(R.id.viewPager)
        // Moves two pages on from the start index 0, to the third photo.
        pager.currentItem = pager.currentItem + 2
        AppDevice.idle()

        device.back()

        // Whatever offset the looping pager starts at, 2 modulo 3 gives the third photo's index.
        assertEquals(2, shown % items.size)
        assertEquals(R.id.productFragment, nav.currentDestination?.id)
    }
}
