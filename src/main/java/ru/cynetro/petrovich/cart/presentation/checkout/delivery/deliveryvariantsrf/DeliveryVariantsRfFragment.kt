package ru.cynetro.petrovich.cart.presentation.checkout.delivery.deliveryvariantsrf

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.ui.extensions.addSpacing
import by.kirich1409.viewbindingdelegate.viewBinding
import javax.inject.Inject
import ru.cynetro.petrovich.cart.R
import ru.cynetro.petrovich.cart.databinding.FragmentDeliveryVariantsRfBinding
import ru.cynetro.petrovich.cart.presentation.checkout.delivery.deliveryvariantsrf.content.DeliveryVariantsRfAdapter
import ru.cynetro.petrovich.cart.presentation.checkout.overview.CheckoutOverviewViewModel
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseFragment
import ru.cynetro.petrovich.commonui.extensions.fitKeyboardInsetsWithPadding
import ru.cynetro.petrovich.commonui.extensions.hide
import util.result.Result2.Failure
import util.result.Result2.Partial
import util.result.Result2.Success

class DeliveryVariantsRfFragment : BaseFragment(R.layout.fragment_delivery_variants_rf) {

    private val binding by viewBinding(FragmentDeliveryVariantsRfBinding::bind)

    private val deliveryVariantsRfViewModel: DeliveryVariantsRfViewModel by appViewModels()
    private val navArgs: DeliveryVariantsRfFragmentArgs by navArgs()

    private val checkoutOverviewViewModel: CheckoutOverviewViewModel by navigationScopedViewModels(R.id.nav_graph)
    @Inject
    lateinit var deliveryVariantsRfAdapter: DeliveryVariantsRfAdapter

    override fun onDestroyView() {
        // The injected adapter outlives this view, so detaching it here keeps it from holding on
        // to the destroyed RecyclerView.
        binding.list.adapter = null
        super.onDestroyView()
    }

    override fun injectDependencies() {
        val userType = checkoutOverviewViewModel.userType
        val deliveryAddressParams = checkoutOverviewViewModel.deliveryParams
        // Without delivery params the view model is never set up and no variants are requested, so
        // the screen stays in its initial state.
        if (deliveryAddressParams != null) {
            deliveryVariantsRfViewModel.injectDependencies(userType, deliveryAddressParams)
            // Dependencies must be injected before loading. A null argument list is passed on as
            // null.
            deliveryVariantsRfViewModel.getDeliveryRfVariants(navArgs.deliveryRfVariants?.toList())
        }
    }

    override fun bindViewModel() {
        with(deliveryVariantsRfViewModel) {
            observeNavigationCommands()
            observeLiveData(variants, consumer = {
                binding.stateFlipper.setStateFromResult(it)
                when (it) {
                    is Partial -> {}
                    is Failure -> {}
                    is Success -> {
                        deliveryVariantsRfAdapter.submitList(it.data)
                        // Runs after every Success, so the preselected variant from the arguments
                        // is reapplied each time the list is (re)delivered.
                        navArgs.selectedDeliveryRfVariant?.let { selectedVariant ->
                            deliveryVariantsRfAdapter.autoSelectByModel(selectedVariant)
                        }
                    }
                }
            })
        }
    }

    override fun initViews(savedInstanceState: Bundle?) {
        binding.root.fitKeyboardInsetsWithPadding()
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }
        binding.stateFlipper.setRetryMethod {
            deliveryVariantsRfViewModel.getDeliveryRfVariants(navArgs.deliveryRfVariants?.toList())
        }
        deliveryVariantsRfAdapter.onItemClick = {
            binding.textViewNotSelectedVariantError.hide()
        }
        binding.list.run {
            itemAnimator = null
            adapter = deliveryVariantsRfAdapter
            addSpacing(R.dimen.spacing32, 30)
        }
        binding.button.setOnClickListener {
            // Without a selection, the screen shows the error sheet and stays open.
            if (deliveryVariantsRfAdapter.selectedItem == null) {
                navigate(DeliveryRfVariantsFragmentDirections.bottomSheetErrorDialog())
            } else {
                val currentStateHandle = findNavController().currentBackStackEntry?.savedStateHandle
                val rfVariantItem = deliveryVariantsRfAdapter.selectedItem?.toPresentation()
                // The selected variant is published under ARG_DELIVERY_RF_VARIANT before the
                // screen is popped.
                currentStateHandle?.set(ARG_DELIVERY_RF_VARIANT, rfVariantItem)
                onBackPressed()
            }
        }
    }
}
