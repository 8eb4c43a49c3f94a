/*
 * Keeps MediaViewerFragment in step with ViewPager2. On each page selection it calls scrollToItem
 * with the new position and true, resets zoomScale to 1F, and then updates preview visibility.
 */
package app.mediaviewer.nav

import androidx.viewpager2.widget.ViewPager2
import ru.cynetro.petrovich.catalog.presentation.mediaviewer.MediaViewerFragment

class MediaViewerPageListener(
    private val fragment: MediaViewerFragment
) : ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {
        fragment.scrollToItem(position, true)
        fragment.zoomScale = 1F
        fragment.updatePreviewsVisibility()
    }
}
