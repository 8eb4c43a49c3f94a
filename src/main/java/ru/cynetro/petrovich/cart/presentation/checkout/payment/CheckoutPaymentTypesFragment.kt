/*
 * Shows the checkout's payment-type choice and passes the choice back to the checkout overview.
 * Order totals, delivery and pickup data are copied from the overview view model, scoped to the
 * checkout navigation graph, into the app-scoped CheckoutViewModel before any observation starts.
 * The loaded list fills the adapter, and the selected row is kept in the app model's stepIndex,
 * which both the adapter callback and the forward button read. A notice below the list is shown or
 * hidden for each selection, and the list's bottom padding is resized to match.
 */
package ru.cynetro.petrovich.cart.presentation.checkout.payment

import ru.cynetro.petrovich.commonmvvm.extensions.observeNavigationCommands
import android.os.Bundle
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.updatePadding
import app.ui.extensions.addDrawableSpacing
import by.kirich1409.viewbindingdelegate.viewBinding
import javax.inject.Inject
import ru.cynetro.petrovich.cart.R
import ru.cynetro.petrovich.cart.data.models.checkout.DeliveryMethodType
import checkout.params.PickupSelection
import app.checkout2.CheckoutViewModel
import ru.cynetro.petrovich.cart.databinding.FragmentCheckoutPaymentTypesBinding
import ru.cynetro.petrovich.cart.presentation.checkout.overview.CheckoutOverviewViewModel
import ru.cynetro.petrovich.cart.presentation.checkout.payment.content.PaymentTypeAdapter
import ru.cynetro.petrovich.commoncore.data.model.UserType
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseFragment
import ru.cynetro.petrovich.commonmvvm.presentation.base.appViewModels
import ru.cynetro.petrovich.commonmvvm.presentation.base.navigationScopedViewModels
import ru.cynetro.petrovich.commonui.extensions.fitTopInsetsWithPadding
import ru.cynetro.petrovich.commonui.extensions.onNextGlobalLayout
import ru.cynetro.petrovich.commonui.extensions.setClickListener
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.FbAmAnalyticScreenName
import util.result.Result2

class CheckoutPaymentTypesFragment : BaseFragment(R.layout.fragment_checkout_payment_types) {

    @Inject
    lateinit var paymentTypeAdapter: PaymentTypeAdapter

    private val binding by viewBinding(FragmentCheckoutPaymentTypesBinding::bind)
    /**
     * Shared with the other checkout screens in nav_checkout, so values read here are the ones set
     * on the overview screen.
     */
    private val checkoutOverviewViewModel by navigationScopedViewModels<CheckoutOverviewViewModel>(R.id.nav_checkout)
    private val appViewModel by appViewModels<CheckoutViewModel>()

    override fun getAnalyticsScreenName(): FbAmAnalyticScreenName = FbAmAnalyticScreenName.ORDER_PAYMENT

    override fun injectDependencies() {
        val userType = checkoutOverviewViewModel.userType
        val selectedPaymentType = checkoutOverviewViewModel.selectedPaymentType
        val deliveryMethod = checkoutOverviewViewModel.deliveryMethod
        val pickupPoint = checkoutOverviewViewModel.run {
            // A pickup point is passed only for PICKUP delivery where paymentInfo really is a
            // PickupPoint; every other case sends null.
            if (deliveryMethod == DeliveryMethodType.PICKUP) (paymentInfo as? PickupSelection.PickupPoint) else null
        }
        val orderTotal = checkoutOverviewViewModel.run { buildOrderSummary().totalPrice }
        val selectedDeliveryAddress = checkoutOverviewViewModel.screenModel
        val callRequested = checkoutOverviewViewModel.isCallbackAvailable()
        appViewModel.init(
            userType = userType,
            selectedPaymentType = selectedPaymentType,
            deliveryMethodType = deliveryMethod,
            pickupPoint = pickupPoint,
            orderTotal = orderTotal,
            selectedDeliveryAddress = selectedDeliveryAddress,
            callRequested = callRequested
        )
    }

    override fun hasVisibleParent(): Boolean = false

    /**
     * Sets the title from paymentEventsExposed. When a result is Success, restores the selection
     * from stepIndex, fills the list and redraws the notice.
     */
    override fun bindViewModel() {
        appViewModel.run {
            observeNavigationCommands(this)

            observeLiveData(callIntervals) { result ->
                binding.stateFlipper.setStateFromResult(result)
                when (result) {
                    is Result2.Partial, is Result2.Failure -> Unit
                    is Result2.Success -> {
                        val data = result.data
                        // Set before submitting so the restored row is drawn as selected.
                        paymentTypeAdapter.selectedPosition = appViewModel.stepIndex
                        paymentTypeAdapter.submitList(data.orEmpty())
                        bindNotice(appViewModel.stepIndex)
                    }
                }
            }

            // bindNotice reads this title, so the notice stays hidden while the title is blank.
            observeLiveData(paymentEventsExposed) { text ->
                binding.title.text = text
            }
        }
    }

    override fun initViews(instanceState: Bundle?) {
        val binding = binding
        binding.root.fitTopInsetsWithPadding()
        setBackPressCallback { appViewModel.navigateBack(R.id.checkoutOverviewFragment, false) }
        binding.toolbar.setNavigationOnClickListener { appViewModel.navigateBack(R.id.checkoutOverviewFragment, false) }
        binding.stateFlipper.setRetryMethod(appViewModel::loadData)
        // Each tap saves the position in the app model, so it survives view recreation and is the
        // row the forward button commits.
        paymentTypeAdapter.changeSelectedPosition = { position ->
            appViewModel.stepIndex = position
            bindNotice(position)
        }
        binding.recyclerView.run {
            adapter = paymentTypeAdapter
            // Without animations, selection changes redraw the rows without animating them.
            itemAnimator = null
            addDrawableSpacing()
        }
        // Commits the selected row to the overview model, then goes to the order summary if the
        // user is logged in, otherwise to the amendment checkout end.
        binding.buttonForward.setClickListener {
            val position = appViewModel.stepIndex
            val item = paymentTypeAdapter.items[position]
            checkoutOverviewViewModel.updatePaymentType(item)
            appViewModel.apply {
                val command = if (authorizedManager.isLoggedIn) {
                    destinations.goToOrderSummary()
                } else {
                    destinations.goToAmendmentCheckoutEnd()
                }
                navigate(command)
            }
        }
    }

    private fun bindNotice(position: Int) {
        val binding = binding
        // Guards getItem against a stale stepIndex when the list is empty or shorter than it.
        if (position < paymentTypeAdapter.itemCount) {
            val type = paymentTypeAdapter.getItem(position).alias
            val isCallAvailable = with(checkoutOverviewViewModel) {
                // The notice appears only for a FIZ user with DELIVERY, a type other than the
                // three aliases listed, and a non-blank title.
                userType == UserType.FIZ &&
                        deliveryMethod == DeliveryMethodType.DELIVERY &&
                        type != "delay" &&
                        type != "driverCard" &&
                        type != "driverCash" &&
                        binding.title.text.isNotBlank()
            }
            val container = binding.container
            container.isGone = !isCallAvailable
            // Waits for a layout pass so measuredHeight reflects the container after its
            // visibility changed.
            container.onNextGlobalLayout {
                // Leaves room below the list for the notice when it is shown
                binding.recyclerView.updatePadding(
                    bottom = container.resources.getDimensionPixelOffset(R.dimen.item_small_padding).let {
                        if (isCallAvailable) {
                            // For example, an 8px base padding, a 120px container and a 16px top
                            // margin give 144px of bottom padding.
                            it + container.measuredHeight + ((container.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0)
                        } else {
                            it
                        }
                    }
                )
            }
        }
    }
}
