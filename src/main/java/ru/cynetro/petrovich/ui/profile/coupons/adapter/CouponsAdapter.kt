/*
 * Shows one CouponsScreenData as a single list. The first row is a header with the points balance.
 * The rows after it share one layout and differ only in which action group is visible: active,
 * available or unavailable. setData stores the balance that both the header and the unavailable
 * rows read, then rebuilds every row at once. The click handlers are read at tap time rather than
 * at bind time. So a listener set after the rows are bound still receives the taps.
 */
package ru.cynetro.petrovich.ui.profile.coupons.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import ru.cynetro.petrovich.R
import ru.cynetro.petrovich.data.model.loyalty.ActiveCoupon
import ru.cynetro.petrovich.data.model.loyalty.Coupon
import ru.cynetro.petrovich.data.model.loyalty.CouponsScreenData
import ru.cynetro.petrovich.util.PriceFormatter

/**
 * The coupons screen's list: the points balance, then the active coupons (their code sent again on
 * a tap), the ones to buy and the ones the balance does not reach yet.
 */
class CouponsAdapter @Inject constructor() : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Position 0 holds the screen data itself, only as a placeholder for the header. With 2
     * active, 3 available and 1 unavailable coupon there are 7 rows: positions 1–2 are active, 3–5
     * available and 6 unavailable.
     */
    private var rows: List<Any> = emptyList()
    /**
     * The header text and the "left to accumulate" amount read this, not the screen data held in
     * the rows.
     */
    private var balance = 0
    private var onCouponClick: (Coupon) -> Unit = {}
    private var onActiveCouponClick: (ActiveCoupon) -> Unit = {}

    fun setOnCouponClickListener(listener: (Coupon) -> Unit) {
        onCouponClick = listener
    }

    fun setOnActiveCouponClickListener(listener: (ActiveCoupon) -> Unit) {
        onActiveCouponClick = listener
    }

    fun setData(data: CouponsScreenData) {
        balance = data.balance
        // Unavailable coupons are wrapped so they match the third branch in onBindViewHolder.
        // Without the wrapper they would bind as buyable coupons.
        rows = listOf<Any>(data) + data.userCoupons.active + data.userCoupons.available +
                data.userCoupons.unavailable.map { Unavailable(it) }
        notifyDataSetChanged()
    }

    override fun getItemCount() = rows.size

    /**
     * Only position 0 is the header; every other row uses the coupon layout whatever its kind.
     */
    override fun getItemViewType(position: Int) = if (position == 0) HEADER else COUPON

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layout = if (viewType == HEADER) R.layout.item_coupons_header else R.layout.item_coupon
        return object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(layout, parent, false)) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val view = holder.itemView
        val resources = view.resources
        if (position == 0) {
            // The plural label is chosen by the balance, so a balance of 1 and a balance of 5 can
            // get different word forms.
            view.text(R.id.textViewTitle).text = PriceFormatter.formatNumber(balance.toDouble()) + " " +
                    resources.getQuantityString(R.plurals.coupons_bonuses_label, balance)
            view.findViewById<View>(R.id.imageViewInfo).isVisible = false
            return
        }
        val row = rows[position]
        // All three action groups are set on every bind because a recycled coupon view can carry
        // the visibility left by another kind of row.
        view.findViewById<View>(R.id.linearLayoutActiveCouponActions).isVisible = row is ActiveCoupon
        view.findViewById<View>(R.id.buttonBuyCoupon).isVisible = row is Coupon
        view.findViewById<View>(R.id.linearLayoutUnavailableCouponActions).isVisible = row is Unavailable
        when (row) {
            is ActiveCoupon -> {
                view.text(R.id.textViewTitle).text = row.name
                view.text(R.id.textViewDescription).text = row.description
                val expiration = row.expirationDate
                // The date stays hidden when it is null or not above 1000.
                view.text(R.id.textViewExpirationDate).isVisible = expiration != null && expiration > 1000L
                if (expiration != null) {
                    // The expiration is passed to Date as milliseconds and formatted as
                    // day.month.year in the device locale.
                    view.text(R.id.textViewExpirationDate).text = resources.getString(R.string.coupon_expiration_date,
                            SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).format(Date(expiration)))
                }
                // The listener is set again on each bind, so a recycled view reports the coupon it
                // now shows.
                view.findViewById<View>(R.id.buttonRemind).setOnClickListener { onActiveCouponClick(row) }
            }
            is Coupon -> {
                view.text(R.id.textViewTitle).text = row.name
                view.text(R.id.textViewDescription).text = row.description
                // A missing price counts as 0, both for the plural choice and for the number shown
                // on the button.
                val price = row.price ?: 0
                view.text(R.id.buttonBuyCoupon).text = resources.getQuantityString(R.plurals.coupon_buy_for_points, price, price)
                view.findViewById<View>(R.id.buttonBuyCoupon).setOnClickListener { onCouponClick(row) }
            }
            is Unavailable -> {
                view.text(R.id.textViewTitle).text = row.coupon.name
                view.text(R.id.textViewDescription).text = row.coupon.description
                val price = row.coupon.price ?: 0
                view.text(R.id.textViewPrice).text = PriceFormatter.formatNumber(price.toDouble())
                // Example: with a balance of 120 and a price of 200, the line shows and reads 80.
                // At a price of 120 or less it is hidden.
                view.text(R.id.textViewLeftToAccumulate).isVisible = price > balance
                view.text(R.id.textViewLeftToAccumulate).text = resources.getString(R.string.coupon_left_to_accumulate,
                        PriceFormatter.formatNumber((price - balance).toDouble()))
            }
        }
    }

    /** A coupon the balance does not reach yet. */
    private class Unavailable(val coupon: Coupon)

    /**
     * Shorthand that finds the TextView with the given id inside this row.
     */
    private fun View.text(id: Int) = findViewById<TextView>(id)

    private companion object {
        const val HEADER = 0
        const val COUPON = 1
    }
}
