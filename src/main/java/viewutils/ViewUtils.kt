package viewutils

import android.graphics.Rect
import android.view.View
import android.widget.PopupWindow
import androidx.annotation.DimenRes
import androidx.recyclerview.widget.RecyclerView

/** Puts the given spacing between neighbouring items of a list. */
fun addItemSpacing(recyclerView: RecyclerView, @DimenRes spacingRes: Int) {
    val spacing = recyclerView.resources.getDimensionPixelSize(spacingRes)
    recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            if (parent.getChildAdapterPosition(view) > 0) outRect.top = spacing
        }
    })
}

/** A list inside a scrolling screen scrolls with the screen, not by itself. */
fun disableNestedScrolling(recyclerView: RecyclerView) {
    recyclerView.isNestedScrollingEnabled = false
}

/** The popup closes when the view it points at leaves the window. */
fun bindPopupToView(view: View, popupWindow: PopupWindow) {
    view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) = Unit

        override fun onViewDetachedFromWindow(v: View) {
            v.removeOnAttachStateChangeListener(this)
            popupWindow.dismiss()
        }
    })
}
