/*
 * Hides the soft keyboard through the held recycler view on any vertical scroll step; scrolls with
 * dy equal to 0 leave it open.
 */
package profile.companies

import androidx.recyclerview.widget.RecyclerView
import ru.cynetro.petrovich.commonui.extensions.hideKeyboard

class RecyclerScrollListener(
    private val recyclerView: RecyclerView
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (dy > 0 || dy < 0)
            this.recyclerView.hideKeyboard()
    }
}
