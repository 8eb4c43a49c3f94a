/*
 * Shows a tabbed pager of pickup options during checkout and a button for the selected item. On
 * data load it configures the shared pickup view model from the overview view model's state, then
 * reloads it using the current location-service status. Two LiveData observers set the button's
 * visibility, the counter and the title. When the views are built, the tab layout is tied to the
 * pager, and the pickup points tab can be opened if a pickup point was chosen earlier.
 */
package ru.cynetro.petrovich.cart.presentation.checkout.pickup.list

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import app.ui.extensions.setDebouncedClickListener
import androidx.core.view.isVisible
import by.kirich1409.viewbindingdelegate.viewBinding
import pickup.LocatedItem
import checkout.pickup.PickupPagerAdapter
import checkout.params.PickupSelection
import checkout.pickup.CheckoutPickupListViewModel
import checkout.pickup.PickupPageChangeCallback
import com.google.android.material.tabs.TabLayoutMediator
import ru.cynetro.petrovich.cart.R
import ru.cynetro.petrovich.cart.databinding.FragmentCheckoutPickupListBinding
import app.binding.TwoTextItemBinding
import ru.cynetro.petrovich.cart.presentation.checkout.pickup.base.CheckoutPickupBaseFragment
import ru.cynetro.petrovich.cart.presentation.checkout.pickup.cart.CheckoutPickupCartFragment
import ru.cynetro.petrovich.commonmvvm.presentation.base.NavigationCommand
import ru.cynetro.petrovich.commonmvvm.presentation.base.appViewModels
import ru.cynetro.petrovich.commonui.extensions.fitKeyboardInsetsWithPadding
import ru.cynetro.petrovich.commonui.extensions.show
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.models.checkout.CheckoutPickupSourceAnalyticType

class CheckoutPickupListFragment : CheckoutPickupBaseFragment(R.layout.fragment_checkout_pickup_list) {

    private val binding by viewBinding(FragmentCheckoutPickupListBinding::bind)

    override val analyticsSource: CheckoutPickupSourceAnalyticType = CheckoutPickupSourceAnalyticType.LIST

    private val viewModel by appViewModels<CheckoutPickupListViewModel>()

    /**
     * Returns the same list view model that the fragment's own code uses.
     */
    override fun getCartViewModel(): CheckoutPickupListViewModel = viewModel

    override fun onLoadData() {
        // When the cart fragment posts a result, all pickup data is reloaded with the current
        // location-service state.
        CheckoutPickupCartFragment.setFragmentResultListener(this) {
            pickupVM.reloadAll(permissionsCheckHelper.isLocationServiceEnabled())
        }
        val model = pickupVM
        val userType = getOverviewViewModel().userType
        // Without settings, setUp and the first load are skipped.
        val settings = getOverviewViewModel().deliveryState ?: return
        // setUp runs before reloadAll, so the model is configured before its first load.
        model.setUp(userType, settings, getOverviewViewModel().isRfRegion(), getOverviewViewModel().paymentInfo)
        model.reloadAll(permissionsCheckHelper.isLocationServiceEnabled())
    }

    override fun getBinding(): TwoTextItemBinding = binding.buttonPickUpHere

    override fun getSelectedItem(): LocatedItem? = getCartViewModel().selectedItem

    override fun hasVisibleParent(): Boolean = false

    override fun bindViewModel() {
        super.bindViewModel()
        observeLiveData(getCartViewModel().selectedItemLiveData) {
            // The button stays visible when an item is selected or a list has already loaded. It
            // hides only if both are null.
            getBinding().linerLayoutButtonNext.isVisible = it != null || getCartViewModel().itemsLiveData.value != null
            updateCounter()
        }

        observeLiveData(getCartViewModel().itemsLiveData) {
            // Any list emission, even an empty one, shows the button and sets the title.
            getBinding().linerLayoutButtonNext.show()
            getBinding().titleView.text = getString(R.string.checkout_pickup_points_list_title)
        }
    }

    override fun onDestroyView() {
        // Clearing the adapter before the view is destroyed drops the pager's link to the old
        // adapter. The null check in initViews then builds a fresh one when the view is recreated.
        binding.pager.adapter = null
        super.onDestroyView()
    }

    override fun initViews(savedInstanceState: Bundle?) {
        binding.root.fitKeyboardInsetsWithPadding()
        super.initViews(savedInstanceState)

        binding.toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        binding.toolbar.menu.findItem(R.id.miMap)?.setDebouncedClickListener {
            viewModel.navigate(NavigationCommand.DirectionsCommand(ActionOnlyNavDirections(R.id.checkoutZalmeRoFragment), null))
        }
        // With a single pickup type the tabs are hidden and only the one page is reachable.
        binding.tabLayout.isVisible = pickupVM.pickupTypes.size > 1
        binding.pager.apply {
            // Swiping is off, so pages change only through tab taps or setCurrentItem.
            setUserInputEnabled(false)

            if (adapter == null) {
                // The adapter is set before the mediator attaches, since the mediator builds the
                // tabs from it.
                adapter = PickupPagerAdapter(this@CheckoutPickupListFragment, pickupVM.pickupTypes)
            }
        }
        TabLayoutMediator(binding.tabLayout, binding.pager) { tab, position ->
            tab.text = pickupVM.pickupTypes[position].getTabTitle(requireContext())
        }.attach()
        // A new callback is registered each time initViews runs, which is once per view creation.
        binding.pager.registerOnPageChangeCallback(
            PickupPageChangeCallback(this)
        )

        val pickupSelection = getOverviewViewModel().paymentInfo

        // Open the pickup points tab when a pickup point was chosen before
        if (getOverviewViewModel().paymentInfo != null &&
            pickupSelection is PickupSelection.PickupPoint &&
            pickupVM.pickupTypes.size > 1
        ) {
            // With two or more types, position 1 is the second tab. Passing false switches to it
            // without the scroll animation.
            binding.pager.setCurrentItem(1, false)
        }
    }
}
