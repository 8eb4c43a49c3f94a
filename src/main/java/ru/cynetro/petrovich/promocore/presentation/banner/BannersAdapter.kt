/*
 * Shows each promo as a banner image in the carousel row and reports clicks through
 * onBannerClicked. The outer row adapter fills the items through BaseAdapter2. Each bind loads the
 * promo's mobile banner image into the item root and attaches a click listener.
 */
package ru.cynetro.petrovich.promocore.presentation.banner

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.delegates.ViewBindingProperty
import app.ui.extensions.inflate
import ru.cynetro.petrovich.commoncore.data.model.Promo
import ru.cynetro.petrovich.commonui.extensions.load
import ru.cynetro.petrovich.commonui.presentation.views.base.BaseAdapter2
import ru.cynetro.petrovich.promocore.R
import ru.cynetro.petrovich.promocore.databinding.ItemPromoBannerBinding

class BannersAdapter : BaseAdapter2<Promo, RecyclerView.ViewHolder>() {

    var onBannerClicked: (Promo, Int) -> Unit = { _, _ -> }
    val onBindPromo: (Promo, Int) -> Unit = { _, _ -> }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as BannerViewHolder
        val promo = this.items[position] as Promo

        val eventPosition = holder.bindingAdapterPosition
        onBindPromo(promo, eventPosition)

        holder.binding.root.run {
            // Reads the adapter position at click time, not at bind time, so the reported index
            // follows any later moves of the item.
            setOnClickListener { onBannerClicked(promo, holder.bindingAdapterPosition) }
            load(promo.mobileData.banner)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = BannerViewHolder(parent)

    inner class BannerViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(parent.inflate(R.layout.item_promo_banner)) {
        val binding: ItemPromoBannerBinding by ViewBindingProperty { holder: RecyclerView.ViewHolder ->
            ItemPromoBannerBinding.bind(holder.itemView)
        }
    }
}
