/*
 * Runs action on horizontal scrolls of the ViewPager2's inner RecyclerView.
 */
package app.ui.extensions

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

fun ViewPager2.onScrollStart(action: () -> Unit) {
    // Without a child, or if the first child is not a RecyclerView, no listener is added.
    // Otherwise action fires on every onScrolled call with nonzero dx.
    if (childCount < 1) return
    (getChildAt(0) as? RecyclerView)?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            if (dx != 0) {
                action.invoke()
            }
        }
    })
}
