package ru.cynetro.petrovich.main.presentation.dashboard.block.loyalty.content

import android.graphics.Paint
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.diffutil.DiffUtilItemCallbackFactory
import app.format.NumberFormatter
import app.loyalty2.CodeFormatter
import app.loyalty2.CountBinder
import main.dashboard.loyalty.ClubCardViewHolder
import loyaltyholder.LoyaltyAvailableViewHolder
import main.dashboard.loyalty.UnionBraveViewHolder
import numeric.formatDecimal
import app.numeric.intOrDefault
import app.numeric.precisionOf
import ru.cynetro.petrovich.commonui.extensions.setClickListener
import ru.cynetro.petrovich.loyalty.data.model.LoyaltyBarcodeType
import ru.cynetro.petrovich.loyalty.data.model.LoyaltyType
import ru.cynetro.petrovich.main.data.model.dashboard.DashboardLoyaltyItem

class DashboardLoyaltyAdapter constructor(
    diffUtilItemCallbackFactory: DiffUtilItemCallbackFactory,
    private val loyaltyCardNumberFormatter: CodeFormatter,
    decimalFormatter: NumberFormatter,
) : ListAdapter<DashboardLoyaltyItem, RecyclerView.ViewHolder>(diffUtilItemCallbackFactory.create()) {
    /**
     * Cached so that onCreateViewHolder can map a view type back to its ItemType without calling
     * values() each time.
     */
    private val itemTypes = DashboardLoyaltyItem.ItemType.values()

    var onNoCardClick: () -> Unit = {}
    private val decimalFormatter = decimalFormatter
    var onBothAvailableClick: () -> Unit = {}

    var onUbCardClick: () -> Unit = {}
    var onClubCardClick: () -> Unit = {}
    var onClubChangeClick: () -> Unit = {}
    var onBarcodeClick: (code: String, type: LoyaltyBarcodeType) -> Unit = { _, _ -> }
    var onLoyaltyAvailableClick: (loyaltyType: LoyaltyType) -> Unit = {}

    /**
     * The view type is the ordinal of the item's type, so it always indexes itemTypes. Reordering
     * ItemType changes the ids but stays consistent within one run.
     */
    override fun getItemViewType(position: Int): Int =
        getItem(position).type.ordinal

    /**
     * Click callbacks are read here, when the holder is created. Assign them before the list is
     * first shown, because reassigning them later never reaches holders that already exist.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (itemTypes[viewType]) {
            DashboardLoyaltyItem.ItemType.NO_CARD ->
                NoLoyaltyCardViewHolder(
                    parent = parent,
                    onClick = onNoCardClick
                )
            DashboardLoyaltyItem.ItemType.BOTH_AVAILABLE ->
                BothLoyaltyAvailableViewHolder(
                    parent = parent,
                    onClick = onBothAvailableClick
                )
            DashboardLoyaltyItem.ItemType.AVAILABLE ->
                LoyaltyAvailableViewHolder(
                    parent = parent,
                    onClick = onLoyaltyAvailableClick
                )
            DashboardLoyaltyItem.ItemType.CLUB ->
                ClubCardViewHolder(
                    parent = parent,
                    cardNumberFormatter = loyaltyCardNumberFormatter,
                    decimalFormatter = decimalFormatter,
                    onClubCardClick = onClubCardClick,
                    onBarcodeClick = onBarcodeClick,
                    onChangeCardClick = onClubChangeClick
                )
            DashboardLoyaltyItem.ItemType.UNION_BRAVE ->
                UnionBraveViewHolder(
                    parent = parent,
                    cardNumberFormatter = loyaltyCardNumberFormatter,
                    decimalFormatter = decimalFormatter,
                    onUbCardClick = onUbCardClick,
                    onBarcodeClick = onBarcodeClick,
                )
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is LoyaltyAvailableViewHolder -> {
                // This cast relies on the AVAILABLE view type being the only one that creates
                // LoyaltyAvailableViewHolder. The casts in the other branches rely on the same
                // one-to-one mapping.
                val item = getItem(position) as DashboardLoyaltyItem.Available
                val titleRes: Int
                val valueRes: Int
                val iconRes: Int
                // Any other loyalty type returns without setting text, icon or click listener, so
                // a recycled holder keeps its previous content.
                when (item.loyaltyType) {
                    LoyaltyType.UB -> {
                        titleRes = 2132018103
                        valueRes = 2132018064
                        iconRes = 2131231223
                    }
                    LoyaltyType.CLUB -> {
                        titleRes = 2132018065
                        valueRes = 2132018058
                        iconRes = 2131231224
                    }
                    else -> return
                }
                with(holder.binding) {
                    titleText.setText(titleRes)
                    valueText.setText(valueRes)
                    iconImage.setImageResource(iconRes)
                }
                with(holder.binding.root) {
                    // The listener captures the loyalty type of the item bound here. A rebind
                    // replaces it.
                    setClickListener { holder.onClick(item.loyaltyType) }
                }
            }
            is ClubCardViewHolder -> {
                val item = getItem(position) as DashboardLoyaltyItem.Club
                with(holder.binding) {
                    val cardDetail = item.cardDetail
                    textViewNumber.text = holder.itemView.resources.getString(
                        2132018079,
                        holder.cardNumberFormatter.format(cardDetail.number)
                    )
                    // OR-ing the flag keeps the underline idempotent across repeated binds of a
                    // recycled view.
                    textViewChange.paintFlags = textViewChange.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                    textViewChange.setOnClickListener { holder.onChangeCardClick() }
                    // Bonuses are shown only for an activated card
                    val bonuses = if (cardDetail.isActivated) item.clubData.clubBonuses?.amount else null
                    // The plural quantity comes from precisionOf(bonuses), not from the amount
                    // itself. With no bonuses it falls back to quantity 0 and a fixed string
                    // instead of the formatted number.
                    textViewBonuses.text = holder.itemView.resources.getQuantityString(
                        2131886091,
                        bonuses?.let { precisionOf(it) } ?: 0,
                        bonuses?.formatDecimal(decimalSeparator = ',')
                            ?: holder.itemView.context.getString(2132018077)
                    )
                    // A blank status hides the view, but its text is still overwritten so a
                    // recycled view never shows stale text.
                    textViewStatus.isVisible = cardDetail.status.isNotBlank()
                    textViewStatus.text = cardDetail.status
                    // The pin icon and the pin text are always shown or hidden together.
                    imageViewPin.isVisible = cardDetail.hasPin
                    textViewPin.isVisible = cardDetail.hasPin
                    imageButtonBarcode.setClickListener {
                        holder.onBarcodeClick(cardDetail.number, LoyaltyBarcodeType.CLUB)
                    }
                    root.setClickListener { holder.onClubCardClick() }
                }
            }
            is UnionBraveViewHolder -> {
                val item = getItem(position) as DashboardLoyaltyItem.UnionBrave
                with(holder.binding) {
                    val cardDetail = item.cardDetail
                    val cardNumber = holder.cardNumberFormatter.format(cardDetail.number)
                    textViewNumber.text = holder.itemView.context.getString(2132018111, item.levelName, cardNumber)
                    val ubData = item.ubData
                    // Points are shown only for an activated card
                    val points = if (cardDetail.isActivated) intOrDefault(0, ubData.balance) else null
                    // When the card is not activated, points is null, so the text is a fixed
                    // string and the plural quantity is 0.
                    val pointsText = if (points != null) {
                        holder.decimalFormatter.format(points)
                    } else {
                        holder.itemView.context.getString(2132018110)
                    }
                    textViewBonuses.text = holder.itemView.resources.getQuantityString(
                        2131886090,
                        points ?: 0,
                        pointsText
                    )
                    // Personal and regular coupons are counted separately. CountBinder decides how
                    // the two counts appear in the text and the image.
                    CountBinder.bind(
                        ubData.coupons.personal.size,
                        ubData.coupons.regular.size,
                        textViewCoupons,
                        imageViewCoupons
                    )
                    // The barcode callback gets the raw card number, not the formatted one shown
                    // in textViewNumber.
                    imageButtonBarcode.setClickListener {
                        holder.onBarcodeClick(cardDetail.number, LoyaltyBarcodeType.UNION_BRAVE)
                    }
                    root.setClickListener { holder.onUbCardClick() }
                }
            }
        }
    }
}
