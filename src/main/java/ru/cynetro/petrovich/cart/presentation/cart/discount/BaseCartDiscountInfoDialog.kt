package ru.cynetro.petrovich.cart.presentation.cart.discount

import android.os.Bundle
import android.view.View
import app.cartdiscount.CartDiscountAdapter
import by.kirich1409.viewbindingdelegate.dialogViewBinding
import app.ui.extensions.addSpacing
import ru.cynetro.petrovich.cart.data.models.cart.discounts.CartDiscountDialogType
import ru.cynetro.petrovich.cart.data.models.cart.discounts.CartDiscountFieldItem
import ru.cynetro.petrovich.cart.databinding.DialogCartDiscountInfoBinding
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseBottomSheetDialogFragment
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.cart.FbAmCartViewDetailsPromoEvent
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.models.cart.CartDiscountAnalyticType

abstract class BaseCartDiscountInfoDialog : BaseBottomSheetDialogFragment(2131558467) {

    private val binding by dialogViewBinding(DialogCartDiscountInfoBinding::bind)

    lateinit var discountInfoAdapter: CartDiscountAdapter

    final override fun initArguments() = Unit

    /**
     * discountInfoAdapter must be assigned before this runs, or the lateinit access throws.
     */
    final override fun initViews(savedInstanceState: Bundle?) {
        binding.recyclerView.apply {
            itemAnimator = null
            addSpacing(2131166185)
            // The dialog type must be set before the adapter is attached so the first bind already
            // sees it.
            discountInfoAdapter.dialogType = getDialogType()
            adapter = this@BaseCartDiscountInfoDialog.discountInfoAdapter
        }
        // DISCOUNTS_FIZ and DISCOUNTS_UR share one subtitle; no else branch, so a new type must be
        // added here.
        binding.subtitleView.setText(
            when (getDialogType()) {
                CartDiscountDialogType.DISCOUNTS_FIZ -> 2132017272
                CartDiscountDialogType.DISCOUNTS_UR -> 2132017272
                CartDiscountDialogType.BONUSES -> 2132017247
                CartDiscountDialogType.POINTS -> 2132017310
            }
        )
        discountInfoAdapter.submitList(getDiscountItems())

        // The title shows only for POINTS and BONUSES; other types get empty text and GONE.
        binding.titleView.visibility =
            if (getDialogType() == CartDiscountDialogType.POINTS || getDialogType() == CartDiscountDialogType.BONUSES) View.VISIBLE else View.GONE
        binding.titleView.text = when (getDialogType()) {
            CartDiscountDialogType.POINTS -> getString(2132017309)
            CartDiscountDialogType.BONUSES -> getString(2132017246)
            else -> ""
        }

        // Four dialog types collapse into two analytics values; the event fires on every view
        // creation.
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
