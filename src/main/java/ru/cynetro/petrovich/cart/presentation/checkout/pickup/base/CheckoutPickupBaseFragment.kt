/*
 * Holds the behaviour shared by the checkout pickup screens, while subclasses supply the binding,
 * the selected item, the cart view model and the analytics source. When Next is pressed with no
 * pending event, the selected item is wrapped as a shop or pickup-point selection. That selection
 * is stored in the overview view model and reported to analytics, then the screen navigates to the
 * overview by a route that depends on the region. The location helper must be assigned before
 * initPlugins runs, and its results reach subclasses through handlePermissionResult.
 */
package ru.cynetro.petrovich.cart.presentation.checkout.pickup.base

import ui.dialog2.DialogClickListener
import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.navigation.ActionOnlyNavDirections
import app.binding.TwoTextItemBinding
import androidx.appcompat.app.AlertDialog
import app.numeric.intOrDefault
import checkout.params.PickupSelection
import pickup.CheckoutSubdivisionRemains
import pickup.LocatedItem
import checkout.pickup.view.PickupViewModel
import ru.cynetro.petrovich.calculator.utils.LocationPermissionResult
import ru.cynetro.petrovich.calculator.utils.LocationPermissionsCheckHelper
import ru.cynetro.petrovich.cart.R
import ru.cynetro.petrovich.cart.presentation.checkout.overview.CheckoutOverviewViewModel
import ru.cynetro.petrovich.cart.presentation.checkout.pickup.CheckoutPickupViewModel
import ru.cynetro.petrovich.cartcore.data.model.checkout.pickup.DeliveryRfVariantsItem
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseFragment
import ru.cynetro.petrovich.commonmvvm.presentation.base.NavigationCommand
import ru.cynetro.petrovich.commonmvvm.presentation.base.navigationScopedViewModels
import ru.cynetro.petrovich.commonui.extensions.hide
import ru.cynetro.petrovich.commonui.extensions.setClickListener
import ru.cynetro.petrovich.commonui.extensions.show
import ru.cynetro.petrovich.commonui.extensions.showErrorSnackbarDefaults
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.checkout.FbAmCheckoutPickupBaseSaveEvent
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.models.checkout.CheckoutPickupBaseAnalyticType
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.models.checkout.CheckoutPickupSourceAnalyticType
import java.lang.ref.WeakReference

abstract class CheckoutPickupBaseFragment(@LayoutRes layout: Int) : BaseFragment(layout) {

    lateinit var permissionsCheckHelper: LocationPermissionsCheckHelper

    /**
     * The two view models use different scope ids, nav_checkout and checkoutPickupListFragment,
     * through the navigationScopedViewModels delegate.
     */
    private val overviewViewModel: CheckoutOverviewViewModel by navigationScopedViewModels(R.id.nav_checkout)

    private val pickupViewModel: CheckoutPickupViewModel by navigationScopedViewModels(R.id.checkoutPickupListFragment)

    /**
     * Exposes the privately delegated pickup view model to other code under a public name.
     */
    val pickupVM: CheckoutPickupViewModel
        get() = pickupViewModel

    final override fun initPlugins() {
        super.initPlugins()
        // This method is final so subclasses can't skip wiring the helper. The helper must be
        // assigned before this runs, or the lateinit access throws. The weak reference keeps the
        // helper from holding the fragment after it is destroyed.
        // The helper follows this fragment's lifecycle from here on.
        permissionsCheckHelper.init(this) { handlePermissionResult(it) }
    }

    // Subclasses react to the result of the location permission check
    open fun handlePermissionResult(status: LocationPermissionResult) {
    }

    fun showAlertDialog() {
        val alertDialogBuilder = AlertDialog.Builder(requireContext()).apply {
            setTitle(getString(R.string.no_location_permission))
            setMessage(R.string.no_location_permission_details)
            setNegativeButton(R.string.cancel) { dialog, _ -> dialog.dismiss() }
            // Cancel only dismisses the dialog, while the Settings button hands the click to
            // DialogClickListener with the arguments shown.
            setPositiveButton(R.string.settings, DialogClickListener(2, requireContext(), null))
        }
        alertDialogBuilder.show()
    }

    override fun bindViewModel() {
        // Observes navigation commands from the subclass's view model, which the Next button below
        // sends through navigate.
        getCartViewModel().observeNavigationCommands()
    }

    override fun initViews(savedInstanceState: Bundle?) {
        getBinding().linerLayoutButtonNext.setClickListener {
            // A null events value is the normal path, and any other value skips selection,
            // analytics and the region check and goes to the branch at the bottom.
            if (getCartViewModel().events.value == null) {
                val selectedPicker = getSelectedItem().let {
                    when (it) {
                        is CheckoutSubdivisionRemains -> PickupSelection.Shop(it)
                        is DeliveryRfVariantsItem -> PickupSelection.PickupPoint(it)
                        else -> {
                            // Anything that isn't a shop or a pickup point, null included, shows
                            // an error and leaves the handler without navigating.
                            showErrorSnackbarDefaults(getString(R.string.please_select_variant))
                            return@setClickListener
                        }
                    }
                }

                getOverviewViewModel().selectPickup(selectedPicker)
                // Each of the two selection kinds maps to its own analytics type.
                val eventType = when(selectedPicker) {
                    is PickupSelection.PickupPoint -> CheckoutPickupBaseAnalyticType.PICKUP_BASE
                    is PickupSelection.Shop ->  CheckoutPickupBaseAnalyticType.SHOP
                }
                analyticsManager.trackEvent(FbAmCheckoutPickupBaseSaveEvent(eventType, analyticsSource))

                // RF regions and other regions leave through different navigation actions that
                // lead to the same overview destination.
                if (getOverviewViewModel().isRfRegion()) {
                    getCartViewModel().navigate(NavigationCommand.DirectionsCommand(ActionOnlyNavDirections(R.id.action_checkoutPickupRf_to_checkoutOverviewFragment), null))
                } else {
                    getCartViewModel().navigate(NavigationCommand.DirectionsCommand(ActionOnlyNavDirections(R.id.action_checkoutPickup_to_checkoutOverviewFragment), null))
                }
            } else {
                // This path sets payment on receive and always uses the RF action, whatever the
                // region.
                getOverviewViewModel().selectPaymentOnReceive()
                getCartViewModel().navigate(NavigationCommand.DirectionsCommand(ActionOnlyNavDirections(R.id.action_checkoutPickupRf_to_checkoutOverviewFragment), null))
            }
        }
    }

    fun updateCounter() {
        val selectedItem = getSelectedItem()
        // Only shop items carry a reserve day count, so any other item, or none, leaves the value
        // to intOrDefault.
        val count = (selectedItem as? CheckoutSubdivisionRemains)?.reserveDaysCount.intOrDefault()
        with(getBinding().subtitle) {
            when {
                // With a count of 3, the plurals resource picks the form for 3 and also inserts 3
                // as the format argument. Any count that isn't positive hides the subtitle.
                count > 0 -> {
                    setText(resources.getQuantityString(R.plurals.cart_pickup_days, count, count))
                    show()
                }
                else -> hide()
            }
        }
    }


    abstract val analyticsSource: CheckoutPickupSourceAnalyticType

    abstract fun getCartViewModel(): PickupViewModel

    /**
     * Callers on the JVM reach this accessor under the name requireOverviewViewModel.
     */
    @JvmName("requireOverviewViewModel")
    fun getOverviewViewModel(): CheckoutOverviewViewModel = overviewViewModel

    /**
     * A null result means nothing is selected, and the Next handler treats it as an error.
     */
    abstract fun getSelectedItem(): LocatedItem?

    abstract fun getBinding(): TwoTextItemBinding
}
