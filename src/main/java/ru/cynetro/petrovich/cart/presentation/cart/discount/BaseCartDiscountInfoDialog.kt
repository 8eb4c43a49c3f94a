/*
 * Shows a bottom sheet that lists discount items, with a subtitle, an optional title and an
 * analytics event that all depend on the dialog type. Subclasses supply the items and the type
 * through the two abstract methods. initViews reads both of them, so they must be available when
 * the views are set up. The adapter is a lateinit field that must be assigned before initViews
 * runs, or the first access throws. Argument setup and view-model observation are fixed to no-ops.
 */
package ru.cynetro.petrovich.cart.presentation.cart.discount

import android.os.Bundle
import android.view.View
import app.cartdiscount.CartDiscountAdapter
import by.kirich1409.viewbindingdelegate.dialogViewBinding
import app.ui.extensions.addSpacing
import ru.cynetro.petrovich.R
import ru.cynetro.petrovich.cart.data.models.cart.discounts.CartDiscountDialogType
import ru.cynetro.petrovich.cart.data.models.cart.discounts.CartDiscountFieldItem
import ru.cynetro.petrovich.cart.databinding.DialogCartDiscountInfoBinding
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseBottomSheetDialogFragment
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.cart.FbAmCartViewDetailsPromoEvent
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.models.cart.CartDiscountAnalyticType

abstract class BaseCartDiscountInfoDialog : BaseBottomSheetDialogFragment(R.layout.dialog_cart_discount_info) {

    private val binding by dialogViewBinding(DialogCartDiscountInfoBinding::bind)

    /**
     * Must be assigned before initViews. It receives the dialog type there, then is attached to
     * the list and given the items.
     */
    lateinit var discountInfoAdapter: CartDiscountAdapter

    final override fun initArguments() = Unit

    final override fun initViews(savedInstanceState: Bundle?) {
        binding.recyclerView.apply {
            itemAnimator = null
            addSpacing(R.dimen.cart_discount_info_spacing)
            // The type is set on the adapter before the adapter is attached, so the first bind
            // already sees it.
            discountInfoAdapter.dialogType = getDialogType()
            adapter = this@BaseCartDiscountInfoDialog.discountInfoAdapter
        }
        // DISCOUNTS_FIZ and DISCOUNTS_UR share one subtitle; no else branch, so a new type must be
        // added here.
        binding.subtitleView.setText(
            when (getDialogType()) {
                CartDiscountDialogType.DISCOUNTS_FIZ -> R.string.cart_discount_subtitle
                CartDiscountDialogType.DISCOUNTS_UR -> R.string.cart_discount_subtitle
                CartDiscountDialogType.BONUSES -> R.string.cart_discount_bonuses_subtitle
                CartDiscountDialogType.POINTS -> R.string.cart_discount_points_subtitle
            }
        )
        discountInfoAdapter.submitList(getDiscountItems())

        // Only POINTS and BONUSES show a title. Both discount types hide the title and get empty
        // text.
        binding.titleView.visibility =
            if (getDialogType() == CartDiscountDialogType.POINTS || getDialogType() == CartDiscountDialogType.BONUSES) View.VISIBLE else View.GONE
        binding.titleView.text = when (getDialogType()) {
            CartDiscountDialogType.POINTS -> getString(R.string.cart_discount_points_title)
            CartDiscountDialogType.BONUSES -> getString(R.string.cart_discount_bonuses_title)
            else -> ""
        }

        // The four dialog types fold into two analytics types: both discount types report
        // DISCOUNTS, while bonuses and points report POINTS.
        val analyticType = when (getDialogType()) {
            CartDiscountDialogType.DISCOUNTS_FIZ -> CartDiscountAnalyticType.DISCOUNTS
            CartDiscountDialogType.DISCOUNTS_UR -> CartDiscountAnalyticType.DISCOUNTS
            CartDiscountDialogType.BONUSES -> CartDiscountAnalyticType.POINTS
            CartDiscountDialogType.POINTS -> CartDiscountAnalyticType.POINTS
        }
        analyticsManager.trackEvent(
            FbAmCartViewDetailsPromoEvent(analyticType)
        )
    }

    abstract fun getDiscountItems(): List<CartDiscountFieldItem>

    abstract fun getDialogType(): CartDiscountDialogType

    final override fun observeViewModel() = Unit
}
