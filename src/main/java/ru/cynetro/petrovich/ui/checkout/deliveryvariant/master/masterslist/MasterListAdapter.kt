/*
 * Lists the masters with a radio button for the chosen one, and keeps apart a set of ids marked
 * for deletion. Outside the selection mode, a tap chooses a master and a long press marks just
 * that one. In the selection mode, radio buttons are hidden and a tap toggles a mark. Every change
 * of the marks reports their count. The selection mode itself is switched only from outside
 * through setSelectionMode.
 */
package ru.cynetro.petrovich.ui.checkout.deliveryvariant.master.masterslist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import javax.inject.Inject
import ru.cynetro.petrovich.R
import ru.cynetro.petrovich.data.model.checkout.Master

/**
 * The masters, one chosen with its radio button; a long press marks a master for deletion and
 * reports the marked count, and in the selection mode a tap marks or unmarks one.
 */
class MasterListAdapter @Inject constructor() : RecyclerView.Adapter<MasterListAdapter.MasterViewHolder>() {

    private val masters = ArrayList<Master>()
    /**
     * Marks and the choice are kept by id, so they survive a new list whose masters are equal by
     * id.
     */
    private val markedIds = HashSet<String>()
    private var chosenId: String? = null
    private var selectionMode = false
    private var onMasterClick: ((Master) -> Unit)? = null
    private var onSelectionChanged: ((Int) -> Unit)? = null

    fun setOnMasterClickListener(listener: (Master) -> Unit) {
        onMasterClick = listener
    }

    fun setOnSelectionChangedListener(listener: (Int) -> Unit) {
        onSelectionChanged = listener
    }

    /**
     * Marks for masters no longer in the list are dropped; marks {a, c} over a new list of a and b
     * leave {a}.
     */
    fun setMasters(items: List<Master>, chosen: Master?) {
        masters.clear()
        masters.addAll(items)
        chosenId = chosen?.id
        markedIds.retainAll(items.map { it.id }.toSet())
        notifyDataSetChanged()
    }

    /** A new master comes first, chosen. */
    fun addMaster(master: Master) {
        masters.add(0, master)
        chosenId = master.id
        notifyDataSetChanged()
    }

    /**
     * Returned in list order, not in the order of marking.
     */
    fun getSelectedMasters(): List<Master> = masters.filter { it.id in markedIds }

    fun isSelectionMode() = selectionMode

    fun setSelectionMode(enabled: Boolean) {
        selectionMode = enabled
        notifyDataSetChanged()
    }

    /** Unmarks all when the delete mode ends, and reports it. */
    fun resetSelection() {
        clearSelection()
        onSelectionChanged?.invoke(0)
    }

    /**
     * Unlike resetSelection, this reports no count.
     */
    fun clearSelection() {
        markedIds.clear()
        notifyDataSetChanged()
    }

    override fun getItemCount() = masters.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        MasterViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_master, parent, false))

    override fun onBindViewHolder(holder: MasterViewHolder, position: Int) {
        val master = masters[position]
        val itemView = holder.itemView
        itemView.findViewById<TextView>(R.id.textViewName).text = master.name
        itemView.findViewById<TextView>(R.id.textViewPhoneNumber).text = master.phone
        itemView.findViewById<RadioButton>(R.id.radioButton).apply {
            // The radio buttons are hidden while marking, yet the choice is kept for when they
            // return.
            visibility = if (selectionMode) View.GONE else View.VISIBLE
            isChecked = master.id == chosenId
        }
        itemView.setBackgroundResource(if (master.id in markedIds) R.drawable.bg_delete_item_selected else R.drawable.bg_delete_item_normal)
        itemView.setOnClickListener {
            if (selectionMode) {
                // remove returns false when the id was not marked, and then it is added, so one
                // tap toggles.
                if (!markedIds.remove(master.id)) markedIds.add(master.id)
                // The holder's current position is used, so the right row redraws even after rows
                // have moved since the bind.
                notifyItemChanged(holder.bindingAdapterPosition)
                onSelectionChanged?.invoke(markedIds.size)
            } else {
                chosenId = master.id
                notifyDataSetChanged()
                onMasterClick?.invoke(master)
            }
        }
        itemView.setOnLongClickListener {
            // A long press starts a new marking of only this master, clearing marks left from
            // before; in the selection mode it does nothing.
            if (!selectionMode) {
                markedIds.clear()
                markedIds.add(master.id)
                notifyDataSetChanged()
                onSelectionChanged?.invoke(markedIds.size)
            }
            // Returning true consumes the long press, so no tap follows it.
            true
        }
    }

    class MasterViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
