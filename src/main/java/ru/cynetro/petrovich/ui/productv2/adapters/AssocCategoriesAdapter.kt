/*
 * Lists associated bundles as text rows, one row per bundle. The selected row is drawn bold, and
 * selectedBundle exposes it. setBundles resets the selection to the first row. A tap moves the
 * selection, redraws the old and new rows, and passes the tapped bundle to an optional listener.
 */
package ru.cynetro.petrovich.ui.productv2.adapters

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import javax.inject.Inject
import ru.cynetro.petrovich.R
import ru.cynetro.petrovich.data.model.AssocBundle

/** A product card's "you may need" bundles side by side, one of them selected (the first at first); a tap selects one and hands it on. */
class AssocCategoriesAdapter @Inject constructor() : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var bundles: List<AssocBundle> = emptyList()
    private var listener: ((AssocBundle) -> Unit)? = null

    /**
     * Index into bundles; it is readable from outside but changed only by setBundles and by taps.
     */
    var selectedPosition = 0
        private set

    /**
     * getOrNull gives null on an empty list instead of throwing, because selectedPosition stays 0
     * even when there are no bundles.
     */
    val selectedBundle: AssocBundle?
        get() = bundles.getOrNull(selectedPosition)

    fun setBundles(bundles: List<AssocBundle>) {
        this.bundles = bundles
        // The selection goes back to the first bundle on every new list, so an old index never
        // points into a shorter list.
        selectedPosition = 0
        notifyDataSetChanged()
    }

    fun setListener(listener: (AssocBundle) -> Unit) {
        this.listener = listener
    }

    override fun getItemCount() = bundles.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_assoc_category, parent, false)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val bundle = bundles[position]
        val title = holder.itemView as TextView
        title.text = bundle.title
        // Setting both weights matters: recycled views would otherwise keep bold from a row bound
        // earlier.
        title.setTypeface(null, if (position == selectedPosition) Typeface.BOLD else Typeface.NORMAL)
        title.setOnClickListener {
            val previous = selectedPosition
            // Reads the holder's current position at tap time rather than the position captured at
            // bind, which may be out of date after the list changes.
            selectedPosition = holder.bindingAdapterPosition
            // Both rows are rebound: the old one loses bold and the new one gains it. Tapping the
            // selected row notifies the same index twice, which only redraws it.
            notifyItemChanged(previous)
            notifyItemChanged(selectedPosition)
            // The bundle passed on is the one captured when this row was last bound.
            listener?.invoke(bundle)
        }
    }
}
