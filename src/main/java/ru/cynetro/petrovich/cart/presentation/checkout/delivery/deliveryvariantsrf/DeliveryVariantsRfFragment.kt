/*
 * Lets the user pick a delivery variant during checkout and hands the choice back to the checkout
 * overview. The overview view model is shared across the nav_checkout graph and supplies the user
 * type and delivery params. injectDependencies passes these to the variants view model before it
 * loads any variants. Each loaded result switches the state flipper and fills the adapter, which
 * then preselects the variant from the navigation arguments. Confirming a choice stores it in the
 * overview, refreshes that screen and navigates back.
 */
package ru.cynetro.petrovich.cart.presentation.checkout.delivery.deliveryvariantsrf

import android.os.Bundle
import androidx.navigation.fragment.navArgs
import app.delivery.args.DeliveryVariantsRfFragmentArgs
import app.delivery.args.DeliveryVariantsRfViewModel
import app.ui.extensions.addSpacing
import checkout.params.DeliveryRfVariantParams
import by.kirich1409.viewbindingdelegate.viewBinding
import javax.inject.Inject
import ru.cynetro.petrovich.cart.R
import ru.cynetro.petrovich.cart.databinding.FragmentDeliveryVariantsRfBinding
import ru.cynetro.petrovich.cart.presentation.checkout.delivery.deliveryvariantsrf.content.DeliveryVariantsRfAdapter
import ru.cynetro.petrovich.cart.presentation.checkout.overview.CheckoutOverviewViewModel
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseFragment
import ru.cynetro.petrovich.commonmvvm.presentation.base.appViewModels
import ru.cynetro.petrovich.commonmvvm.presentation.base.navigationScopedViewModels
import ru.cynetro.petrovich.commonui.extensions.fitKeyboardInsetsWithPadding
import ru.cynetro.petrovich.commonui.extensions.hide
import ru.cynetro.petrovich.commonui.extensions.show
import util.result.Result2.Failure
import util.result.Result2.Partial
import util.result.Result2.Success

class DeliveryVariantsRfFragment : BaseFragment(R.layout.fragment_delivery_variants_rf) {

    private val binding by viewBinding(FragmentDeliveryVariantsRfBinding::bind)

    private val deliveryVariantsRfViewModel: DeliveryVariantsRfViewModel by appViewModels()
    private val navArgs: DeliveryVariantsRfFragmentArgs by navArgs()

    /**
     * Scoped to the nav_checkout graph, so values written here are the ones the overview screen
     * reads after this screen closes.
     */
    private val checkoutOverviewViewModel: CheckoutOverviewViewModel by navigationScopedViewModels(R.id.nav_checkout)
    @Inject
    lateinit var deliveryVariantsRfAdapter: DeliveryVariantsRfAdapter

    override fun onDestroyView() {
        // The injected adapter lives as long as the fragment, not its view, so it is detached from
        // the list before the view is torn down.
        binding.list.adapter = null
        super.onDestroyView()
    }

    override fun injectDependencies() {
        val userType = checkoutOverviewViewModel.userType
        val deliveryAddressParams = checkoutOverviewViewModel.deliveryParams
        // Without delivery params nothing is injected or loaded, so the list never receives a
        // result.
        if (deliveryAddressParams != null) {
            deliveryVariantsRfViewModel.injectDependencies(userType, deliveryAddressParams)
            // A missing argument is passed on as a null list; otherwise the array is converted to
            // a list.
            deliveryVariantsRfViewModel.getDeliveryRfVariants(navArgs.deliveryRfVariants?.toList())
        }
    }

    override fun bindViewModel() {
        with(deliveryVariantsRfViewModel) {
            observeNavigationCommands()
            observeLiveData(variants) {
                // The flipper reflects every result, so Partial and Failure need no further
                // handling below.
                binding.stateFlipper.setStateFromResult(it)
                when (it) {
                    is Partial -> {}
                    is Failure -> {}
                    is Success -> {
                        // Null data is shown as an empty list.
                        deliveryVariantsRfAdapter.submitList(it.data.orEmpty())
                        // This runs on every Success, so a retry applies the argument's variant
                        // again.
                        navArgs.selectedDeliveryRfVariant?.let { selectedVariant ->
                            deliveryVariantsRfAdapter.autoSelectByModel(selectedVariant)
                        }
                    }
                }
            }
        }
    }

    override fun initViews(savedInstanceState: Bundle?) {
        binding.root.fitKeyboardInsetsWithPadding()
        binding.toolbar.setNavigationOnClickListener { deliveryVariantsRfViewModel.navigateBack() }
        // Retry repeats the same load with the same arguments and does not inject again.
        binding.stateFlipper.setRetryMethod {
            deliveryVariantsRfViewModel.getDeliveryRfVariants(navArgs.deliveryRfVariants?.toList())
        }
        // Any item click hides the error that the confirm button shows when nothing is selected.
        deliveryVariantsRfAdapter.onItemClick = {
            binding.textViewNotSelectedVariantError.hide()
        }
        binding.list.run {
            itemAnimator = null
            adapter = deliveryVariantsRfAdapter
            addSpacing(R.dimen.spacing32, 30)
        }
        binding.button.setOnClickListener {
            // Without a selection, the screen shows the error and stays open.
            if (deliveryVariantsRfAdapter.selectedItem == null) {
                binding.textViewNotSelectedVariantError.show()
            } else {
                // The selected variant goes to the overview before the screen is popped.
                checkoutOverviewViewModel.deliveryVariant = DeliveryRfVariantParams(deliveryVariantsRfAdapter.selectedItem)
                checkoutOverviewViewModel.refreshScreen()
                deliveryVariantsRfViewModel.navigateBack()
            }
        }
    }
}
