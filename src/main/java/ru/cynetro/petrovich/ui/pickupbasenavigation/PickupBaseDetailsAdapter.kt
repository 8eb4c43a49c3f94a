/*
 * A ViewPager adapter that inflates a new page for each warehouse when the pager asks for one, and
 * removes it when the pager lets it go. setItems swaps in the whole list. Because getItemPosition
 * answers POSITION_NONE, every existing page is then rebuilt from the new list. The host registers
 * through setListener and receives the header taps of every page.
 */
package ru.cynetro.petrovich.ui.pickupbasenavigation

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import javax.inject.Inject
import ru.cynetro.petrovich.R
import ru.cynetro.petrovich.data.model.Warehouse

/**
 * The warehouses of a pickup base, one page each (tagged with its position): its number and title,
 * description and the order's products kept there. A tap on the page's header folds or unfolds the
 * sheet.
 */
class PickupBaseDetailsAdapter @Inject constructor() : PagerAdapter() {

    /**
     * Implemented by the host; each page's header click calls it.
     */
    interface PickupBaseDetailsListener {
        fun toggleBottomSheet()
    }

    private var items: List<Warehouse> = emptyList()
    /**
     * When this is null, header taps do nothing.
     */
    private var listener: PickupBaseDetailsListener? = null

    fun setListener(listener: PickupBaseDetailsListener) {
        this.listener = listener
    }

    fun setItems(items: List<Warehouse>?) {
        // A null list counts as empty, so getCount returns 0 and no page is built.
        this.items = items.orEmpty()
        notifyDataSetChanged()
    }

    override fun getCount() = items.size

    /**
     * instantiateItem returns the page view itself, so the pager's key object and its view are the
     * same instance.
     */
    override fun isViewFromObject(view: View, item: Any) = view === item

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val warehouse = items[position]
        val page = LayoutInflater.from(container.context).inflate(R.layout.item_pickup_base_point, container, false)
        page.tag = position
        page.findViewById<TextView>(R.id.textViewPointTitle).text =
            container.context.getString(R.string.navigation_point_title, position + 1, warehouse.title.orEmpty())
        page.findViewById<TextView>(R.id.textViewPointDescription).text = warehouse.description.orEmpty()
        // Each product takes one line. Whole amounts drop the fraction, so 3.0 shows as "3", while
        // 2.5 stays "2.5". A missing product title leaves just " × amount".
        page.findViewById<TextView>(R.id.textViewPointProducts).text =
            warehouse.products.orEmpty().joinToString("\n") { item ->
                item.product?.title.orEmpty() + " × " + item.amount.let { if (it % 1f == 0f) it.toInt().toString() else it.toString() }
            }
        // The listener is read at tap time, so a listener set after the page was built still
        // receives the tap.
        page.findViewById<View>(R.id.linearLayoutPointHeader).setOnClickListener { listener?.toggleBottomSheet() }
        container.addView(page)
        return page
    }

    override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
        container.removeView(item as View)
    }

    /**
     * POSITION_NONE makes notifyDataSetChanged destroy and re-create every page instead of keeping
     * pages built from the old list.
     */
    override fun getItemPosition(item: Any) = POSITION_NONE
}
