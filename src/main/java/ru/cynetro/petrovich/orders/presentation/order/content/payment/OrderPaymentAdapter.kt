/*
 * Feeds a list of order-payment items into a RecyclerView, creating one kind of view holder per
 * item type. The type's enum ordinal serves as the view type. onCreateViewHolder turns it back
 * into the enum through a cached values array, and onBindViewHolder casts the item to the subclass
 * its holder expects. Click callbacks and formatters go to the holders at creation, so a listener
 * must be assigned before holders are created; holders made earlier keep the old lambda.
 */
package ru.cynetro.petrovich.orders.presentation.order.content.payment

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import app.diffutil.DiffUtilItemCallbackFactory
import documents.DocumentNameFormatter
import orders.payment.ui.OrderPaymentButtonViewHolder
import orders.payment.ui.OrderPaymentFieldViewHolder
import orders.payment.ui.OrderPaymentStatusViewHolder
import orders.payment.ui.OrderPaymentInfoViewHolder
import orders.payment.ui.OrderPaymentTotalViewHolder
import app.instructions.DocumentInstructionViewHolder
import app.loyalty2.CodeFormatter
import app.format.PriceFormatter
import androidx.recyclerview.widget.RecyclerView
import ru.cynetro.petrovich.catalog.presentation.instructions.base.DocumentItem
import ru.cynetro.petrovich.orders.data.model.OrderPaymentItem
import app.viewholder.BaseViewHolder
import app.coupon.WeightFormatter

class OrderPaymentAdapter(
    diffUtilItemCallbackFactory: DiffUtilItemCallbackFactory,
    private val priceFormatter: PriceFormatter,
    private val documentNameFormatter: DocumentNameFormatter,
    private val loyaltyCardNumberFormatter: CodeFormatter,
    private val weightFormatter: WeightFormatter,
) : ListAdapter<OrderPaymentItem, BaseViewHolder<*>>(diffUtilItemCallbackFactory.create<OrderPaymentItem>()) {

    /**
     * Cached once so that the view type ints from getItemViewType index straight back into the
     * enum: ordinal 2 maps to itemTypes[2].
     */
    private val itemTypes = OrderPaymentItem.Type.values()

    /**
     * These default to no-op lambdas and are read only when a holder is created, not on each bind.
     */
    var onLegalNameClickListener: (OrderPaymentItem.FieldItem.LegalField) -> Unit = {}
    var onPaymentButtonClickListener: (OrderPaymentItem.ButtonItem) -> Unit = {}
    var onDocumentClick: (DocumentItem) -> Unit = {}

    override fun getItemViewType(position: Int): Int {
        return (getItem(position)).type.ordinal
    }

    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        val item = getItem(position)

        // The holder was chosen from the item's type. Each cast below relies on that type matching
        // the item's subclass; a mismatch throws ClassCastException. A holder that no branch
        // matches is left unbound.
        when (holder) {
            is OrderPaymentStatusViewHolder -> {
                item as OrderPaymentItem.Status
                holder.bind(item)
            }
            is OrderPaymentFieldViewHolder -> {
                item as OrderPaymentItem.FieldItem
                holder.bind(item)
            }
            is OrderPaymentTotalViewHolder -> {
                item as OrderPaymentItem.TotalItem
                holder.bind(item)
            }
            is OrderPaymentInfoViewHolder -> {
                item as OrderPaymentItem.InfoItem
                holder.bind(item)
            }
            is OrderPaymentButtonViewHolder -> {
                item as OrderPaymentItem.ButtonItem
                // The button holder is filled through bindPayment, not bind.
                holder.bindPayment(item)
            }
            is DocumentInstructionViewHolder -> {
                item as OrderPaymentItem.Document
                // The document holder receives the wrapped document, not the payment item itself.
                holder.bind(item.document)
            }
        }
    }

    /**
     * The parent is cast to RecyclerView, so any other ViewGroup parent throws ClassCastException.
     */
    override fun onCreateViewHolder(parentGroup: ViewGroup, viewType: Int): BaseViewHolder<*> = onCreateViewHolder(parentGroup as RecyclerView, viewType)

    /**
     * The when covers every enum constant. A viewType outside the ordinal range fails at the array
     * index before any branch runs.
     */
    private fun onCreateViewHolder(parent: RecyclerView, viewType: Int): BaseViewHolder<*> = when (itemTypes[viewType]) {
        OrderPaymentItem.Type.STATUS -> OrderPaymentStatusViewHolder(parent)
        // Field rows receive the legal-name click callback plus price, card-number and weight
        // formatters.
        OrderPaymentItem.Type.FIELD -> OrderPaymentFieldViewHolder(
            parent,
            onLegalNameClickListener,
            priceFormatter,
            loyaltyCardNumberFormatter,
            weightFormatter
        )
        OrderPaymentItem.Type.TOTAL -> OrderPaymentTotalViewHolder(parent, priceFormatter, weightFormatter)
        OrderPaymentItem.Type.INFO -> OrderPaymentInfoViewHolder(parent)
        OrderPaymentItem.Type.BUTTON -> OrderPaymentButtonViewHolder(parent, onPaymentButtonClickListener)
        OrderPaymentItem.Type.DOCUMENT -> DocumentInstructionViewHolder(parent, onDocumentClick, documentNameFormatter)
    }
}
