/*
 * Shows the checkout summary as a list of steps and places the order from it. It keeps no checkout
 * state of its own: each value lives in a view model shared with the rest of the checkout
 * navigation graph. Loading copies the cart parameters from the navigation arguments into that
 * view model, then asks it to load. bindViewModel turns the view model's LiveData results into
 * list updates, snackbars, a blocking overlay and navigation to the call-time dialog. initViews
 * connects adapter callbacks and dialog results back to view-model fields such as comment,
 * callRequested and callTimeVariant, so the adapter and the dialogs change one shared state.
 */
package ru.cynetro.petrovich.cart.presentation.checkout.overview

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.createViewModelLazy
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.checkout.CheckoutOverviewFragmentArgs
import app.checkout.ClearPendingItemRunnable
import checkoutoverview.StepConnectorDecoration
import databinding.FragmentCheckoutOverviewBinding
import app.format.PhoneParser
import javax.inject.Inject
import util.result.Result2
import ru.cynetro.petrovich.cart.R
import ru.cynetro.petrovich.cart.data.models.checkout.CallTimeVariant
import ru.cynetro.petrovich.cart.data.models.checkout.CheckoutOverviewItem
import ru.cynetro.petrovich.cart.data.models.checkout.DeliveryMethodType
import ru.cynetro.petrovich.cart.presentation.checkout.calltime.CallTimeChooseDialogFragment
import ru.cynetro.petrovich.cart.presentation.checkout.delivery.choose.DeliveryMethodChooseDialog
import ru.cynetro.petrovich.cart.presentation.checkout.overview.content.CheckoutOverviewAdapter
import ru.cynetro.petrovich.commonmvvm.extensions.createLoadingDialog
import ru.cynetro.petrovich.commonmvvm.extensions.showParsedErrorSnackbar
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseFragment
import ru.cynetro.petrovich.commonmvvm.presentation.base.NavigationCommand
import ru.cynetro.petrovich.commonui.extensions.fitKeyboardInsetsWithPadding
import ru.cynetro.petrovich.commonui.extensions.setClickListener
import ru.cynetro.petrovich.commonui.extensions.showErrorSnackbarDefaults
import ru.cynetro.petrovich.contacts.data.model.Contact
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.FbAmAnalyticScreenName
import by.kirich1409.viewbindingdelegate.viewBinding

class CheckoutOverviewFragment : BaseFragment(R.layout.fragment_checkout_overview) {

    private val navArgsDelegate by navArgs<CheckoutOverviewFragmentArgs>()

    private val binding by viewBinding(FragmentCheckoutOverviewBinding::bind)

    /**
     * Resolved lazily on first use, when the fragment is attached and has a nav controller;
     * getBackStackEntry throws if the checkout graph is not on the back stack.
     */
    private val navBackStackEntry: NavBackStackEntry by lazy {
        findNavController().getBackStackEntry(R.id.nav_checkout)
    }

    // The view model is scoped to the checkout navigation graph entry
    val viewModel: CheckoutOverviewViewModel by createViewModelLazy(
        CheckoutOverviewViewModel::class,
        storeProducer = { navBackStackEntry.viewModelStore },
        extrasProducer = { (requireActivity() as ComponentActivity).defaultViewModelCreationExtras },
        factoryProducer = { viewModelFactory }
    )

    @Inject
    lateinit var checkoutOverviewAdapter: CheckoutOverviewAdapter

    @Inject
    lateinit var phoneHelper: PhoneParser

    override fun onLoadData() {
        // Set before loadData is called, so anything loadData reads from cartParams already holds
        // this screen's navigation argument.
        viewModel.cartParams = navArgsDelegate.cartParams
        viewModel.loadData()
    }

    override fun getAnalyticsScreenName(): FbAmAnalyticScreenName {
        return FbAmAnalyticScreenName.ORDER_OVERVIEW
    }

    override fun hasVisibleParent(): Boolean {
        return false
    }

    override fun bindViewModel() = with(viewModel) {
        observeNavigationCommands()
        // The state flipper follows every result, but the list is only replaced on Success, so
        // Partial and Failure keep the rows already shown.
        observeLiveData(screenModelLiveData) { result ->
            binding.stateFlipper.setStateFromResult(result)
            when (result) {
                is Result2.Partial, is Result2.Failure -> Unit
                is Result2.Success -> {
                    // Null data is treated as an empty list, which clears the adapter.
                    val models = result.data.orEmpty()
                    // Passed as the commit callback of submitList, so it runs only after the diff
                    // has been applied to the adapter.
                    checkoutOverviewAdapter.submitList(models, ClearPendingItemRunnable(models, this@CheckoutOverviewFragment))
                }
            }
        }
        // Partial shows the overlay and both final outcomes hide it, so input stays blocked only
        // while the order request is in flight.
        observeLiveData(orderResult) { result ->
            binding.buttonConfirmOrder.applyResult(result)
            when (result) {
                is Result2.Partial -> binding.viewDisabled.isVisible = true
                is Result2.Success -> {
                    binding.viewDisabled.isVisible = false
                    result.data?.let {
                        // success is nullable, and only an explicit true counts; null or false
                        // both go to the error branch.
                        if (it.success == true) {
                            // The creation time is read from the device clock when the response
                            // arrives, and no 1C number is known yet, so an empty string is
                            // passed.
                            makeOrderSuccess(
                                orderHash = it.hash,
                                orderId = it.orderId,
                                order1cNumber = "",
                                orderCreationTime = System.currentTimeMillis(),
                                isFirstOrder = it.isFirstOrder,
                                userContact = Contact(
                                    name = it.userName,
                                    phone = phoneHelper.parse(it.userPhone),
                                    email = it.userEmail
                                )
                            )
                        } else {
                            // The server error text is shown when present; otherwise the generic
                            // make-order message from resources is used.
                            val errorMessage: String = it.error
                                ?: getString(R.string.error_message_unknown_make_order)
                            showErrorSnackbarDefaults(
                                message = errorMessage
                            )
                        }
                    }
                }
                is Result2.Failure -> {
                    binding.viewDisabled.isVisible = false
                    showParsedErrorSnackbar(
                        parsedError = result.trace
                    )
                }
            }
        }
        // Rebinds only the promocode row, using a payload instead of resubmitting the list. If
        // there is no promocode item, indexOfFirst returns -1, takeIf turns it into null, and
        // nothing is notified.
        observeLiveData(promocodeState) { result ->
            checkoutOverviewAdapter.currentList
                .indexOfFirst { it is CheckoutOverviewItem.PromocodeItem }
                .takeIf { it in checkoutOverviewAdapter.currentList.indices }
                ?.also { checkoutOverviewAdapter.notifyItemChanged(it, PROMOCODE_PAYLOAD) }
            when (result) {
                is Result2.Failure -> showParsedErrorSnackbar(parsedError = result.trace)
                is Result2.Success,
                is Result2.Partial -> Unit
            }
        }
        // Any refresh signal reloads the whole screen through the same loadData used at start and
        // on retry.
        observeLiveData(screenRefresh) {
            loadData()
        }
        // A single loading dialog is created per binding and is shown or hidden from each
        // call-interval result.
        val loadingDialog = createLoadingDialog()
        observeLiveData(callIntervals) { result ->
            loadingDialog.handleResult(result)
            when (result) {
                is Result2.Partial -> Unit
                is Result2.Failure -> Unit
                is Result2.Success -> {
                    // If the user has not chosen a call time yet, the dialog opens with Faster
                    // preselected.
                    val variant = callTimeVariant ?: CallTimeVariant.Faster
                    // When Success carries null data, the lambda returns early and no dialog is
                    // opened.
                    navigate(
                        NavigationCommand.DirectionsCommand(
                            directions.toCallTimeChooseDialog(
                                callTimeVariant = variant,
                                callIntervals = result.data ?: return@observeLiveData
                            ),
                            null
                        )
                    )
                }
            }
        }
    }

    override fun initViews(savedInstanceState: Bundle?) = with(binding) {
        binding.root.fitKeyboardInsetsWithPadding()
        // Reads the delegated view model once, so every callback below captures this one instance.
        val viewModel = viewModel
        // A delivery-method choice leads straight to the next screen: DELIVERY goes to the address
        // change and PICKUP goes to the pickup-points map.
        DeliveryMethodChooseDialog.setResultListener(this@CheckoutOverviewFragment) { type ->
            when (type) {
                DeliveryMethodType.DELIVERY -> viewModel.navigateToDeliveryAddressChange()
                DeliveryMethodType.PICKUP -> viewModel.navigateToMapWithVariants()
            }
        }
        // Stores the chosen call time and then redraws the operator-call row so it shows the new
        // choice.
        CallTimeChooseDialogFragment.setResultListener(this@CheckoutOverviewFragment) { variant ->
            viewModel.callTimeVariant = variant
            checkoutOverviewAdapter.refreshCallOperator()
        }
        // Goes through the back-pressed dispatcher, so any registered back callbacks run before
        // the default back handling.
        toolbar.setNavigationOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
        stateFlipper.setRetryMethod(viewModel::loadData)
        checkoutOverviewAdapter.apply {
            // The adapter reads the comment from the view model on bind, so the text survives list
            // resubmits.
            getComment = viewModel::comment
            // Writes only when the text really changed, which avoids redundant setter calls when a
            // rebind restores the same text.
            onCommentChange = {
                if (it != viewModel.comment) {
                    viewModel.comment = it
                }
            }
            // The view model itself serves as the promocode and operator-call listener, so those
            // row events reach it without fragment code.
            promocodeListeners = viewModel
            operatorCallListener = viewModel
            onStepClickListener = { step ->
                when (step) {
                    is CheckoutOverviewItem.OverviewStepItem.DeliveryMethodStep -> DeliveryMethodChooseDialog()
                        .apply {
                            // The dialog receives the step's pickup flags as bundle arguments
                            // under these literal keys.
                            arguments = bundleOf(
                                "DELIVERY_METHOD_CHOOSE_DIALOG_AVAILABLE_PICK_UP" to step.isAvailablePickup,
                                "DELIVERY_METHOD_CHOOSE_DIALOG_ONLY_SELF_DELIVERY" to step.isOnlySelfDelivery
                            )
                        }
                        .also { it.show(childFragmentManager, null) }
                    is CheckoutOverviewItem.OverviewStepItem.DeliveryAddressStep -> viewModel
                        .navigateToDeliveryAddressChange()
                    is CheckoutOverviewItem.OverviewStepItem.PickupStep -> viewModel
                        .navigateToMapWithVariants()
                    is CheckoutOverviewItem.OverviewStepItem.PickupRfStep -> {
                        // When the operator calculates the rate, the step does nothing on click;
                        // null params count as not operator-calculated, so the map opens.
                        if (step.params?.isOperatorCalculate != true) {
                            viewModel.navigateToMapWithVariants()
                        }
                    }
                    is CheckoutOverviewItem.OverviewStepItem.DeliveryDateStep -> viewModel
                        .navigateToDeliveryTimeChoose()
                    is CheckoutOverviewItem.OverviewStepItem.DeliveryRfDateStep -> {
                        // The same operator rule applies here. Otherwise the current delivery
                        // method picks the target: DELIVERY opens the RF options with the current
                        // variant, and any other method opens the map.
                        if (step.deliveryRfVariantParams?.isOperatorCalculate != true) {
                            if (viewModel.deliveryMethod == DeliveryMethodType.DELIVERY) {
                                viewModel.navigateToDeliveryRfOptions(step.deliveryRfVariantParams?.deliveryRfVariant)
                            } else {
                                viewModel.navigateToMapWithVariants()
                            }
                        }
                    }
                    is CheckoutOverviewItem.OverviewStepItem.ServicesStep -> viewModel
                        .navigateToAdditionalServicesChoose()
                    is CheckoutOverviewItem.OverviewStepItem.PaymentTypeStep -> viewModel
                        .navigateToPaymentMethodChoose()
                    is CheckoutOverviewItem.OverviewStepItem.ContactDetailsStep -> viewModel
                        .navigateToContactDetailsInput()
                }
            }
            // Turning the call on fetches intervals, and a successful fetch opens the call-time
            // dialog through the callIntervals observer. Turning it off clears the chosen time.
            // Both cases redraw the row.
            onCallOperatorChange = { value ->
                viewModel.callRequested = value
                if (value) {
                    viewModel.getCallIntervals()
                } else {
                    viewModel.callTimeVariant = null
                }
                checkoutOverviewAdapter.refreshCallOperator()
            }
            // Tapping the row fetches the intervals again, which reopens the dialog on success.
            onCallOperatorViewClick = {
                viewModel.getCallIntervals()
            }
            onMethodOfObtainingSelected = viewModel::updateSelectedMethodOfObtaining
            getSelectedMethodOfObtaining = viewModel::checkoutMethodOfObtaining
        }
        list.apply {
            adapter = checkoutOverviewAdapter
            // With no item animator, payload rebinds and list swaps apply at once, without the
            // default change animation.
            itemAnimator = null
            addItemDecoration(StepConnectorDecoration(requireContext()))
        }
        // The outcome arrives through the orderResult observer, not through a return value.
        buttonConfirmOrder.setClickListener { viewModel.makeOrder() }
        // Setting a click listener, even null, makes the overlay clickable, so while it is visible
        // it consumes touches meant for the views beneath it.
        binding.viewDisabled.setOnClickListener(null)
    }

    companion object {
        /**
         * The payload tells the adapter to rebind only the promocode part of the row.
         */
        private const val PROMOCODE_PAYLOAD = "promocode_payload"
    }
}
