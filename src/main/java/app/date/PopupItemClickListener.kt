/*
 * Handles a tap in the breadcrumbs popup list: it looks up the tapped item by position, passes it
 * to the callback, then closes the popup.
 */
package app.date

import android.view.View
import android.widget.AdapterView
import android.widget.ListAdapter
import app.runnables.BreadcrumbsPopupWindow
import breadcrumbs.BreadcrumbsAdapter2

class PopupItemClickListener(
    private val itemClickAction: (Any) -> Unit,
    adapter: BreadcrumbsAdapter2,
    private val listPopupWindow: BreadcrumbsPopupWindow
) : AdapterView.OnItemClickListener {

    /**
     * Kept under the ListAdapter type; only getItem by position is used.
     */
    private val adapter: ListAdapter = adapter

    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val selectedItem = adapter.getItem(position)
        itemClickAction(selectedItem)
        // The popup closes after the callback runs.
        listPopupWindow.dismiss()
    }
}
