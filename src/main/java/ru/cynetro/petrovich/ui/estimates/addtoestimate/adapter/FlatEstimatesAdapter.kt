/*
 * Lists the user's estimates as radio rows with at most one chosen. The choice is kept as the
 * EstimateFlat itself but matched by id, so a rebound row is checked when its id equals the chosen
 * one. Every change of choice calls the listener given to setOnSelectionChanged, whether a tap
 * made it or a new list dropped the estimate.
 */
package ru.cynetro.petrovich.ui.estimates.addtoestimate.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import javax.inject.Inject
import ru.cynetro.petrovich.R
import ru.cynetro.petrovich.data.model.EstimateFlat

/** The user's estimates to put a product in: one row each; a tap chooses it, a second tap unchooses it. */
class FlatEstimatesAdapter @Inject constructor() : RecyclerView.Adapter<FlatEstimatesAdapter.FlatEstimateViewHolder>() {

    private val items = mutableListOf<EstimateFlat>()
    private var onSelectionChanged: () -> Unit = {}

    var selectedFlat: EstimateFlat? = null
        private set

    fun setOnSelectionChanged(listener: () -> Unit) {
        onSelectionChanged = listener
    }

    /** A chosen estimate that the new list still holds stays chosen. */
    fun setItems(flatEstimates: List<EstimateFlat>) {
        items.clear()
        items.addAll(flatEstimates)
        // A reloaded list that still holds the chosen id keeps the choice, though selectedFlat
        // still points at the earlier object. When the id is gone, the choice clears and the
        // listener is told.
        if (selectedFlat != null && items.none { it.id == selectedFlat?.id }) {
            selectedFlat = null
            onSelectionChanged()
        }
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        FlatEstimateViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_estimate_title, parent, false))

    override fun onBindViewHolder(holder: FlatEstimateViewHolder, position: Int) = holder.bind(items[position])

    inner class FlatEstimateViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val radioButton: RadioButton = view.findViewById(R.id.radioButton)
        private val text: TextView = view.findViewById(R.id.text)

        fun bind(flat: EstimateFlat) {
            text.text = flat.title
            radioButton.isChecked = flat.id == selectedFlat?.id
            itemView.setOnClickListener {
                // Tapping the chosen row again clears the choice, and tapping any other row
                // replaces it. The whole list is redrawn so the previously checked radio unchecks.
                selectedFlat = if (flat.id == selectedFlat?.id) null else flat
                notifyDataSetChanged()
                onSelectionChanged()
            }
        }
    }
}
