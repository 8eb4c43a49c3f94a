/*
 * Remembers RecyclerView scroll positions per string key from a ScrollKeyProvider, so one list
 * showing different content can return to each position. After attach, a horizontal scroll marks
 * the current key as pending, and the next idle state saves the layout manager's state for it.
 * restoreState applies the saved state for the current key or scrolls to the top. A null key skips
 * saving and restoring.
 */
package cart.viewpager

import android.os.Parcelable
import androidx.recyclerview.widget.RecyclerView

class ScrollStateKeeper {

    fun interface ScrollKeyProvider {
        fun getScrollKey(): String?
    }

    private val savedStates = HashMap<String, Parcelable>()
    private val pendingKeys = LinkedHashSet<String>()

    /** Forgets every saved position, so each list starts from its beginning again. */
    fun clear() {
        savedStates.clear()
        pendingKeys.clear()
    }

    fun attach(recyclerView: RecyclerView, scrollKeyProvider: ScrollKeyProvider) {
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    saveState(recyclerView, scrollKeyProvider)
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val key = scrollKeyProvider.getScrollKey() ?: return

                // Only horizontal movement marks a key, so vertical-only scrolling never causes a
                // save.
                if (dx!= 0) {
                    pendingKeys.add(key)
                }
            }
        })
    }

    fun saveState(recyclerView: RecyclerView, scrollKeyProvider: ScrollKeyProvider) {
        val key = scrollKeyProvider.getScrollKey() ?: return

        if (pendingKeys.contains(key)) {
            val layoutManager = recyclerView.layoutManager ?: return

            val state = layoutManager.onSaveInstanceState()
            if (state != null) {
                savedStates[key] = state
            }

            // The mark is cleared even when no state was produced, and any older saved state
            // stays.
            pendingKeys.remove(key)
        }
    }

    fun restoreState(recyclerView: RecyclerView, scrollKeyProvider: ScrollKeyProvider) {
        val key = scrollKeyProvider.getScrollKey() ?: return
        val layoutManager = recyclerView.layoutManager ?: return

        val savedState = savedStates[key]
        if (savedState != null) {
            layoutManager.onRestoreInstanceState(savedState)
        } else {
            layoutManager.scrollToPosition(0)
        }
        // After a restore, nothing is saved for this key until another horizontal scroll.
        pendingKeys.remove(key)
    }
}
