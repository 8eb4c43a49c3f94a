/*
 * Binds paged promos to banner cards, each inflated from item_promo. Each row loads the banner
 * with a placeholder, shows the title, and gets its validity text from PromoHelper. A click
 * reports the promo together with the holder's position at the moment of the click.
 */
package ru.cynetro.petrovich.promos.presentation.promos

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import app.diffutil.DiffUtilItemCallbackFactory
import app.promo.PromoHelper
import ru.cynetro.petrovich.commoncore.data.model.Promo
import ru.cynetro.petrovich.commonmvvm.presentation.base.BasePagingDataAdapter
import ru.cynetro.petrovich.commonui.extensions.load
import ru.cynetro.petrovich.promos.R
import ru.cynetro.petrovich.promos.databinding.ItemPromoBinding
import app.ui.extensions.inflate

class PromosAdapter(
    diffUtilItemCallbackFactory: DiffUtilItemCallbackFactory,
    private val promoHelper: PromoHelper
) : BasePagingDataAdapter<Promo, RecyclerView.ViewHolder>(
    diffUtilItemCallbackFactory
) {

    var onPromoClick: (Promo, Int) -> Unit = { _, _ -> }

    override fun getItemViewType(position: Int): Int = R.layout.item_promo

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return PromoViewHolder(parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        (holder as PromoViewHolder).apply {
            val item = getItem(position)
            // With a null item nothing is rebound, so a recycled row keeps its earlier views and
            // click listener.
            if (item != null) {
                binding.root.setOnClickListener {
                    // onPromoClick and adapterPosition are both read when the click happens, so
                    // reassigning the handler or moving the row takes effect at once. The position
                    // can be NO_POSITION while the holder is being removed.
                    onPromoClick(item, adapterPosition)
                }

                // This is reset on every bind because a recycled view may still be CENTER_CROP
                // from an earlier load. The placeholder is fitted, and only a successful banner
                // load switches the view to cropping.
                binding.image.scaleType = ImageView.ScaleType.FIT_CENTER
                binding.image.load(
                    imageUrl = item.mobileData.banner,
                    placeholderRes = R.drawable.image_placeholder,
                    doOnSuccess = {
                        binding.image.scaleType = ImageView.ScaleType.CENTER_CROP
                    }
                )
                binding.title.text = item.title
                promoHelper.bindValidity(item, binding.textViewPromoValidity)
            }
        }
    }

    inner class PromoViewHolder(parent: ViewGroup) :
        RecyclerView.ViewHolder(parent.inflate(R.layout.item_promo)) {
        /**
         * The delegate binds ItemPromoBinding to this holder's item view when the property is
         * first accessed.
         */
        val binding by viewBinding(ItemPromoBinding::bind)
    }
}
