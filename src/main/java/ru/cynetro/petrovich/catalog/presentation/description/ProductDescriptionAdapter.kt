/*
 * Shows a product description as a RecyclerView list with three row kinds: a plain text paragraph,
 * a "key: value" row, and a bullet row. getItemViewType maps each item kind to a small integer,
 * and onCreateViewHolder turns that integer back into the matching holder. onBindViewHolder then
 * casts the holder to the type that kind implies and fills it. Key rows get the key and divider in
 * bold, followed by the value in normal weight.
 */
package ru.cynetro.petrovich.catalog.presentation.description

import android.graphics.Typeface
import android.text.Spanned
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.StyleSpan
import androidx.recyclerview.widget.RecyclerView
import presentation.bullet.BulletViewHolder
import by.kirich1409.viewbindingdelegate.viewBinding
import app.ui.extensions.inflate
import ru.cynetro.petrovich.catalog.R
import ru.cynetro.petrovich.catalog.databinding.ItemProductDescriptionBinding
import ru.cynetro.petrovich.catalog.databinding.ItemProductDescriptionHeaderBinding
import ru.cynetro.petrovich.commonui.presentation.views.base.BaseAdapter

class ProductDescriptionAdapter : BaseAdapter<ProductDescriptionAdapter.DescriptionItem, RecyclerView.ViewHolder>() {

    /**
     * These integers must match the cases in onCreateViewHolder, or onBindViewHolder's casts will
     * fail with ClassCastException.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is DescriptionItem.DescriptionSimpleItem -> 0
            is DescriptionItem.DescriptionHeaderItem -> 1
            is DescriptionItem.DescriptionBulletItem -> 2
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        when {
            item is DescriptionItem.DescriptionSimpleItem -> {
                // This cast is valid only because getItemViewType gave this position type 0, which
                // creates a DescriptionViewHolder.
                val textHolder = holder as DescriptionViewHolder
                textHolder.binding.text.text = item.description
            }
            item is DescriptionItem.DescriptionHeaderItem -> {
                val textHeaderHolder = holder as DescriptionHeaderViewHolder
                with(textHeaderHolder) {
                    // singleDivider here is the holder's property, in scope through
                    // with(textHeaderHolder).
                    binding.text.text = SpannableStringBuilder()
                        .apply {
                            // key and divider are shown in bold
                            val start = length
                            // start is taken before appending, so the span covers only the key,
                            // divider and trailing space. For key "Size" it covers the first 4 +
                            // divider length + 1 characters.
                            append(item.key + singleDivider + " ")
                            // INCLUSIVE_EXCLUSIVE keeps the bold from spreading onto the value
                            // appended after it.
                            setSpan(StyleSpan(Typeface.BOLD), start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                        }
                        .append(item.value)
                        .let { SpannedString(it) }
                }
            }
            item is DescriptionItem.DescriptionBulletItem -> {
                val bulletItem = holder as BulletViewHolder
                bulletItem.bind(item.value)
            }
        }
    }

    override fun onCreateViewHolder(parent: RecyclerView, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        1 -> DescriptionHeaderViewHolder(parent)
        0 -> DescriptionViewHolder(parent)
        // Bullet rows reuse the shared BulletViewHolder, passing this module's dot size.
        2 -> BulletViewHolder(parent, R.dimen.dotSize)
        else -> error("Unsupported view type = $viewType")
    }

    class DescriptionHeaderViewHolder(parent: RecyclerView) : RecyclerView.ViewHolder(parent.inflate(R.layout.item_product_description_header)) {
        val binding by viewBinding(ItemProductDescriptionHeaderBinding::bind)
        /**
         * The divider string is read from resources once per holder, on first bind.
         */
        val singleDivider by lazy { parent.context.getString(R.string.single_divider) }
    }

    class DescriptionViewHolder(parent: RecyclerView) : RecyclerView.ViewHolder(parent.inflate(R.layout.item_product_description)) {
        val binding by viewBinding(ItemProductDescriptionBinding::bind)
    }

    /**
     * Because the class is sealed, the when in getItemViewType covers every subtype without an
     * else branch.
     */
    sealed class DescriptionItem {
        data class DescriptionBulletItem(val value: String) : DescriptionItem()
        data class DescriptionHeaderItem(val key: String, val value: String) : DescriptionItem()
        data class DescriptionSimpleItem(val description: String) : DescriptionItem()
    }
}
