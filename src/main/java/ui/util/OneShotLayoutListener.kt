/*
 * Runs a callback once, on the first global layout of the RecyclerView, then unregisters itself.
 */
package ui.util

import android.view.View
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.RecyclerView

class OneShotLayoutListener(recyclerView: RecyclerView, private val callback: () -> Unit) :
    ViewTreeObserver.OnGlobalLayoutListener {

    private val view: View = recyclerView

    override fun onGlobalLayout() {
        // Removal comes before the callback, so layouts triggered by the callback do not call it
        // again.
        view.viewTreeObserver?.removeOnGlobalLayoutListener(this)
        callback.invoke()
    }
}
