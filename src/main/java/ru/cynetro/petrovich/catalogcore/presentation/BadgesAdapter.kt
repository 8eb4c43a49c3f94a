/*
 * Shows ColoredLabel items as tinted badges and reports taps through onItemClick with the tapped
 * label and its view. textColor and textAppearance are read on every bind, so new values reach
 * only rows bound after the change.
 */
package ru.cynetro.petrovich.catalogcore.presentation

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.StyleRes
import androidx.recyclerview.widget.RecyclerView
import app.delegates.ViewBindingProperty
import app.ui.extensions.getColor
import app.ui.extensions.inflate
import app.labels.ColoredLabel
import ru.cynetro.petrovich.catalogcore.R
import ru.cynetro.petrovich.catalogcore.databinding.ItemBadgeBinding
import ru.cynetro.petrovich.commonui.presentation.views.base.BaseAdapter

class BadgesAdapter : BaseAdapter<ColoredLabel, RecyclerView.ViewHolder>() {

    @ColorRes
    var textColor: Int = R.color.white

    @StyleRes
    var textAppearance: Int = R.style.Label8SemiboldStyle

    var onItemClick: (ColoredLabel, View) -> Unit = { _, _ -> }

    override fun onCreateViewHolder(
        parent: RecyclerView,
        viewType: Int
    ): RecyclerView.ViewHolder = BadgeViewHolder(parent)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        items[position].run {

            // The cast holds because onCreateViewHolder only ever creates BadgeViewHolder.
            with((holder as BadgeViewHolder).binding) {
                // The listener is set again on each bind, so a recycled holder reports the label
                // now at its position.
                second.setOnClickListener {
                    onItemClick(this@run, it)
                }
                second.text = label
                // Color.parseColor throws IllegalArgumentException if the color string from
                // getColor() cannot be parsed.
                second.backgroundTintList = ColorStateList.valueOf(Color.parseColor(getColor()))
                // The appearance is applied before the text color because a style that defines its
                // own color would otherwise override textColor.
                second.setTextAppearance(textAppearance)
                second.setTextColor(
                    root.context.getColor(textColor)
                )
            }
        }
    }

    inner class BadgeViewHolder(parent: RecyclerView) : RecyclerView.ViewHolder(
        parent.inflate(R.layout.item_badge)
    ) {
        val binding: ItemBadgeBinding by ViewBindingProperty<RecyclerView.ViewHolder, ItemBadgeBinding> {
            ItemBadgeBinding.bind(itemView)
        }
    }
}
