/*
 * Renders the cart summary: item count and weight, old and final price, up to three discount rows,
 * and a points row whose icon opens a dialog that breaks down how the points are made up.
 * setCartTotals is the only public entry point and runs the binders in a fixed order. Each binder
 * sets every row it owns to VISIBLE or GONE on each call, so binding a new cart leaves nothing
 * from the previous one. The view properties at the bottom call findViewById against the inflated
 * view_cart_totals layout on every read.
 */
package ru.cynetro.petrovich.ui.views

import android.content.Context
import android.content.DialogInterface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import java.util.Locale
import ru.cynetro.petrovich.R
import ru.cynetro.petrovich.data.model.cart.CartDiscount
import ru.cynetro.petrovich.data.model.cart.FullCart
import ru.cynetro.petrovich.data.model.cart.PointsAccruing
import ru.cynetro.petrovich.data.model.loyalty.LoyaltyCardType
import ru.cynetro.petrovich.data.model.user.UserType
import app.numeric.orDefault
import ru.cynetro.petrovich.extensions.resolve
import ru.cynetro.petrovich.util.DialogUtils
import ru.cynetro.petrovich.util.PriceFormatter

/**
 * The (Context, AttributeSet?) constructor is the one layout inflation calls when this view is
 * declared in XML.
 */
class CartTotalsView(context: Context, attrs: AttributeSet?) : LinearLayoutCompat(context, attrs) {

    init {
        initView(context)
    }

    private fun initView(context: Context) {
        orientation = VERTICAL
        setBackgroundColor(context.resolve(R.color.greyish_brown))
        // Inflating into this view attaches the layout's children here, which is why the
        // findViewById properties below can find them.
        inflate(context, R.layout.view_cart_totals, this)
    }

    /**
     * Builds the dialog content for the points breakdown. Each of the six sources (order, vendor,
     * large, action, personal, markup) has its row shown and filled only when its value is above
     * zero. A row at zero or below keeps whatever visibility the layout gives it. For example,
     * order = 12.5 and every other source at 0 sets only the order row to VISIBLE. The layout is
     * inflated with a null parent, so its root layout params from XML are not applied.
     */
    private fun createPointsDialogView(pointsAccruing: PointsAccruing): View {
        val dialogView = LayoutInflater
            .from(context)
            .inflate(R.layout.view_cart_points_dialog, null)

        if (pointsAccruing.order > 0F) {
            dialogView.findViewById<LinearLayoutCompat>(R.id.linearLayoutByOrderField).visibility = View.VISIBLE
            dialogView.findViewById<TextView>(R.id.textViewByOrderPoints).text =
                context.getString(R.string.cart_points_dialog_point_value, PriceFormatter.formatPoints(pointsAccruing.order))
        }

        if (pointsAccruing.vendor > 0F) {
            dialogView.findViewById<LinearLayoutCompat>(R.id.linearLayoutByVendorField).visibility = View.VISIBLE
            dialogView.findViewById<TextView>(R.id.textViewByVendorPoints).text =
                context.getString(R.string.cart_points_dialog_point_value, PriceFormatter.formatPoints(pointsAccruing.vendor))
        }

        if (pointsAccruing.large > 0F) {
            dialogView.findViewById<LinearLayoutCompat>(R.id.linearLayoutByLargeField).visibility = View.VISIBLE
            dialogView.findViewById<TextView>(R.id.textViewByLargePoints).text =
                context.getString(R.string.cart_points_dialog_point_value, PriceFormatter.formatPoints(pointsAccruing.large))
        }

        if (pointsAccruing.action > 0F) {
            dialogView.findViewById<LinearLayoutCompat>(R.id.linearLayoutByActionField).visibility = View.VISIBLE
            dialogView.findViewById<TextView>(R.id.textViewByActionPoints).text =
                context.getString(R.string.cart_points_dialog_point_value, PriceFormatter.formatPoints(pointsAccruing.action))
        }

        if (pointsAccruing.personal > 0F) {
            dialogView.findViewById<LinearLayoutCompat>(R.id.linearLayoutByPersonalField).visibility = View.VISIBLE
            dialogView.findViewById<TextView>(R.id.textViewByPersonalPoints).text =
                context.getString(R.string.cart_points_dialog_point_value, PriceFormatter.formatPoints(pointsAccruing.personal))
        }

        if (pointsAccruing.markup > 0F) {
            dialogView.findViewById<LinearLayoutCompat>(R.id.linearLayoutByMarkupField).visibility = View.VISIBLE
            dialogView.findViewById<TextView>(R.id.textViewByMarkupPoints).text =
                context.getString(R.string.cart_points_dialog_point_value, PriceFormatter.formatPoints(pointsAccruing.markup))
        }

        return dialogView
    }

    private fun bindPointsInfo(fullCart: FullCart) {
        // The points row is shown only when all three checks pass: the user type is FIZ, accruing
        // is non-null, and the accruing total, run through orDefault, is above zero. In every
        // other case, including a legal-entity user or missing points, the row is hidden.
        if (fullCart.userType == UserType.FIZ && fullCart.points?.accruing != null && fullCart.points?.accruing?.total.orDefault() > 0) {
            linearLayoutCartPointsContainer.visibility = View.VISIBLE
            textViewPointsValue.text =
                context.getString(R.string.cart_points_dialog_point_value, PriceFormatter.formatPoints(fullCart.points?.accruing?.total.orDefault()))

            // Each bind replaces the previous click listener, and the new one captures this
            // fullCart, so the dialog always shows the most recently bound cart.
            textViewPointsIcon.setOnClickListener { onPointsInfoClick(fullCart, it) }
        } else {
            linearLayoutCartPointsContainer.visibility = View.GONE
        }
    }

    /**
     * The non-null assertions on points and accruing rely on bindPointsInfo, which installs this
     * listener only after it has checked that accruing is non-null.
     */
    private fun onPointsInfoClick(fullCart: FullCart, view: View) {
        val dialog = DialogUtils.createDialog(
            context,
            createPointsDialogView(fullCart.points!!.accruing!!),
            context.getString(R.string.dialog_action_close),
            { d, which -> onDialogDismiss(d, which) })
        dialog.show()
    }

    /**
     * The dialog's single close button only dismisses the dialog and changes no other state.
     */
    private fun onDialogDismiss(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

    /**
     * Each of the card, points and personal discounts shows its row only when its amount is above
     * zero. The card row's title is picked in this order: a FIZ user with a CLUB card gets the
     * club string, a FIZ user with any other or null card type gets the ub string, and any other
     * user type, null included, gets the ur string.
     */
    private fun bindDiscounts(cartDiscount: CartDiscount, userType: UserType?, cardType: LoyaltyCardType?) {
        val cardDiscount = cartDiscount.card
        if (cardDiscount > 0) {
            linearLayoutDiscountCardContainer.visibility = View.VISIBLE
            textViewDiscountCardTitle.text =
                if (userType == UserType.FIZ) {
                    if (cardType == LoyaltyCardType.CLUB) {
                        context.getString(R.string.cart_totals_club_card_discount_fiz)
                    } else {
                        context.getString(R.string.cart_totals_ub_card_discount_fiz)
                    }
                } else {
                    context.getString(R.string.cart_totals_card_discount_ur)
                }
            textViewDiscountCardValue.text = context.getString(R.string.cart_totals_discount_value, PriceFormatter.formatPrice(cardDiscount))
        } else {
            linearLayoutDiscountCardContainer.visibility = View.GONE
        }

        val pointDiscount = cartDiscount.points
        if (pointDiscount > 0) {
            linearLayoutDiscountPointsContainer.visibility = View.VISIBLE
            textViewDiscountPointsValue.text = context.getString(R.string.cart_totals_discount_value, PriceFormatter.formatPrice(pointDiscount))
        } else {
            linearLayoutDiscountPointsContainer.visibility = View.GONE
        }

        val personalDiscount = cartDiscount.personal
        if (personalDiscount > 0) {
            linearLayoutPersonalDiscountContainer.visibility = View.VISIBLE
            textViewPersonalDiscountValue.text = context.getString(R.string.cart_totals_discount_value, PriceFormatter.formatPrice(personalDiscount))
        } else {
            linearLayoutPersonalDiscountContainer.visibility = View.GONE
        }
    }

    private fun bindItemsAndWeight(fullCart: FullCart) {
        val resources = resources
        // Builds the text as "<plural for the count> / <kg> <kg_short>". The weight is divided by
        // 1000 and formatted to two decimals in the default locale. For example, 3 items and 2500
        // g give the plural for 3, then "2.50", or "2,50" in a Russian locale. 1234 g rounds to
        // 1.23.
        val itemsAndWeight = StringBuilder(
            this.resources.getQuantityString(
                R.plurals.bottom_cart_item_plural,
                fullCart.totals?.items.orDefault(),
                fullCart.totals?.items.orDefault()
            )
        ).append(" / ")
            .append(
                // weight is converted from grams to kilograms
                String.format(Locale.getDefault(), "%.2f", (fullCart.totals?.weight.orDefault() / 1000F))
                        + " " + resources.getString(R.string.kg_short)
            )
        textViewItemsAndWeight.text = itemsAndWeight

        textViewTotalOld.text = PriceFormatter.formatPrice(fullCart.totals?.oldPrice.orDefault())
    }

    /**
     * Call order: items, weight and old price first, then points, then discounts, then the final
     * price. A null totals makes the counts, the weight and both prices go through orDefault.
     */
    fun setCartTotals(fullCart: FullCart) {
        bindItemsAndWeight(fullCart)
        bindPointsInfo(fullCart)
        // When totals or discount is null, the discount rows are hidden.
        fullCart.totals?.discount?.let { bindDiscounts(it, fullCart.userType, fullCart.card?.type) } ?: run {
            linearLayoutDiscountCardContainer.visibility = View.GONE
            linearLayoutDiscountPointsContainer.visibility = View.GONE
            linearLayoutPersonalDiscountContainer.visibility = View.GONE
        }
        textViewTotal.text = PriceFormatter.formatPrice(fullCart.totals?.price.orDefault())
    }
}

/**
 * Each of these properties calls findViewById again on every read, so they return null until
 * initView has inflated the layout.
 */
private val CartTotalsView.linearLayoutCartPointsContainer get() = findViewById<LinearLayoutCompat>(R.id.linearLayoutCartPointsContainer)
private val CartTotalsView.textViewPointsValue get() = findViewById<TextView>(R.id.textViewPointsValue)
private val CartTotalsView.textViewPointsIcon get() = findViewById<View>(R.id.textViewPointsIcon)
private val CartTotalsView.linearLayoutDiscountCardContainer get() = findViewById<LinearLayoutCompat>(R.id.linearLayoutDiscountCardContainer)
private val CartTotalsView.textViewDiscountCardTitle get() = findViewById<TextView>(R.id.textViewDiscountCardTitle)
private val CartTotalsView.textViewDiscountCardValue get() = findViewById<TextView>(R.id.textViewDiscountCardValue)
private val CartTotalsView.linearLayoutDiscountPointsContainer get() = findViewById<LinearLayoutCompat>(R.id.linearLayoutDiscountPointsContainer)
private val CartTotalsView.textViewDiscountPointsValue get() = findViewById<TextView>(R.id.textViewDiscountPointsValue)
private val CartTotalsView.linearLayoutPersonalDiscountContainer get() = findViewById<LinearLayoutCompat>(R.id.linearLayoutPersonalDiscountContainer)
private val CartTotalsView.textViewPersonalDiscountValue get() = findViewById<TextView>(R.id.textViewPersonalDiscountValue)
private val CartTotalsView.textViewItemsAndWeight get() = findViewById<TextView>(R.id.textViewItemsAndWeight)
private val CartTotalsView.textViewTotalOld get() = findViewById<TextView>(R.id.textViewTotalOld)
private val CartTotalsView.textViewTotal get() = findViewById<TextView>(R.id.textViewTotal)
