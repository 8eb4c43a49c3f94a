package app.runnables

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.ListPopupWindow

/**
 * The breadcrumbs' drop-down list. contentView is its list while the popup shows, null otherwise.
 */
class BreadcrumbsPopupWindow(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int,
    defStyleRes: Int
) : ListPopupWindow(context, attrs, defStyleAttr, defStyleRes) {

    val contentView: View?
        get() = listView
}
