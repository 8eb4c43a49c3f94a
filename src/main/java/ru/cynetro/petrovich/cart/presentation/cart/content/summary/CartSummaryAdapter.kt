package ru.cynetro.petrovich.cart.presentation.cart.content.summary

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import app.binding.IdTextPairBinding
import app.diffutil.DiffUtilItemCallbackFactory
import format.PriceFormatter
import app.placeholder.CartSummaryFieldViewHolder
import app.placeholder.CartSummaryLoanViewHolder
import app.placeholder.CartSummaryTotalViewHolder
import ru.cynetro.petrovich.cart.R
import ru.cynetro.petrovich.cart.data.models.cart.CartSummaryItem
import ru.cynetro.petrovich.commonui.extensions.setClickListener
import app.ui.extensions.getDrawable
import app.ui.extensions.setEndDrawable
import app.viewholder.BaseViewHolder
import weight.WeightFormatter

class CartSummaryAdapter(
    diffUtilItemCallbackFactory: DiffUtilItemCallbackFactory,
    val priceFormatter: PriceFormatter,
    val weightFormatter: WeightFormatter
) : ListAdapter<CartSummaryItem, BaseViewHolder>(diffUtilItemCallbackFactory.create<CartSummaryItem>()) {
    /**
     * getItemViewType returns the enum ordinal, and onCreateViewHolder indexes this array with it,
     * so both sides always agree on the mapping.
     */
    val types = CartSummaryItem.Type.values()
    /**
     * Passed by value into each field holder at creation, so assign it before the list is first
     * shown; later assignments miss existing holders.
     */
    var onFieldClickListener: ((CartSummaryItem.Field.SummaryActionItem) -> Unit) = {}

    override fun getItemViewType(position: Int) = getItem(position).type.ordinal

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        when (holder) {
            is CartSummaryFieldViewHolder -> {
                // Items of type FIELD must be Field subclasses, or this cast throws.
                val item = getItem(position) as CartSummaryItem.Field

                val textToDraw: String?
                when (item) {
                    is CartSummaryItem.Field.MarkupItem -> {
                        holder.binding.titleView.setText(item.left)
                        // The amount is negated before formatting, and a "+" is prefixed to the
                        // result.
                        textToDraw = "+${holder.priceFormatter.formatCurrency(-item.right, false)}"
                        holder.binding.subtitleView.text = textToDraw
                    }
                    is CartSummaryItem.Field.ProductTotalItem -> {
                        // Holders are recycled, so clear the click listener and end drawable that
                        // a SummaryActionItem binding may have left behind.
                        holder.binding.rootLayout.setOnClickListener(null)

                        holder.binding.titleView?.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            0,
                            0,
                            0,
                            0
                        )

                        textToDraw = holder.priceFormatter.formatCurrency(item.totalPrice, false)
                        holder.binding.subtitleView.text = textToDraw
                        holder.binding.titleView.text = holder.weightFormatter.formatQuantityWithPrice(item.totalWeight, item.size, holder.itemView.resources)

                    }
                    is CartSummaryItem.Field.SummaryActionItem -> {
                        holder.binding.titleView.setText(item.title)

                        // PLUS and TOTAL render identically, as do MINUS and TEXT. Because this is
                        // an exhaustive when expression, a new Modifier will not compile until it
                        // gets a branch here.
                        textToDraw = when (item.modifier) {
                            CartSummaryItem.Field.Modifier.PLUS -> {
                                "+".plus(holder.priceFormatter.formatAmount(item.amount))
                            }
                            CartSummaryItem.Field.Modifier.MINUS -> {
                                holder.priceFormatter.formatCurrency(-item.amount, false)
                            }
                            CartSummaryItem.Field.Modifier.TOTAL -> {
                                "+".plus(holder.priceFormatter.formatAmount(item.amount))
                            }
                            CartSummaryItem.Field.Modifier.TEXT -> {
                                holder.priceFormatter.formatCurrency(-item.amount, false)
                            }
                        }

                        holder.binding.subtitleView.text = textToDraw
                        // Only a single sale hides the drawable and click. Zero sales or several
                        // sales both show the drawable and open the listener.
                        if (item.sales.size == 1) {
                            holder.binding.rootLayout.setOnClickListener(null)
                            holder.binding.titleView?.setCompoundDrawablesRelativeWithIntrinsicBounds(
                                0,
                                0,
                                0,
                                0
                            )
                        } else {
                            holder.binding.titleView.setEndDrawable(
                                holder.itemView.context.getDrawable(R.drawable.ic_sticker_save_14dp)
                            )

                            holder.binding.rootLayout.setClickListener { holder.onFieldClickListener.invoke(item) }
                        }
                    }
                }

            }
            is CartSummaryTotalViewHolder -> {
                val item = getItem(position) as CartSummaryItem.Total
                holder.binding.textView.text = holder.priceFormatter.formatCurrency(item.value, false)
            }
            is CartSummaryLoanViewHolder -> {
                val item = getItem(position) as CartSummaryItem.Loan
                holder.binding.textView.text = holder.itemView.resources.getString(R.string.cart_summary_loan, holder.priceFormatter.formatAmount(item.value))
            }
        }
    }

    /**
     * viewType is the ordinal produced by getItemViewType.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder = when (types[viewType]) {
        CartSummaryItem.Type.FIELD -> CartSummaryFieldViewHolder(parent, priceFormatter, weightFormatter, onFieldClickListener)
        CartSummaryItem.Type.TOTAL -> CartSummaryTotalViewHolder(parent, priceFormatter)
        CartSummaryItem.Type.LOAN -> CartSummaryLoanViewHolder(parent, priceFormatter)
    }
}
