package ru.cynetro.petrovich.extensions

import android.view.View
import com.google.android.material.appbar.AppBarLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout

/** The view's top edge on the screen, in pixels. */
fun View.screenY(): Int {
    val location = IntArray(2)
    getLocationOnScreen(location)
    return location[1]
}

/** Whether the app bar may be dragged by its own content (a collapsing header that only the list moves takes false). */
fun AppBarLayout.setDraggable(draggable: Boolean) {
    val params = layoutParams as CoordinatorLayout.LayoutParams
    val behavior = params.behavior as? AppBarLayout.Behavior ?: AppBarLayout.Behavior().also { params.behavior = it }
    behavior.setDragCallback(object : AppBarLayout.Behavior.DragCallback() {
        override fun canDrag(appBarLayout: AppBarLayout) = draggable
    })
}
