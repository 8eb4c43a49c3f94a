/*
 * Keeps a map from string key to pager page and jumps a ViewPager2 to the stored page, or to page
 * 0 when the key is absent; callers fill positions themselves.
 */
package cart.viewpager

import androidx.viewpager2.widget.ViewPager2

import app.numeric.intOrDefault

class PagerPositionRestorer {
    val positions = mutableMapOf<String, Int>()

    fun restorePosition(key: String?, viewPager: ViewPager2) {
        if (key == null) return
        if (viewPager.adapter?.itemCount.intOrDefault() == 0) return
        val index = positions[key] ?: 0
        if (viewPager.currentItem == index) return
        // false switches pages without the smooth scroll animation.
        viewPager.setCurrentItem(index, false)
    }

}
