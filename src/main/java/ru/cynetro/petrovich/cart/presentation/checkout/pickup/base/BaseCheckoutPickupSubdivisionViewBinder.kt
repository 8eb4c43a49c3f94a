/*
 * Fills one reused row layout either with a pickup subdivision's stock state or with a delivery
 * provider variant, through the same views and private helpers. A subclass supplies the details
 * ViewStub; init prepares the metro station list and keeps the caption binding once that stub
 * inflates. Each bind call resets price, availability, address, stations, phone and working-hour
 * lines, so nothing from an earlier item stays on screen. The change-order caption gets its click
 * handler only after the stub has inflated.
 */
package ru.cynetro.petrovich.cart.presentation.checkout.pickup.base

import android.view.ViewStub
import androidx.core.view.isVisible
import pickup.CheckoutSubdivisionRemains
import app.binding.CaptionBinding
import app.binding.MetroStationItemBinding
import app.numeric.epochToLocalDate
import estimate.EstimateListFactory
import app.format.DateFormatters
import app.format.PriceFormatter
import app.labels.TitledCounter
import app.cart.mapping.getProviderIconRes
import ru.cynetro.petrovich.cart.R
import ru.cynetro.petrovich.cartcore.data.model.checkout.pickup.CheckoutSubdivisionMissingProduct
import ru.cynetro.petrovich.cartcore.data.model.checkout.pickup.DeliveryRfVariantsItem
import ru.cynetro.petrovich.commonui.extensions.hide
import ru.cynetro.petrovich.commonui.extensions.setThrottledClickListener
import ru.cynetro.petrovich.commonui.presentation.views.base.BaseAdapter2
import androidx.core.content.ContextCompat
import app.ui.extensions.setEndDrawable

abstract class BaseCheckoutPickupSubdivisionViewBinder(
    protected val binding: MetroStationItemBinding,
    private val priceFormatter: PriceFormatter,
    private val dateFormatter: DateFormatters,
    private val onMissingProductsClick: (List<CheckoutSubdivisionMissingProduct>) -> Unit,
    private val onCallClick: (phone: String) -> Unit,
    private val onChangeOrderClick: (CheckoutSubdivisionRemains) -> Unit,
    private val useDate: Boolean
) {

    // Available only after the details stub has been inflated
    private var changeOrderBinding: CaptionBinding? = null

    abstract fun getDetailsStub(): ViewStub

    init {
        binding.stationsView.setupRecyclerView()
        // Showing a ViewStub for the first time inflates it synchronously, so this listener has
        // already run by the time the caption listener is set in bindItem.
        getDetailsStub().setOnInflateListener { _, inflatedView ->
            changeOrderBinding = CaptionBinding.bind(inflatedView)
        }
    }

    fun bindItem(item: CheckoutSubdivisionRemains, showChangeOrder: Boolean): Unit = with(binding) {
        subdivisionAddressesItemFirstIcon.setImageResource(R.drawable.ic_subdivision)
        subdivisionAddressesItemInfoOne.text = item.subdivision.name
        // Pickup rows always pass 0, which bindPrice renders as the "free" string rather than a
        // formatted amount.
        bindPrice(0L)
        with(textViewAvailability) {
            val title: String
            val icon: Int
            val rightIcon: Int?
            val onClick: (() -> Unit)?
            val supplyDate = item.supplyDate
            // The branches are checked in order: enough stock wins even if a supply date exists.
            // The last branch is reached when canBeSupplied is true but supplyDate is null.
            when {
                item.isEnough -> {
                    title = root.resources.getString(R.string.in_stock)
                    icon = R.drawable.ic_selected
                    rightIcon = null
                    onClick = null
                }
                item.canBeSupplied && supplyDate != null -> {
                    title = root.resources.getString(
                        R.string.from_date,
                        dateFormatter.formatDayMonthName(supplyDate.toLocalDate()),
                        dateFormatter.formatTime(supplyDate)
                    )
                    icon = R.drawable.ic_supply_date
                    rightIcon = null
                    onClick = null
                }
                !item.isEnough && !item.canBeSupplied -> {
                    title = root.resources.getQuantityString(
                        R.plurals.missing_goods_plural_short,
                        item.missingProductCount,
                        item.missingProductCount
                    )
                    icon = R.drawable.ic_warning
                    rightIcon = R.drawable.ic_chevron_right_24
                    onClick = { onMissingProductsClick(item.missingProductList) }
                }
                else -> {
                    hide()
                    // The label targets the inner with on textViewAvailability, so only the
                    // availability setup is skipped and binding continues with the address below.
                    return@with
                }
            }
            subdivisionAddressesItemIconSecondIcon.setImageResource(icon)
            subdivisionAddressesItemIconSecondIcon.isVisible = true
            text = title
            setEndDrawable(rightIcon?.let { ContextCompat.getDrawable(context, it) })
            isVisible = true
            // Clickability is cleared explicitly because assigning a listener makes the view
            // clickable, and a reused row may have been a missing-goods row before.
            onClick?.let { click -> setThrottledClickListener { click() } }
                ?: run {
                    setOnClickListener(null)
                    isClickable = false
                }
        }
        item.subdivision.apply {
            subdivisionAddressesItemTitleText.text = address
            bindMetroStations(metroNearest)
            bindPhone(phone)
            bindLines(workTimeList)
        }
        // The change-order details appear only in the missing-goods case (neither enough nor
        // suppliable) and only when the caller allows it.
        getDetailsStub().isVisible = showChangeOrder && !item.isEnough && !item.canBeSupplied
        // The listener is replaced on every bind so the callback receives the current item, not
        // one bound earlier into this reused row.
        changeOrderBinding?.caption?.setThrottledClickListener { onChangeOrderClick(item) }
    }

    fun bindDeliveryVariant(item: DeliveryRfVariantsItem) = with(binding) {
        val iconRes = item.getProviderIconRes(R.drawable.ic_delivery)
        subdivisionAddressesItemFirstIcon.setImageResource(iconRes)
        subdivisionAddressesItemInfoOne.text = item.contractorName
        bindPrice(item.deliveryCost)
        bindTime(item)
        subdivisionAddressesItemTitleText.text = item.address
        bindMetroStations(emptyList())
        // A blank phone hides the phone view in bindPhone.
        bindPhone("")
        bindLines(EstimateListFactory.toLines(item.workTime))

        getDetailsStub().hide()
    }

    private fun bindMetroStations(metroStations: List<TitledCounter>) {
        binding.stationsView.apply {
            // Here binding is the station view's own binding, not the row binding held by this
            // class; an empty list hides that view.
            this.binding.root.isVisible = metroStations.isNotEmpty()
            BaseAdapter2.submitList(adapter, metroStations)
        }
    }

    private fun bindPhone(phone: String) {
        with(binding.subdivisionAddressesItemInfoThree) {
            isVisible = phone.isNotBlank()
            // The listener is attached even when the view is hidden, and sends the raw phone
            // string.
            setThrottledClickListener { onCallClick(phone) }
            text = phone
        }
    }

    private fun bindPrice(price: Long?) = with(binding.subdivisionAddressesItemInfoTwo) {
        isVisible = price != null
        // For example, 0 shows the "free" text, 350 goes to formatCurrency(350.0, true), and null
        // hides the view with empty text.
        text = when (price) {
            null -> ""
            0L -> resources.getString(R.string.free)
            else -> priceFormatter.formatCurrency(price.toDouble(), true)
        }
    }

    private fun bindTime(item: DeliveryRfVariantsItem) {
        // With useDate the epoch deliveryDate is formatted as day and month name, and a missing
        // date becomes ""; otherwise the estimated text is shown as given. A blank result hides
        // both the icon and the text.
        val time = if (useDate) {
            dateFormatter.formatDayMonthName(item.deliveryDate?.epochToLocalDate()) ?: ""
        } else {
            item.estimatedDeliveryDate
        }
        with(binding.subdivisionAddressesItemIconSecondIcon) {
            isVisible = time.isNotBlank()
            setImageResource(R.drawable.ic_delivery_date)
        }
        with(binding.textViewAvailability) {
            text = time
            setEndDrawable(null)
            isVisible = time.isNotBlank()
            // Removes any missing-goods click handler left on this reused view by an earlier
            // pickup bind.
            setOnClickListener(null)
        }
    }

    private fun bindLines(lines: List<String>) {
        with(binding.subdivisionAddressesItemInfoFour) {
            isVisible = lines.isNotEmpty()
            // Each working-time entry goes on its own line; an empty list hides the view.
            text = lines.joinToString("\n")
        }
    }
}
