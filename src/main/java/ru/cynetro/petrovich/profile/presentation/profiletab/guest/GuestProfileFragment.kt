/*
 * Guest variant of the profile tab, which plugs the guest layout into the shared screen behaviour
 * of ProfileBaseFragment. The base class gets its concrete views through the overridden
 * properties, and this class adds pull-to-refresh, a sign-in button and an info dialog for the
 * estimates entry. Orders are requested in injectDependencies and again on each swipe refresh, and
 * results come back through showOrders, which also stops the refresh spinner.
 */
package ru.cynetro.petrovich.profile.presentation.profiletab.guest

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.createViewModelLazy
import androidx.viewpager2.widget.ViewPager2
import app.ui.extensions.setOnRefreshAction
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.card.MaterialCardView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import guestprofile.GuestProfileViewModel
import ru.cynetro.petrovich.commonmvvm.extensions.observeNavigationCommands
import ru.cynetro.petrovich.commonui.extensions.setClickListener
import ru.cynetro.petrovich.orderscore.data.model.Order
import ru.cynetro.petrovich.profile.R
import ru.cynetro.petrovich.profile.databinding.FragmentGuestProfileBinding
import ru.cynetro.petrovich.profile.presentation.profiletab.base.ProfileBaseFragment

class GuestProfileFragment : ProfileBaseFragment(R.layout.fragment_guest_profile) {

    private val binding by viewBinding(FragmentGuestProfileBinding::bind)
    /**
     * The ViewModel is scoped to this fragment's own store, so it lives as long as the fragment,
     * but it is built with the activity's default creation extras and the viewModelFactory
     * property.
     */
    override val viewModel: GuestProfileViewModel by createViewModelLazy(
        GuestProfileViewModel::class,
        { viewModelStore },
        { (requireActivity() as ComponentActivity).defaultViewModelCreationExtras },
        { viewModelFactory }
    )
    /**
     * Each override tells the base class which view fills a role, and the base class works by role
     * rather than by id, so changing a mapping moves that behaviour to a different view.
     */
    override val cityNameView: TextView
        get() = binding.textViewCity
    override val callButton: TextView
        get() = binding.textViewComparisons
    override val feedbackButton: TextView
        get() = binding.textViewFavorites
    override val phoneButton: TextView
        get() = binding.textViewFeedback
    override val bottomSheet: TextView
        get() = binding.textViewOrders
    override val supportPhoneView: TextView
        get() = binding.supportBlock.textViewSupportPhone
    override val chatButton: TextView
        get() = binding.textViewSupportService
    override val cityContainer: View
        get() = binding.viewCityClickableArea
    override val ordersPager: ViewPager2
        get() = binding.viewPagerOrders
    override val supportBlock: MaterialCardView
        get() = binding.supportBlock.root
    override val rootLayout: CoordinatorLayout
        get() = binding.coordinatorLayout
    override val ordersHeaderButton: TextView
        get() = binding.textViewActivateCard

    override fun injectDependencies() {
        // Starts the first orders load, and the result arrives through viewModel.orders.
        viewModel.getOrders()
    }

    override fun bindViewModel() {
        super.bindViewModel()
        // Registered after the base bindings so that navigate calls on this view model, such as
        // the sign-in button's, are carried out by this fragment.
        observeNavigationCommands(viewModel)
    }

    override fun onSetupLayout(savedInstanceState: Bundle?) {
        with(binding) {
            super.onSetupLayout(savedInstanceState)

            // The refresh indicator stays on until showOrders resets it.
            swipeRefreshLayout.setOnRefreshAction {
                viewModel.getOrders()
            }

            buttonSignIn.setClickListener {
                viewModel.navigate(viewModel.guestProfileOutDestinations.destinations)
            }
        }
    }

    override fun setupBottomSheetChild() {
        binding.textViewEstimates.setClickListener {
            MaterialAlertDialogBuilder(requireContext())
                .setTitle(getString(R.string.guest_estimation_block_dialog_title))
                .setMessage(getString(R.string.guest_estimation_block_dialog_message))
                .setPositiveButton(R.string.alert_dialog_ok) { dialog, _ ->
                    dialog.cancel()
                }
                .show()
        }
    }

    override fun showOrders(orders: List<Order>) {
        // Cleared before drawing so that the spinner from a swipe refresh stops for any result,
        // including an empty list.
        binding.swipeRefreshLayout.isRefreshing = false
        super.showOrders(orders)
    }
}
