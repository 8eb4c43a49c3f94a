/*
 * Resets the photo viewer's zoom whenever the pager selects a page, so each newly shown photo
 * starts unzoomed.
 */
package navigation

import androidx.viewpager2.widget.ViewPager2
import ru.cynetro.petrovich.catalog.presentation.customerphotosviewer.CustomerPhotosViewerFragment

class CustomerPhotosPageCallback(
    private val fragment: CustomerPhotosViewerFragment
): ViewPager2.OnPageChangeCallback() {

    /**
     * Zoom is reset and the scale set back to 1 before chrome visibility is updated for the new
     * page.
     */
    override fun onPageSelected(position: Int) {
        fragment.resetZoom()
        fragment.zoomScale = 1F
        CustomerPhotosViewerFragment.updateChromeVisibility(fragment)
    }
}
