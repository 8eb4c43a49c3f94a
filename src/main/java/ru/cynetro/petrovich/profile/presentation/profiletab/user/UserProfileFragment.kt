package ru.cynetro.petrovich.profile.presentation.profiletab.user

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.isVisible
import androidx.fragment.app.createViewModelLazy
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.ActionOnlyNavDirections
import androidx.viewpager2.widget.ViewPager2
import app.format.NumberFormatter
import app.format.PhoneFormatter
import app.format.PhoneParser
import app.loyalty2.CodeFormatter
import app.ui.extensions.setOnRefreshAction
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.card.MaterialCardView
import ru.cynetro.petrovich.commonmvvm.extensions.showParsedErrorSnackbar
import ru.cynetro.petrovich.commonmvvm.presentation.base.NavigationCommand
import ru.cynetro.petrovich.commonui.extensions.setClickListener
import ru.cynetro.petrovich.orderscore.data.model.Order
import ru.cynetro.petrovich.profile.R
import ru.cynetro.petrovich.profile.databinding.FragmentUserProfileBinding
import ru.cynetro.petrovich.profile.presentation.estimates.EstimatesChangedType
import ru.cynetro.petrovich.profile.presentation.profiletab.base.ProfileBaseFragment
import util.result.Result2

/**
 * The profile tab of a signed-in user: the profile's name, phone and email, the loyalty card, the
 * last estimates and, from the base, the city, the orders in progress and the support rows. The
 * toolbar's menu opens the profile's editing.
 */
class UserProfileFragment : ProfileBaseFragment(R.layout.fragment_user_profile) {

    val binding by viewBinding(FragmentUserProfileBinding::bind)

    /** Lives in this fragment's store, with the host activity's creation extras, as the guest's. */
    override val viewModel: UserProfileViewModel by createViewModelLazy(
        UserProfileViewModel::class,
        AppViewModelsStore(this),
        { (requireActivity() as ComponentActivity).defaultViewModelCreationExtras },
        AppViewModelsFactory(this)
    )

    lateinit var estimatesAdapter: EstimatesSimpleAdapter
    lateinit var decimalFormatter: NumberFormatter
    lateinit var loyaltyCardNumberFormatter: CodeFormatter

    override val cityNameView: TextView
        get() = binding.textViewCity
    override val cityContainer: View
        get() = binding.viewCityClickableArea
    override val phoneButton: TextView
        get() = binding.textViewCall
    override val bottomSheet: TextView
        get() = binding.textViewOrders
    override val feedbackButton: TextView
        get() = binding.textViewFeedback
    override val callButton: TextView
        get() = binding.textViewCallRequest
    override val chatButton: TextView
        get() = binding.textViewSupportService
    override val ordersHeaderButton: TextView
        get() = binding.textViewOrdersInProgress
    override val ordersPager: ViewPager2
        get() = binding.viewPagerOrders
    override val supportBlock: MaterialCardView
        get() = binding.supportBlock.root
    override val supportPhoneView: TextView
        get() = binding.supportBlock.textViewSupportPhone
    override val rootLayout: CoordinatorLayout
        get() = binding.coordinatorLayout

    /** The last estimates load once per screen; the estimates' screens report their changes. */
    override fun injectDependencies() {
        viewModel.onEstimatesChanged(EstimatesChangedType.FULL)
    }

    /** The profile (stored, then the server's) and the card load each time the tab is shown, so an edit shows on return. */
    override fun onSetupLayout(savedInstanceState: Bundle?) {
        super.onSetupLayout(savedInstanceState)
        viewModel.loadProfile(isRefreshing = false)
        binding.swipeRefreshLayout.setOnRefreshAction {
            viewModel.loadProfile(force = true)
            viewModel.getOrders()
        }
        binding.toolbar.setOnMenuItemClickListener {
            viewModel.navigate(
                NavigationCommand.DirectionsCommand(
                    ActionOnlyNavDirections(R.id.action_userProfileFragment_to_editProfileFragment),
                    null
                )
            )
            true
        }
        // The user's contact persons, on their own screen.
        binding.textViewContacts.setClickListener { viewModel.navigate(NavigationCommand.DirectionsCommand(ActionOnlyNavDirections(R.id.action_userProfileFragment_to_contactsFragment), null)) }
        // The user's companies, added by their INN.
        binding.textViewCompanies.setClickListener { viewModel.navigate(NavigationCommand.DirectionsCommand(ActionOnlyNavDirections(R.id.action_userProfileFragment_to_companiesFragment), null)) }
        setFragmentResultListener("ESTIMATES_CHANGED_REQUEST_KEY", UserProfileFragmentInitEstimatesChangedResultListener1(this))
        setFragmentResultListener("ESTIMATE_CHANGED_REQUEST_KEY", UserProfileFragmentInitEstimateChangedResultListener1(this))
    }

    override fun setupBottomSheetChild() {
        estimatesAdapter.onItemClick = UserProfileFragmentSetupBottomSheetChild2(viewModel)
        binding.recyclerViewEstimates.adapter = estimatesAdapter
        binding.textViewEstimates.setClickListener {
            viewModel.navigate(viewModel.userOutDestinations.openEstimates())
        }
    }

    override fun onBindViewModel() {
        super.onBindViewModel()
        observeLiveData(viewModel.profileState) { result ->
            if (result is Result2.Success) {
                val profile = result.data ?: return@observeLiveData
                binding.textViewName.text = listOfNotNull(profile.firstName, profile.lastName).joinToString(" ")
                binding.textViewPhone.text = profile.phone?.takeIf { it.isNotBlank() }
                    ?.let { PhoneFormatter(PhoneParser()).format(PhoneParser().parse(it)) }
                binding.textViewEmail.text = profile.email
            }
        }
        observeLiveData(viewModel.loyaltyState) { result ->
            val card = (result as? Result2.Success)?.data?.first
            binding.textViewLoyalty.text = card?.loyalty?.title
            binding.textViewCardNumber.isVisible = card?.card != null
            binding.textViewCardNumber.text = card?.card?.number?.let {
                getString(R.string.profile_screen_card_number, loyaltyCardNumberFormatter.format(it))
            }
        }
        observeLiveData(viewModel.loyaltyMediator) { result ->
            binding.swipeRefreshLayout.isRefreshing = result is Result2.Loading && result.isRefreshing
            if (result is Result2.Failure) showParsedErrorSnackbar(result.error)
        }
        observeLiveData(viewModel.screenState, UserProfileFragmentOnBindViewModel11(this))
        observeLiveData(viewModel.estimatesState) { estimatesAdapter.submitList(it) }
    }

    override fun showOrders(orders: List<Order>) {
        super.showOrders(orders)
        binding.textViewOrdersInProgress.isVisible = orders.isNotEmpty()
    }
}
