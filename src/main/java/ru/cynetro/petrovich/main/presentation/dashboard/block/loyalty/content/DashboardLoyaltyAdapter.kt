/*
 * Turns a list of dashboard loyalty items into RecyclerView rows, one row kind per item type.
 * getItemViewType hands RecyclerView each item's type ordinal, and onCreateViewHolder maps that
 * ordinal back through the cached enum array to choose a holder class. onBindViewHolder then picks
 * a branch by the holder's class and casts the item at that position to the matching item
 * subclass. The public click callbacks are read when a holder is created and passed into it, so
 * they must be assigned before rows are created. A later assignment reaches only holders created
 * afterwards.
 */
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
import main.dashboard.loyalty.DashboardLoyaltyClubViewHolder
import main.dashboard.loyalty.LoyaltyAvailableViewHolder
import main.dashboard.loyalty.DashboardLoyaltyUnionBraveViewHolder
import app.numeric.formatDecimal
import app.numeric.precisionOf
import ru.cynetro.petrovich.R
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
     * Cached once so that onCreateViewHolder can turn a view type back into its enum constant.
     * Both directions use the same ordering, so index n always names the constant whose ordinal is
     * n.
     */
    private val itemTypes = DashboardLoyaltyItem.ItemType.values()

    /**
     * This default does nothing. It is passed to a holder when the holder is created, so replacing
     * it later does not change rows that already exist.
     */
    var onNoCardClick: () -> Unit = {}
    private val decimalFormatter = decimalFormatter
    var onBothAvailableClick: () -> Unit = {}

    var onUbCardClick: () -> Unit = {}
    var onClubCardClick: () -> Unit = {}
    var onClubChangeClick: () -> Unit = {}
    /**
     * Receives the unformatted card number together with the barcode type of the card that was
     * tapped.
     */
    var onBarcodeClick: (code: String, type: LoyaltyBarcodeType) -> Unit = { _, _ -> }
    var onLoyaltyAvailableClick: (loyaltyType: LoyaltyType) -> Unit = {}

    /**
     * The ordinal doubles as the view type. For example, an item of the third constant yields 2,
     * which onCreateViewHolder looks up as itemTypes[2].
     */
    override fun getItemViewType(position: Int): Int =
        getItem(position).type.ordinal

    /**
     * Every branch casts parent to RecyclerView, so a parent of any other class throws
     * ClassCastException here. The when covers every ItemType constant, so a new constant needs
     * its own branch.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (itemTypes[viewType]) {
            DashboardLoyaltyItem.ItemType.NO_CARD ->
                NoLoyaltyCardViewHolder(
                    parent = parent as RecyclerView,
                    onNoCardClick = onNoCardClick
                )
            DashboardLoyaltyItem.ItemType.BOTH_AVAILABLE ->
                BothLoyaltyAvailableViewHolder(
                    parent = parent as RecyclerView,
                    onBothAvailableClick = onBothAvailableClick
                )
            DashboardLoyaltyItem.ItemType.AVAILABLE ->
                LoyaltyAvailableViewHolder(
                    parent = parent as RecyclerView,
                    onLoyaltyAvailableClick = onLoyaltyAvailableClick
                )
            DashboardLoyaltyItem.ItemType.CLUB ->
                DashboardLoyaltyClubViewHolder(
                    parent = parent as RecyclerView,
                    loyaltyCardNumberFormatter = loyaltyCardNumberFormatter,
                    decimalFormatter = decimalFormatter,
                    onClubCardClick = onClubCardClick,
                    onBarcodeClick = onBarcodeClick,
                    onClubChangeClick = onClubChangeClick
                )
            DashboardLoyaltyItem.ItemType.UNION_BRAVE ->
                DashboardLoyaltyUnionBraveViewHolder(
                    parent = parent as RecyclerView,
                    loyaltyCardNumberFormatter = loyaltyCardNumberFormatter,
                    decimalFormatter = decimalFormatter,
                    onUbCardClick = onUbCardClick,
                    onBarcodeClick = onBarcodeClick,
                )
        }

    /**
     * NO_CARD and BOTH_AVAILABLE holders match no branch, so binding them does nothing; their
     * click handler comes only from creation. Each branch casts getItem(position) to the subclass
     * its holder expects and throws ClassCastException if the two disagree.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is LoyaltyAvailableViewHolder -> {
                val item = getItem(position) as DashboardLoyaltyItem.AvailableItem
                val titleRes: Int
                val valueRes: Int
                val iconRes: Int
                // Only UB and CLUB supply a title, a value and an icon. Any other loyalty type
                // returns before the views or the click listener are touched.
                when (item.loyaltyType) {
                    LoyaltyType.UB -> {
                        titleRes = R.string.dashboard_loyalty_ub_available_title
                        valueRes = R.string.dashboard_loyalty_ub_available_value
                        iconRes = R.drawable.ic_dashboard_loyalty_ub
                    }
                    LoyaltyType.CLUB -> {
                        titleRes = R.string.dashboard_loyalty_club_available_title
                        valueRes = R.string.dashboard_loyalty_club_available_value
                        iconRes = R.drawable.ic_dashboard_loyalty_club
                    }
                    else -> return
                }
                with(holder.binding) {
                    titleText.setText(titleRes)
                    valueText.setText(valueRes)
                    iconImage.setImageResource(iconRes)
                }
                with(holder.binding.root) {
                    // The listener is replaced on every bind, so a recycled holder reports the
                    // item it now shows.
                    setClickListener(LoyaltyAvailableViewHolderBind11(holder, item))
                }
            }
            is DashboardLoyaltyClubViewHolder -> {
                val item = getItem(position) as DashboardLoyaltyItem.ClubItem
                with(holder.binding) {
                    val cardDetail = item.loyaltyCardDetail
                    textViewNumber.text = holder.itemView.resources.getString(
                        R.string.dashboard_loyalty_club_number,
                        holder.loyaltyCardNumberFormatter.format(cardDetail.number)
                    )
                    // OR-ing in the flag keeps the other paint flags, and rebinding a recycled
                    // holder leaves the underline set once rather than altering it.
                    textViewChange.paintFlags = textViewChange.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                    textViewChange.setOnClickListener { holder.onClubChangeClick() }
                    // This is null when the club carries no bonus data. In that case the plural
                    // quantity is 0 and the text is the no-bonuses string. Otherwise precisionOf
                    // gives the quantity, and the number is formatted with a comma as the decimal
                    // separator.
                    val bonuses = item.club.bonus?.points
                    textViewBonuses.text = holder.itemView.resources.getQuantityString(
                        R.plurals.dashboard_loyalty_club_bonuses,
                        bonuses?.let { it.precisionOf() } ?: 0,
                        bonuses?.let { formatDecimal(it, decimalSeparator = ',') }
                            ?: holder.itemView.context.getString(R.string.dashboard_loyalty_club_no_bonuses)
                    )
                    // A blank title, empty or whitespace only, hides the view, but the text is
                    // assigned either way.
                    textViewStatus.isVisible = cardDetail.statusTitle.isNotBlank()
                    textViewStatus.text = cardDetail.statusTitle
                    // The pin icon and the pin text are always shown or hidden together; the card
                    // detail carries no pin, so both stay hidden.
                    imageViewPin.isVisible = false
                    textViewPin.isVisible = false
                    // Passes the raw number, not the formatted form shown in textViewNumber.
                    imageButtonBarcode.setClickListener {
                        holder.onBarcodeClick(cardDetail.number, LoyaltyBarcodeType.CLUB)
                    }
                    root.setClickListener { holder.onClubCardClick() }
                }
            }
            is DashboardLoyaltyUnionBraveViewHolder -> {
                val item = getItem(position) as DashboardLoyaltyItem.UnionBraveItem
                with(holder.binding) {
                    val cardDetail = item.loyaltyCardDetail
                    val cardNumber = holder.loyaltyCardNumberFormatter.format(cardDetail.number)
                    // The string takes the item's loyalty title and the formatted card number as
                    // its two arguments.
                    textViewNumber.text = holder.itemView.context.getString(R.string.dashboard_loyalty_ub_number, item.loyaltyTitle, cardNumber)
                    val ubData = item.unionBrave
                    // Points are shown whenever the balance is known
                    val points = ubData.balance
                    // With no balance, points is null, so the text is a fixed string and the
                    // plural quantity is 0.
                    val pointsText = if (points != null) {
                        // The balance is also used directly as the plural quantity below. For
                        // example, a balance of 5 selects the form for 5, and its formatted digits
                        // become the shown text.
                        holder.decimalFormatter.formatInteger(points)
                    } else {
                        holder.itemView.context.getString(R.string.dashboard_loyalty_ub_no_points)
                    }
                    textViewBonuses.text = holder.itemView.resources.getQuantityString(
                        R.plurals.dashboard_loyalty_ub_points,
                        points ?: 0,
                        pointsText
                    )
                    // Active (personal) and available (regular) coupons are counted separately. CountBinder decides how
                    // the two counts appear in the text and the image.
                    CountBinder.bind(
                        ubData.coupons.active.size,
                        ubData.coupons.available.size,
                        textViewCoupons,
                        imageViewCoupons
                    )
                    // Both listeners are built fresh on each bind from the current holder and card
                    // detail, so they replace the ones set for an earlier item.
                    imageButtonBarcode.setClickListener(DashboardLoyaltyUnionBraveViewHolderBind12(holder, cardDetail))
                    root.setClickListener(DashboardLoyaltyUnionBraveViewHolderBind13(holder))
                }
            }
        }
    }
}
