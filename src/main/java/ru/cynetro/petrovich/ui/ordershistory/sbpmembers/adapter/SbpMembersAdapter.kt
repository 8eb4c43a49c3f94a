/*
 * Binds a list of banks to rows with a name and a Glide-loaded logo, and calls the selection
 * callback with the tapped row's bank. setItems replaces the list and redraws every row.
 */
package ru.cynetro.petrovich.ui.ordershistory.sbpmembers.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import javax.inject.Inject
import ru.cynetro.petrovich.R
import ru.cynetro.petrovich.data.model.BankInfo

/** The member banks of SBP: logo and name; a tap picks the bank. */
class SbpMembersAdapter @Inject constructor() : RecyclerView.Adapter<SbpMembersAdapter.BankHolder>() {

    private var items: List<BankInfo> = emptyList()
    private var onBankSelected: ((BankInfo) -> Unit)? = null

    fun setItems(items: List<BankInfo>) {
        this.items = items
        notifyDataSetChanged()
    }

    fun setOnBankSelected(listener: (BankInfo) -> Unit) {
        onBankSelected = listener
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        BankHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_sbp_member, parent, false))

    override fun onBindViewHolder(holder: BankHolder, position: Int) {
        val bank = items[position]
        holder.name.text = bank.bankName
        // Glide is tied to the logo view, and loading into a recycled view replaces that view's
        // earlier request, so a reused row does not keep the previous bank's logo.
        Glide.with(holder.logo).load(bank.logoURL).into(holder.logo)
        // The listener captures the bank from this bind; rebinding the holder replaces it.
        holder.itemView.setOnClickListener { onBankSelected?.invoke(bank) }
    }

    class BankHolder(view: View) : RecyclerView.ViewHolder(view) {
        val logo: ImageView = view.findViewById(R.id.imageViewLogo)
        val name: TextView = view.findViewById(R.id.textViewName)
    }
}
