/*
 * Maps the app bar's collapse offset to a progress capped at 1 and feeds it to both the fragment's
 * top product adapter and its motion layout, so they animate in step with scrolling.
 */
package compare

import com.google.android.material.appbar.AppBarLayout
import android.view.ViewGroup
import ru.cynetro.petrovich.compare.databinding.FragmentCompareBinding
import ru.cynetro.petrovich.compare.presentation.details.CompareFragment

internal class CompareAppBarListener(
    val binding: FragmentCompareBinding,
    val fragment: CompareFragment
) : AppBarLayout.OnOffsetChangedListener {

    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        appBarLayout.let { appBar ->
            val toolbarHeight = binding.toolbar.measuredHeight
            val height = appBar.measuredHeight - toolbarHeight
            val margin = (binding.toolbar.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
            val value = height - margin
            // When the scrollable range is under one pixel, the division below would be by zero or
            // a negative number, so the update is skipped.
            if (value < 1) return

            // For example, a 300px app bar with a 100px toolbar and a 20px margin gives a range of
            // 180, and an offset of -90 yields 0.5.
            val progress = (-verticalOffset).toFloat().div(value).coerceAtMost(1f)
            fragment.productTopAdapter.scrollProgress = progress
            fragment.binding.motionLayout.progress = progress
        }
    }
}
