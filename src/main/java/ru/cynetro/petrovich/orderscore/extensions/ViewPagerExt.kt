/*
 * Sets up a ViewPager2 as an orders slider. It runs a callback on each page selection, pads the
 * pager's inner RecyclerView with dimension resources and turns off its nested scrolling. It then
 * adds a fixed margin between pages through a page transformer.
 */
package ru.cynetro.petrovich.orderscore.extensions

import androidx.annotation.DimenRes
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2
import ru.cynetro.petrovich.orderscore.R

fun ViewPager2.setupOrdersSlider(
    @DimenRes topPadding: Int = R.dimen.spacing_16,
    @DimenRes bottomPadding: Int = R.dimen.spacing_8,
    onPageSelectedAction: () -> Unit = {}
) {
    // Each call registers one more callback, so calling this twice on the same pager runs the
    // action twice per selection. The action is not given the selected position.
    registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            onPageSelectedAction()
        }
    })

    val horizontalPadding = resources.getDimensionPixelSize(R.dimen.card_content_horizontal_padding)
    val vertPadding = resources.getDimensionPixelSize(topPadding)
    val bottomPaddingInPx = resources.getDimensionPixelSize(bottomPadding)
    (getChildAt(0) as? RecyclerView)?.apply {
        setPaddingRelative(horizontalPadding, vertPadding, horizontalPadding, bottomPaddingInPx)
        isNestedScrollingEnabled = false
    }

    val itemMarginHorizontal = resources.getDimensionPixelSize(R.dimen.card_page_margin)
    // The margin comes from card_page_margin and is applied between adjacent pages as they scroll.
    val itemCardPageTransformer = MarginPageTransformer(itemMarginHorizontal)
    setPageTransformer(itemCardPageTransformer)
}
