package ru.cynetro.petrovich.commonui.managers

import com.daimajia.swipe.SwipeLayout
import java.util.LinkedList

/**
 * Keeps only layouts passed to onSwipeLayoutStartOpen, oldest at the head.
 */
class SwipeLayoutCloseHelper {
    private val openLayouts: LinkedList<SwipeLayout> = LinkedList()

    // Closes the other open layouts and remembers at most 5 recently opened ones
    val onSwipeLayoutStartOpen: (SwipeLayout) -> Unit = { swipeLayoutStartOpened ->
        if (openLayouts.contains(swipeLayoutStartOpened)) {
            // Removed first so the layout being opened moves to the tail and is not passed to close().
            openLayouts.remove(swipeLayoutStartOpened)
        }
        openLayouts.forEach {
            it.close()
        }
        openLayouts.add(swipeLayoutStartOpened)
        if (openLayouts.size > 5) {
            // remove() drops the head, the least recently opened layout.
            openLayouts.remove()
        }
    }

    fun closeAll() {
        openLayouts.forEach {
            it.close()
        }
        openLayouts.clear()
    }
}
