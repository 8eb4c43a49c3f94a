/*
 * Supplies a fixed list of breadcrumbs to an AdapterView, one row per item with a title and a
 * separator. Rows are reused through convertView, and item ids are just positions. Each bind sets
 * both the title and the separator visibility, so a reused row keeps nothing from its last item.
 */
package breadcrumbs

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import ru.cynetro.petrovich.catalog.R
import ru.cynetro.petrovich.catalog.presentation.breadcrumbs.BreadcrumbItem

class BreadcrumbsAdapter2(private val breadcrumbs: List<BreadcrumbItem>) : BaseAdapter() {
  override fun getCount(): Int = breadcrumbs.size

  override fun getItem(position: Int): Any = breadcrumbs[position]

  override fun getItemId(position: Int): Long = position.toLong()

  override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
    var view = convertView
    if (view == null) {
      // attachToRoot is false because the AdapterView adds the returned row itself.
      view =
          LayoutInflater.from(parent.context)
              .inflate(R.layout.view_breadcrumbs_list_item, parent, false)
    }
    val breadcrumb = breadcrumbs[position]
    (view?.findViewById<View>(R.id.breadcrumb_title) as TextView).text = breadcrumb.title
    // The separator is hidden after the last breadcrumb
    (view.findViewById<View>(R.id.separator) as View).visibility =
        if (breadcrumbs.size > position + 1) View.VISIBLE else View.GONE
    return view
  }
}
