/*
 * Binds cart summary rows in a RecyclerView: field lines for markup, product total and discount, a
 * grand total and a monthly loan payment. Each item's Type ordinal serves as its view type,
 * onCreateViewHolder maps it back through types to pick a holder class, and onBindViewHolder
 * branches on that class and casts the item to the matching model. Both formatters and
 * onFieldClickListener are handed to holders when they are created, and binding reads them back
 * from the holder. A later reassignment of onFieldClickListener therefore reaches only holders
 * created after it.
 */
package ru.cynetro.petrovich.cart.presentation.cart.content.summary

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import app.binding.IdTextPairBinding
import app.diffutil.DiffUtilItemCallbackFactory
import app.format.PriceFormatter
import androidx.recyclerview.widget.RecyclerView
import app.placeholder.CartSummaryFieldViewHolder
import app.placeholder.CartSummaryLoanViewHolder
import app.placeholder.CartSummaryTotalViewHolder
import ru.cynetro.petrovich.cart.R
import ru.cynetro.petrovich.cart.data.models.cart.CartSummaryItem
import ru.cynetro.petrovich.commonui.extensions.setClickListener
import app.ui.extensions.setEndDrawable
import app.viewholder.BaseViewHolder
import app.coupon.WeightFormatter

/**
 * Item diffing comes from the injected factory, so list updates animate only as far as that
 * callback tells rows apart.
 */
class CartSummaryAdapter(
    diffUtilItemCallbackFactory: DiffUtilItemCallbackFactory,
    val priceFormatter: PriceFormatter,
    val weightFormatter: WeightFormatter
) : ListAdapter<CartSummaryItem, BaseViewHolder<*>>(diffUtilItemCallbackFactory.create<CartSummaryItem>()) {
    /**
     * Cached once because values() builds a new array on each call; indexed by the ordinal that
     * getItemViewType returns, so ordinal 2 maps back to types[2].
     */
    val types = CartSummaryItem.Type.values()
    var onFieldClickListener: ((CartSummaryItem.BaseItem.Discount) -> Unit) = {}

    /**
     * Ordinals and types come from the same enum, so this value always round-trips to the same
     * Type in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int) = getItem(position).type.ordinal

    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        when (holder) {
            is CartSummaryFieldViewHolder -> {
                // Items of type FIELD must be BaseItem subclasses, or this cast throws.
                val binding = holder.binding
                // Holders are recycled, so clear the click listener and end drawable that a
                // discount line may have left behind.
                binding.rootLayout.setOnClickListener(null)
                // Zeros clear all four relative drawables, removing the end icon a multi-part
                // discount row may have set.
                binding.titleView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
                when (val item = getItem(position) as CartSummaryItem.BaseItem) {
                    is CartSummaryItem.BaseItem.Markup -> {
                        binding.titleView.setText(item.titleRes)
                        // Markup is shown as an added amount with an explicit plus sign before the
                        // formatted totals.
                        binding.subtitleView.text = "+${holder.priceFormatter.formatCurrency(item.totals, false)}"
                    }
                    is CartSummaryItem.BaseItem.Total -> {
                        // productCount picks the plural form and is also the format argument, so 3
                        // selects the form for 3 and prints 3.
                        binding.titleView.text = holder.itemView.resources.getQuantityString(
                            R.plurals.cart_store_remaining_products_count, item.productCount, item.productCount)
                        binding.subtitleView.text = holder.priceFormatter.formatCurrency(item.price, false)
                    }
                    is CartSummaryItem.BaseItem.Discount -> {
                        binding.titleView.setText(item.titleRes)
                        // Totals are negated before formatting, so a discount with totals 200 is
                        // formatted from -200 and reads as a deduction.
                        binding.subtitleView.text = holder.priceFormatter.formatCurrency(-item.totals, false)
                        // A discount made of several parts opens them on a tap.
                        if (item.items.size > 1) {
                            binding.titleView.setEndDrawable(holder.itemView.context.getDrawable(R.drawable.ic_sticker_save_14dp))
                            binding.rootLayout.setClickListener { holder.onFieldClickListener.invoke(item) }
                        }
                    }
                    else -> Unit
                }
            }
            is CartSummaryTotalViewHolder -> {
                // Throws ClassCastException if an item of type TOTAL is not CartSummaryItem.Total.
                val item = getItem(position) as CartSummaryItem.Total
                holder.binding.textView.text = holder.priceFormatter.formatCurrency(item.price, false)
            }
            is CartSummaryLoanViewHolder -> {
                val item = getItem(position) as CartSummaryItem.Loan
                // The payment goes through formatAmount rather than formatCurrency and is placed
                // into the loan string resource.
                holder.binding.textView.text = holder.itemView.resources.getString(R.string.cart_summary_loan, holder.priceFormatter.formatAmount(item.monthlyPayment))
            }
        }
    }

    /**
     * The when is exhaustive over Type, so no fallback is needed; an unknown viewType fails at the
     * array index instead, and each holder needs the parent cast to RecyclerView.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> = when (types[viewType]) {
        CartSummaryItem.Type.FIELD -> CartSummaryFieldViewHolder(parent as RecyclerView, priceFormatter, weightFormatter, onFieldClickListener)
        CartSummaryItem.Type.TOTAL -> CartSummaryTotalViewHolder(parent as RecyclerView, priceFormatter)
        CartSummaryItem.Type.LOAN -> CartSummaryLoanViewHolder(parent as RecyclerView, priceFormatter)
    }
}
