/*
 * Drives the signed-in profile tab on top of ProfileBaseFragment. It points the base's abstract
 * views at this layout's binding, wires taps to view-model calls or to callback classes handed
 * this fragment, and renders the view model's LiveData streams. `onSetupLayout` runs the base's
 * setup first, starts the profile load, then wires refresh, the toolbar, the navigation rows, the
 * fragment-result listeners and the loyalty block. `onBindViewModel`, after the base's version,
 * observes the profile, loyalty, loading, PIN, estimates and screen states. Results from the
 * screens it opens come back under string keys and go to listener classes.
 */
package ru.cynetro.petrovich.profile.presentation.profiletab.user

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.isVisible
import androidx.fragment.app.createViewModelLazy
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.ActionOnlyNavDirections
import androidx.viewpager2.widget.ViewPager2
import app.format.NumberFormatter
import app.format.PhoneFormatter
import app.format.PhoneParser
import app.loyalty.binding.LoyaltyCardActionListener
import app.loyalty.binding.LoyaltyCardClickListener
import app.loyalty2.CodeFormatter
import binding.ProfileStateBinding
import app.ui.extensions.setOnRefreshAction
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.card.MaterialCardView
import dialog.AlertDialogBuilder
import ru.cynetro.petrovich.commonmvvm.extensions.showParsedErrorSnackbar
import ru.cynetro.petrovich.commonmvvm.presentation.base.NavigationCommand
import ru.cynetro.petrovich.commonui.extensions.setClickListener
import ru.cynetro.petrovich.loyalty.data.model.LoyaltyType
import ru.cynetro.petrovich.loyalty.presentation.barcode.LoyaltyBarcodeFragment
import ru.cynetro.petrovich.orderscore.data.model.Order
import ru.cynetro.petrovich.profile.R
import ru.cynetro.petrovich.profile.databinding.FragmentUserProfileBinding
import ru.cynetro.petrovich.profile.presentation.estimates.EstimatesChangedType
import ru.cynetro.petrovich.profile.presentation.profiletab.base.ProfileBaseFragment
import ui.dialog.LoadingDialog
import util.result.Result2

/**
 * The profile tab of a signed-in user: the profile's name, phone and email, the loyalty card, the
 * last estimates and, from the base, the city, the orders in progress and the support rows. The
 * toolbar's menu opens the profile's editing.
 */
class UserProfileFragment : ProfileBaseFragment(R.layout.fragment_user_profile) {

    /**
     * The delegate binds the fragment's view on first read, so `binding` is usable only while that
     * view exists.
     */
    val binding by viewBinding(FragmentUserProfileBinding::bind)

    /** The loyalty card block's own state view (layout profile_state, included in the screen's). */
    private val stateBinding get() = ProfileStateBinding.bind(binding.root.findViewById(R.id.stateView))

    /** Lives in this fragment's store, with the host activity's creation extras, as the guest's. */
    override val viewModel: UserProfileViewModel by createViewModelLazy(
        UserProfileViewModel::class,
        AppViewModelsStore(this),
        AppViewModelsCreationExtras(this),
        AppViewModelsFactory(this)
    )

    /**
     * Must be assigned before `setupBottomSheetChild` or the estimates observer runs. Reading a
     * lateinit before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var estimatesAdapter: EstimatesSimpleAdapter
    lateinit var decimalFormatter: NumberFormatter
    /**
     * Read by the loyalty observer to format the card number, so it must be assigned before the
     * first loyalty state arrives.
     */
    lateinit var loyaltyCardNumberFormatter: CodeFormatter
    /**
     * `lazy` defers `requireContext` to the first use, which must happen while the fragment is
     * attached. Later uses share that one dialog.
     */
    private val loadingDialog by lazy { LoadingDialog(requireContext()) }

    /**
     * The overrides point the base at this layout: `phoneButton` is `textViewCall`, `callButton`
     * is `textViewCallRequest` and `bottomSheet` is `textViewOrders`. Each is a getter through
     * `binding`, so it is valid only while the view exists.
     */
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
        // The first load passes `isRefreshing = false`. A pull instead passes `force = true` and
        // also calls `getOrders`, so from this screen only a pull reloads the orders.
        viewModel.loadProfile(isRefreshing = false)
        binding.swipeRefreshLayout.setOnRefreshAction {
            viewModel.loadProfile(force = true)
            viewModel.getOrders()
        }
        // The listener ignores which item was tapped, so any menu item opens the profile's
        // editing. Returning true marks the tap as handled.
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
        // Setting a listener for a key replaces any earlier one for that key, so repeated setup on
        // a new view still leaves one listener per key. The keys must match the ones the estimates
        // screens send their results under.
        setFragmentResultListener("ESTIMATES_CHANGED_REQUEST_KEY", UserProfileFragmentInitEstimatesChangedResultListener1(this))
        setFragmentResultListener("ESTIMATE_CHANGED_REQUEST_KEY", UserProfileFragmentInitEstimateChangedResultListener1(this))
        // `let` keeps one binding for both uses, since each read of `stateBinding` binds again.
        // The retry receives both that binding and this fragment.
        stateBinding.let { it.stateView.setRetryMethod(UserProfileFragmentOnSetupLayout2(it, this)) }
        setupLoyaltyCard()
    }

    /** The loyalty card block's taps, each in the card's state that offers it, and the results of the screens they open. */
    private fun setupLoyaltyCard() {
        // The card's view takes the number's, the choice's, the number's change and the wallet's taps
        // through its click listeners (app.loyalty.binding) and hands them to its callbacks.
        val card = binding.userProfileLoyaltyCardView
        // These callbacks are properties of the card view, so they refer to this fragment for as
        // long as the card view lives.
        card.loyaltyBarcodeClickedCallback = SetupLoyaltyCard7(this)
        card.bothAvailableShowMoreCallback = UserProfileFragmentSetupLoyaltyCard42(this)
        card.clubEditCardNumberCallback = UserProfileFragmentSetupLoyaltyCard52(this)
        card.addToGoogleWalletClickedCallback = SetupLoyaltyCard9(this)
        // The number row's handler is chosen per tap. A CLUB card goes through
        // LoyaltyCardActionListener; any other type, or no card at all (type null), goes through
        // LoyaltyCardClickListener. Each is given the card view and its own fixed int.
        binding.textViewCardNumber.setClickListener {
            // Read at tap time, not at wiring time, so a card loaded after setup still decides the
            // branch.
            val isClub = viewModel.currentLoyaltyCard()?.loyalty?.type == LoyaltyType.CLUB
            (if (isClub) LoyaltyCardActionListener(card, 0) else LoyaltyCardClickListener(card, 3)).onClick(it)
        }
        binding.textViewAddCard.setClickListener { UserProfileFragmentSetupLoyaltyCard1(this).invoke() }
        binding.textViewEditCardNumber.setClickListener(LoyaltyCardClickListener(card, 2)::onClick)
        binding.textViewEnterPincode.setClickListener { UserProfileFragmentSetupLoyaltyCard10(this).invoke() }
        binding.textViewChooseLoyalty.setClickListener(LoyaltyCardClickListener(card, 0)::onClick)
        binding.textViewChangeLoyalty.setClickListener {
            // `orEmpty` turns a missing card, loyalty or list into an empty list. With `available
            // = [CLUB]` the first callback runs; with `available = null` or a list without CLUB,
            // the confirmation dialog opens.
            if (viewModel.currentLoyaltyCard()?.loyalty?.available.orEmpty().contains(LoyaltyType.CLUB)) {
                UserProfileFragmentSetupLoyaltyCard4(this).invoke()
            } else {
                // The dialog's show-more button gets a new instance of the same callback class
                // that the card's `bothAvailableShowMoreCallback` uses.
                showMessageForChangeLoyalty(requireContext(), UserProfileFragmentSetupLoyaltyCard51(this), UserProfileFragmentSetupLoyaltyCard42(this))
            }
        }
        binding.textViewExistingCard.setClickListener { UserProfileFragmentSetupLoyaltyCard11(this).invoke() }
        binding.textViewAddToWallet.setClickListener(LoyaltyCardClickListener(card, 1)::onClick)
        // Fires on every change of checked state, including one made from code, and picks one of
        // two callback classes by the new state.
        binding.switchCoupons.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) UserProfileFragmentSetupLoyaltyCard3(this).invoke() else UserProfileFragmentSetupLoyaltyCard2(this).invoke()
        }
        val addCardListener = UserProfileFragmentInitAddLoyaltyCardResultListener1(this)
        // This listener drops the key and bundle and calls `addCardListener`, built once above, so
        // every result reuses that one instance.
        setFragmentResultListener("add_club_card_request_code") { _, _ -> addCardListener() }
        // The barcode key is the constant LoyaltyBarcodeFragment exposes. The choose-loyalty and
        // PIN keys are string literals that must equal the ones their screens send results under.
        setFragmentResultListener("CHOOSE_LOYALTY_REQUEST_KEY", UserProfileFragmentInitChooseLoyaltyResultListener1(this))
        setFragmentResultListener(LoyaltyBarcodeFragment.CLUB_LOYALTY_BARCODE_REQUEST_CODE, UserProfileFragmentInitClubLoyaltyBarcodeResultListener1(this))
        setFragmentResultListener("enter_pin_request_code", UserProfileFragmentInitEnterPincodeResultListener1(this))
    }

    /** The PIN sent (from the block or the retry): its sheet opens; a failure offers to send it again. */
    private fun onPincodeSent(result: Result2<Unit>) {
        // The loading dialog receives every result first, Loading included. Only Success and
        // Failure go on to navigate or to ask again.
        loadingDialog.handleResult(result)
        // The PIN sheet's destination comes from the view model's `outDestinations`, so this
        // fragment does not name the target screen.
        if (result is Result2.Success) viewModel.navigate(viewModel.outDestinations.enterPincodeScreen())
        if (result is Result2.Failure) {
            // The failure's message becomes the dialog text. The positive button sends the PIN
            // again through a new callback instance; the negative button has no listener and only
            // closes the dialog.
            AlertDialogBuilder(requireContext()).setMessage(result.error.message)
                .setPositiveButton(R.string.profile_loyalty_send_pincode_again) { _, _ -> UserProfileFragmentOnBindViewModel61(this).invoke() }
                .setNegativeButton(R.string.profile_change_loyalty_cancel, null)
                .show()
        }
    }

    override fun setupBottomSheetChild() {
        // The click handler is a callback class handed the view model, not the fragment, and is
        // set before the adapter is attached to the list.
        estimatesAdapter.onItemClick = UserProfileFragmentSetupBottomSheetChild2(viewModel)
        binding.recyclerViewEstimates.adapter = estimatesAdapter
        // The estimates header opens the full list through `userOutDestinations`, which is
        // separate from the `outDestinations` the PIN flow uses.
        binding.textViewEstimates.setClickListener {
            viewModel.navigate(viewModel.userOutDestinations.openEstimates())
        }
    }

    override fun onBindViewModel() {
        // The base's observers are registered first, then this screen's.
        super.onBindViewModel()
        // Only Success updates the texts; Loading and Failure leave the previous name, phone and
        // email shown. A Success with null data returns early and leaves them as well.
        observeLiveData(viewModel.profileState) { result ->
            if (result is Result2.Success) {
                val profile = result.data ?: return@observeLiveData
                // Null names are dropped before joining. firstName "A" with lastName null gives
                // "A"; both null give empty text.
                binding.textViewName.text = listOfNotNull(profile.firstName, profile.lastName).joinToString(" ")
                // A null or blank phone sets the text to null. Otherwise the raw string is parsed
                // and then formatted, with a new PhoneParser for each step.
                binding.textViewPhone.text = profile.phone?.takeIf { it.isNotBlank() }
                    ?.let { PhoneFormatter(PhoneParser()).format(PhoneParser().parse(it)) }
                binding.textViewEmail.text = profile.email
            }
        }
        // Every loyalty result, Loading and Failure too, goes to the state view together with the
        // refresh layout, before the rows are updated.
        observeLiveData(viewModel.loyaltyState) { result ->
            stateBinding.stateView.setStateFromResult(result, binding.swipeRefreshLayout)
            // Any non-success result yields a null card. The title is then cleared and every row
            // below is hidden, since each visibility test fails on null.
            val card = (result as? Result2.Success)?.data?.first
            // Only a second value of exactly true shows the wallet row; null or false hides it.
            val isWalletAvailable = (result as? Result2.Success)?.data?.second == true
            binding.textViewLoyalty.text = card?.loyalty?.title
            binding.textViewCardNumber.isVisible = card?.card != null
            binding.textViewCardNumber.text = card?.card?.number?.let {
                getString(R.string.profile_screen_card_number, loyaltyCardNumberFormatter.format(it))
            }
            val type = card?.loyalty?.type
            // A card that another holds is first taken into the profile, then confirmed by its PIN.
            binding.textViewExistingCard.isVisible = card?.card?.isAllowApprove == true
            // Must follow the existing-card line, since it reads that row's new visibility. With
            // `isRealOwner = false` and `isAllowApprove = true`, only the existing-card row shows.
            // With `isAllowApprove` false or null, the PIN row shows. An `isRealOwner` of null
            // hides the PIN row.
            binding.textViewEnterPincode.isVisible = card?.card?.isRealOwner == false && !binding.textViewExistingCard.isVisible
            binding.textViewAddToWallet.isVisible = isWalletAvailable && card?.card != null
            binding.switchCoupons.isVisible = card?.ub != null
            // Example: CLUB with no card shows the add row, CLUB with a card hides it, and
            // ADD_TO_PROFILE shows it whether or not a card exists.
            binding.textViewAddCard.isVisible = type == LoyaltyType.ADD_TO_PROFILE || (type == LoyaltyType.CLUB && card?.card == null)
            binding.textViewEditCardNumber.isVisible = type == LoyaltyType.CLUB && card?.card?.isAllowChange == true
            binding.textViewChooseLoyalty.isVisible = type == LoyaltyType.NEED_CHOOSE
            // With no card the type is null, which differs from NEED_CHOOSE, but the empty list
            // still hides the change row.
            binding.textViewChangeLoyalty.isVisible = type != LoyaltyType.NEED_CHOOSE && card?.loyalty?.available.orEmpty().isNotEmpty()
        }
        // Only a Loading result marked `isRefreshing` turns the spinner on; every other result,
        // Success included, turns it off.
        observeLiveData(viewModel.loyaltyMediator) { result ->
            binding.swipeRefreshLayout.isRefreshing = result is Result2.Loading && result.isRefreshing
            // A failure shows a parsed snackbar whose action is a callback class handed this
            // fragment.
            if (result is Result2.Failure) showParsedErrorSnackbar(result.error, action = UserProfileFragmentOnBindViewModel51(this))
        }
        observeLiveData(viewModel.screenState, UserProfileFragmentOnBindViewModel11(this))
        // The add-card and conflict states each get a new instance of one observer class, given
        // the loading dialog and the fragment, so both states are rendered by the same code.
        observeLiveData(viewModel.addCardState, UserProfileFragmentOnBindViewModel10(loadingDialog, this))
        observeLiveData(viewModel.conflictState, UserProfileFragmentOnBindViewModel10(loadingDialog, this))
        // Both PIN streams feed `onPincodeSent`, which branches on the result's type rather than
        // on the stream it came from.
        observeLiveData(viewModel.pincodeErrorState, ::onPincodeSent)
        observeLiveData(viewModel.pincodeSuccessState, ::onPincodeSent)
        // Each estimates value replaces the adapter's list as a whole.
        observeLiveData(viewModel.estimatesState) { estimatesAdapter.submitList(it) }
    }

    override fun showOrders(orders: List<Order>) {
        // Runs after the base has shown the orders. The header row shows only while there is at
        // least one order, and an empty list hides it.
        super.showOrders(orders)
        binding.textViewOrdersInProgress.isVisible = orders.isNotEmpty()
    }
}

/** Asks whether the user moves to the other loyalty programme: the switch, or the programmes' details. */
internal fun showMessageForChangeLoyalty(context: Context, switchClickedCallback: () -> Unit, showMoreClickedCallback: () -> Unit) {
    // No negative button is set, so the dialog offers only the switch and the show-more choices,
    // each running its callback on tap. Being internal, the function can be called from elsewhere
    // in this module.
    AlertDialogBuilder(context)
        .setTitle(R.string.profile_change_loyalty_title)
        .setMessage(R.string.profile_change_loyalty_message)
        .setPositiveButton(R.string.profile_change_loyalty_switch) { _, _ -> switchClickedCallback() }
        .setNeutralButton(R.string.profile_change_loyalty_show_more) { _, _ -> showMoreClickedCallback() }
        .show()
}
