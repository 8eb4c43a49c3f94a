/*
 * Ties the dashboard's app-bar collapse to the fragment's chrome: the refresh gesture, the toolbar
 * background fade and the status-bar styling. On each offset change the alpha is recomputed, and
 * the fragment's isToolbarVisible flips only when the alpha crosses the threshold.
 */
package dashboard

import ru.cynetro.petrovich.main.databinding.FragmentDashboardBinding
import com.google.android.material.appbar.AppBarLayout
import ru.cynetro.petrovich.main.presentation.dashboard.DashboardFragment

class DashboardAppBarListener(
    private val binding: FragmentDashboardBinding,
    private val fragment: DashboardFragment
) : AppBarLayout.OnOffsetChangedListener {
    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        // Pull-to-refresh works only while the app bar is fully expanded.
        binding.swipeRefreshLayout.isEnabled = verticalOffset == 0
        with(fragment.requireBinding()) {
            // The toolbar background fades in while the header scrolls away
            val totalScrollRange = headerContainer.bottom - toolbarBackground.height
            // The collapsed distance scales to 0–255. With a bottom of 600 and a toolbar of 100,
            // the range is 500, so an offset of -250 gives 250*255/500 = 127. A zero range gives 0
            // instead of dividing by zero.
            val newAlpha = if (totalScrollRange == 0) 0 else -verticalOffset * 0xff / totalScrollRange

            if (toolbarBackground.background.alpha != newAlpha) {
                toolbarBackground.background.alpha = newAlpha
            }

            val visible = newAlpha > 153
            // The status bar and indicators are restyled only when the alpha crosses 153, not on
            // every offset.
            if (visible != fragment.isToolbarVisible) {
                fragment.isToolbarVisible = visible

                if (visible) {
                    fragment.setLightStatusBar(false)
                } else {
                    fragment.updateIndicatorColors()
                }
            }
        }
    }
}
