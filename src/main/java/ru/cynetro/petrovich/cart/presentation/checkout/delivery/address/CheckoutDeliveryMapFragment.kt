/*
 * Lets the user pick a checkout delivery address on a map and sends the chosen address on to the
 * next checkout step. CheckoutOverviewViewModel is shared checkout state: it supplies map data and
 * current delivery params, and it receives the results. CheckoutDeliveryMapViewModel runs the
 * address checks and the navigation. Location is set up when dependencies are injected, the action
 * button starts a check, and bindViewModel observes the outcomes: a general check result, or a
 * check for an RF-region address. Leaving through back clears the pending params written by a
 * successful check.
 */
package ru.cynetro.petrovich.cart.presentation.checkout.delivery.address

import android.os.Bundle
import androidx.fragment.app.Fragment
import by.kirich1409.viewbindingdelegate.viewBinding
import app.binding.MapScreenBinding
import app.checkout.delivery.CheckAvailableRfAddressResult
import app.checkout.delivery.ConfirmAddressClickListener
import app.checkout.delivery.RelocateDialogClickListener
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textfield.TextInputLayout
import com.yandex.mapkit.mapview.MapView
import checkout.params.DeliveryRfVariantParams
import ui.dialog.LoadingDialog
import util.result.Result2
import ru.cynetro.petrovich.calculator.presentation.base.BaseDeliveryMapFragment
import ru.cynetro.petrovich.cart.R
import ru.cynetro.petrovich.cart.presentation.checkout.overview.CheckoutOverviewViewModel
import ru.cynetro.petrovich.commoncore.data.model.MapBounds
import ru.cynetro.petrovich.commonmvvm.presentation.base.appViewModels
import ru.cynetro.petrovich.commonmvvm.presentation.base.navigationScopedViewModels
import ru.cynetro.petrovich.commonmvvm.extensions.showParsedErrorSnackbar
import ru.cynetro.petrovich.commonmvvm.presentation.base.NavigationCommand
import ru.cynetro.petrovich.commonmvvm.presentation.views.LocationStatefulButton
import ru.cynetro.petrovich.commonui.extensions.fitKeyboardInsetsWithPadding
import ru.cynetro.petrovich.commonui.extensions.hideKeyboard
import ru.cynetro.petrovich.commonui.extensions.setClickListener
import ru.cynetro.petrovich.commonui.presentation.views.TextFieldEditText
import ru.cynetro.petrovich.eltatra.data.model.Address
import ru.cynetro.petrovich.eltatra.presentation.cartrelocate.CartRelocateFragment
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.FbAmAnalyticScreenName
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.checkout.FbAmCheckoutDeliveryAddressCommitEvent

/**
 * Map screen built on BaseDeliveryMapFragment: the overrides below hand the base class its views,
 * bounds, dialog and view model, and CartRelocateFragment adds the cart relocation handling set up
 * by bindCartRelocate.
 */
class CheckoutDeliveryMapFragment :
        BaseDeliveryMapFragment(R.layout.fragment_checkout_delivery_map), CartRelocateFragment {
    override fun getAnalyticsScreenName(): FbAmAnalyticScreenName = FbAmAnalyticScreenName.ORDER_DELIVERY_ADDRESS

    override fun hasVisibleParent(): Boolean = false

    override val locationButton: LocationStatefulButton
        get() = binding.locationButton

    override val addressEditText: TextFieldEditText
        get() = binding.input

    override val hintResId = R.string.checkout_delivery_address_hint

    private val binding: MapScreenBinding by viewBinding(MapScreenBinding::bind)

    /**
     * Obtained for the R.id.nav_checkout graph rather than this fragment alone, so values written
     * to it here stay readable by other holders of that same instance.
     */
    private val checkoutOverviewViewModel: CheckoutOverviewViewModel by navigationScopedViewModels(R.id.nav_checkout)
    /**
     * Public and also returned by the viewModel override, so the base class and this fragment
     * share one instance.
     */
    val viewModel2: CheckoutDeliveryMapViewModel by appViewModels()

    /**
     * Null when the overview has no delivery state or map data yet.
     */
    override val mapBounds: MapBounds?
        get() = checkoutOverviewViewModel.deliveryState?.mapData?.mapBounds
    override val mapView: MapView
        get() = binding.mapView
    /**
     * Lazy because requireContext only works once the fragment is attached, which is after
     * construction.
     */
    override val loadableResultDialog: LoadingDialog by lazy {
        LoadingDialog(requireContext())
    }
    override val addressInputLayout: TextInputLayout
        get() = binding.inputLayout
    override val viewModel: CheckoutDeliveryMapViewModel
        get() = viewModel2
    override val fragment: Fragment
        get() = this

    /**
     * Quietly does nothing without map data; the state flipper's retry calls it too, so retrying
     * repeats the same setup with the current permission state and saved delivery address.
     */
    fun initLocation() {
        val mapData = checkoutOverviewViewModel.deliveryState?.mapData ?: return
        viewModel2.initLocation(
            mapData,
            permissionsCheckHelper.hasLocationPermissions(),
            checkoutOverviewViewModel.deliveryParams?.deliveryAddress
        )
    }

    /**
     * Writes the checked params as pending, not final, together with the promocode price info,
     * logs the address type and moves on to delivery methods.
     */
    fun commitDeliveryAddress(result: DeliveryAddressCheckResult.Success) {
        checkoutOverviewViewModel.pendingDeliveryParams = result.params
        checkoutOverviewViewModel.promocodeInfo = result.deliveryCheckoutPrice
        val address = result.params.deliveryAddress
        analyticsManager.trackEvent(FbAmCheckoutDeliveryAddressCommitEvent(address.analyticType))
        viewModel2.navigate(NavigationCommand.DirectionsCommand(viewModel2.directions.actionToDeliveryMethods(), null))
    }

    /**
     * Ignores cityCode and always goes to the after-city-change destination of the relocate
     * navigation.
     */
    override fun showMessage(cityCode: String) {
        viewModel2.navigate(viewModel2.relocateNavigation.afterCityChange())
    }

    override fun injectDependencies() {
        // The base setup runs first, and userType is copied before initLocation so the location
        // setup already sees the checkout's user type.
        super.injectDependencies()
        viewModel2.userType = checkoutOverviewViewModel.userType
        initLocation()
    }

    override fun bindViewModel() {
        val state = viewModel2
        super.bindViewModel()
        bindCartRelocate()

        // Non-failure results drive the state flipper directly. On failure the content stays
        // visible with a server error on the field, and the map data's centre is geocoded again at
        // its zoom, so the screen still gets an address from the map centre.
        observeLiveData(state.unitEvent) { result ->
            if (result !is Result2.Failure) {
                binding.stateFlipper.setStateFromResult(result)
            }
            if (result is Result2.Failure) {
                binding.stateFlipper.showContent()
                addressInputLayout.error = resources.getString(R.string.server_error_message)
                checkoutOverviewViewModel.deliveryState?.mapData?.let {
                    state.geocodeCoordinates(it.centerCoordinates, true, it.zoom)
                }
            }
        }

        // The button shows progress and the map is frozen while loading. A Success with null data
        // is ignored. For example, a price with a non-null interval shows that notice first.
        // Without one, an available result asks for confirmation, and anything else is committed
        // at once.
        observeLiveData(state.deliveryCheckResult) { result ->
            binding.actionButton.applyResult(result)
            mapView.setNoninteractive(result is Result2.Loading)
            if (result is Result2.Success) {
                when (val checkResult = result.data ?: return@observeLiveData) {
                    DeliveryAddressCheckResult.ForbiddenRegion -> {
                        MaterialAlertDialogBuilder(requireContext())
                            .setTitle(R.string.checkout_delivery_map_forbidden_region_title)
                            .setMessage(R.string.checkout_delivery_map_forbidden_region_message)
                            .setPositiveButton(R.string.common_ok) { dialog, _ -> dialog.dismiss() }
                            .create()
                            .show()
                    }
                    is DeliveryAddressCheckResult.Success -> {
                        // Continue is routed through RelocateDialogClickListener; "change address"
                        // only closes the dialog and leaves the user on the map.
                        val notice = checkResult.deliveryCheckoutPrice.interval
                        if (notice != null) {
                            MaterialAlertDialogBuilder(requireContext())
                                .setTitle(notice.title)
                                .setMessage(notice.notice)
                                .setNegativeButton(R.string.common_continue, RelocateDialogClickListener(this, checkResult, 0))
                                .setPositiveButton(R.string.checkout_delivery_map_change_address) { dialog, _ ->
                                    dialog.dismiss()
                                }
                                .create()
                                .show()
                        } else if (checkResult.available) {
                            MaterialAlertDialogBuilder(requireContext())
                                .setTitle(R.string.checkout_delivery_map_possible_title)
                                .setMessage(R.string.checkout_delivery_map_possible_message)
                                .setPositiveButton(R.string.common_ok, ConfirmAddressClickListener(this, checkResult))
                                .create()
                                .show()
                        } else {
                            commitDeliveryAddress(checkResult)
                        }
                    }
                }
            }
            if (result is Result2.Failure) {
                showParsedErrorSnackbar(result.trace)
            }
        }

        // Despite its name, this stream carries the RF-region address check result.
        observeLiveData(state.loadingFlag) { result ->
            handleCheckAvailableRfAddressResult(result)
        }

        // Any emission sets the price error text; the emitted value is not read.
        observeLiveData(state.deliveryPrice) {
            addressInputLayout.error = resources.getString(R.string.search_address_compute_price_error)
        }
    }

    /**
     * Mirrors the general check handler for the RF path: the button shows progress, the map is
     * locked while loading, and null success data is ignored.
     */
    private fun handleCheckAvailableRfAddressResult(result: Result2<CheckAvailableRfAddressResult>) {
        binding.actionButton.applyResult(result)
        mapView.setNoninteractive(result is Result2.Loading)
        if (result is Result2.Success) {
            val res = result.data ?: return
            // Stored before either action runs, so both destinations see the new params even if
            // the user closes the notice dialog.
            checkoutOverviewViewModel.setDeliveryParams(res.deliveryParams)
            val openDeliveryMethodsRf: () -> Unit = {
                viewModel2.openDeliveryMethodsRf(res.deliveryRfPriceData.deliveryRfVariants)
            }
            val openRfPaymentTypes: () -> Unit = {
                checkoutOverviewViewModel.run {
                    // With no variants to choose from, an operator-calculated variant is set and
                    // leftover service costs and call time are cleared before the overview
                    // refreshes and tracks the shipping step.
                    deliveryVariant = DeliveryRfVariantParams(isOperatorCalculate = true)
                    serviceCosts = null
                    callTimeVariant = null
                }
                checkoutOverviewViewModel.refreshScreen()
                checkoutOverviewViewModel.trackAddShippingInfo()
                viewModel2.navigate(NavigationCommand.DirectionsCommand(viewModel2.directions.actionToRfPaymentTypes(), null))
            }
            // Without delivery variants the user goes straight to the payment types
            val action = if (res.deliveryRfPriceData.deliveryRfVariants.isEmpty()) {
                openRfPaymentTypes
            } else {
                openDeliveryMethodsRf
            }
            // A non-empty notice gates the action behind its OK button; closing the dialog any
            // other way runs neither action.
            val daNotice = res.deliveryRfPriceData.deliveryAddressNotice
            if (daNotice.isNotEmpty()) {
                MaterialAlertDialogBuilder(requireContext())
                    .setMessage(daNotice)
                    .setPositiveButton(R.string.common_ok) { _, _ -> action() }
                    .create()
                    .show()
            } else {
                action()
            }
        }
        // Failures of the RF check go to the same parsed error snackbar as the general check.
        if (result is Result2.Failure) {
            showParsedErrorSnackbar(result.trace)
        }
    }

    /**
     * Clears the pending params so an address checked but not confirmed does not carry over once
     * the user leaves.
     */
    private fun navigateBack() {
        checkoutOverviewViewModel.pendingDeliveryParams = null
        viewModel2.navigateBack(null, null)
    }

    override fun initViews(bundle: Bundle?) {
        val views = binding
        super.initViews(bundle)
        views.root.fitKeyboardInsetsWithPadding()
        views.toolbar.setNavigationOnClickListener { navigateBack() }
        // Toolbar navigation and the system back press both end in navigateBack, so pending params
        // are cleared on either route.
        setBackPressCallback(::navigateBack)
        views.stateFlipper.apply {
            setRetryMethod {
                initLocation()
            }
        }
        // The keyboard is hidden before the check starts; the RF flag and the current params come
        // from the overview at click time.
        views.actionButton.setClickListener {
            hideKeyboard()
            viewModel2.checkDeliveryAddress(
                checkoutOverviewViewModel.isRfRegion(),
                checkoutOverviewViewModel.deliveryParams
            )
        }
        // Tapping the input opens the search dialog rather than plain text editing.
        views.input.setClickListener {
            showSearchAddressDialog()
        }
    }

    /**
     * Also shows the address lookup state on the action button, so it reflects the lookup while an
     * address is being resolved.
     */
    override fun bindAddressResult(loadableResult: Result2<Address>) {
        super.bindAddressResult(loadableResult)
        binding.actionButton.applyResult(loadableResult)
    }
}
