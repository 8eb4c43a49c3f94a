/*
 * A bottom sheet that shows the products passed in its navigation arguments through an injected
 * adapter. When its views are built, it reports the product count to analytics. It has no view
 * model or extra arguments to handle, so those hooks do nothing.
 */
package ru.cynetro.petrovich.cart.presentation.checkout.pickup.missing

import android.os.Bundle
import androidx.navigation.fragment.navArgs
import by.kirich1409.viewbindingdelegate.dialogViewBinding
import app.ui.extensions.addDrawableSpacing
import javax.inject.Inject
import ru.cynetro.petrovich.cart.R
import app.binding.ListBinding
import app.checkout.pickup2.CheckoutPickupMissingProductsDialogArgs
import app.checkout.pickup2.MissingProductAdapter
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseBottomSheetDialogFragment
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.checkout.FbAmCheckoutUnavailableItemsOpenEvent

class CheckoutPickupMissingProductsDialog :
    BaseBottomSheetDialogFragment(R.layout.dialog_checkout_pickup_missing_products) {
    private val binding: ListBinding by dialogViewBinding(ListBinding::bind)
    private val navArgs: CheckoutPickupMissingProductsDialogArgs by navArgs()

    @Inject
    lateinit var missingProductsAdapter: MissingProductAdapter

    override fun initArguments() = Unit

    override fun observeViewModel() = Unit

    override fun initViews(savedInstanceState: Bundle?) {
        binding.list.apply {
            adapter = missingProductsAdapter
            addDrawableSpacing()
            // Turns off item change animations on the list.
            itemAnimator = null
        }
        missingProductsAdapter.submitList(navArgs.products.toList())
        analyticsManager.trackEvent(FbAmCheckoutUnavailableItemsOpenEvent(navArgs.products.size))
    }

    override fun onDestroyView() {
        // Detaches the injected adapter before the view is destroyed, so the adapter keeps no
        // reference to the old list.
        binding.list.adapter = null
        super.onDestroyView()
    }
}
