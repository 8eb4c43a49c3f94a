/*
 * Shows the loyalty coupons screen: a list built from the bonus balance and the active, available
 * and unavailable coupons, with flows to buy a coupon, choose how many to buy and switch on a
 * reminder. User actions go from the adapter callbacks to the view model. The view model's live
 * data results come back through the observers set in onBindViewModel, which drive the state
 * flipper, a lazily created progress dialog, snackbars and alert dialogs. Two fragment result
 * listeners feed results back into the view model: one carries the chosen coupon count, and the
 * other reloads the data under the injected verification result's key. Every successful load or
 * purchase rebuilds the whole adapter list in bindLoyaltyData, whose shape depends on the
 * isUserInLoyaltyProgram navigation argument.
 */
package ru.cynetro.petrovich.loyalty.presentation.coupons

import ui.dialog2.DialogClickListener
import android.os.Bundle

import androidx.core.content.ContextCompat
import androidx.core.graphics.Insets
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import javax.inject.Inject

import app.coupons.presentation.CouponsFragmentArgs
import app.coupons.presentation.CouponsViewModel
import by.kirich1409.viewbindingdelegate.viewBinding
import dialog.AlertDialogBuilder
import app.numeric.intOrDefault
import util.result.Result2 as Result
import verification.VerificationResult
import ru.cynetro.petrovich.commonmvvm.extensions.observeNavigationCommands

import ru.cynetro.petrovich.commonmvvm.presentation.base.appViewModels
import ru.cynetro.petrovich.commonmvvm.extensions.createLoadingDialog
import ru.cynetro.petrovich.commonmvvm.extensions.showParsedErrorSnackbar
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseFragment
import ru.cynetro.petrovich.commonui.extensions.applyInsetsPadding
import ru.cynetro.petrovich.commonui.extensions.hide
import ru.cynetro.petrovich.commonui.extensions.show
import ru.cynetro.petrovich.loyalty.R
import ru.cynetro.petrovich.loyalty.data.model.UbActiveCoupon
import ru.cynetro.petrovich.loyalty.data.model.UbLoyaltyData
import ru.cynetro.petrovich.loyalty.databinding.FragmentCouponsBinding
import ru.cynetro.petrovich.loyalty.presentation.coupons.adapter.CouponsDataAdapter
import ru.cynetro.petrovich.loyalty.presentation.coupons.adapter.CouponsDataListItem
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.FbAmAnalyticScreenName
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.loyalty.FbAmPromocodeGetClickEvent

class CouponsFragment : BaseFragment(R.layout.fragment_coupons) {

    /**
     * Its three click callbacks are assigned in onSetupLayout before it is attached to the
     * recycler view.
     */
    @Inject
    lateinit var couponsDataAdapter: CouponsDataAdapter

    /**
     * Supplies the request key under which the after-purchase reload listener is registered.
     */
    @Inject
    lateinit var verificationResult: VerificationResult

    private val binding: FragmentCouponsBinding by viewBinding(FragmentCouponsBinding::bind)

    private val viewModel: CouponsViewModel by appViewModels()

    private val navArgs: CouponsFragmentArgs by navArgs()

    /**
     * Created on first use by whichever observer first calls handleResult, then shared by the
     * loadingState and buyCouponNavigation observers.
     */
    private val progressDialog by lazy { createLoadingDialog() }

    override fun injectDependencies() {
        // Requests the first coupon load with the membership flag from the navigation arguments;
        // the same call serves as the state flipper's retry action.
        viewModel.getCouponsData(navArgs.isUserInLoyaltyProgram)
    }

    override fun getAnalyticsScreenName(): FbAmAnalyticScreenName {
        return FbAmAnalyticScreenName.PROMOCODES
    }

    override fun onBindViewModel() {
        observeNavigationCommands(viewModel)

        // Covers the initial and retry loads. The flipper reflects every result, but only Success
        // rebuilds the list, and `!!` throws if a Success carries null data.
        observeLiveData(viewModel.loyaltyData) { result: Result<UbLoyaltyData> ->
            binding.stateFlipper.setStateFromResult(result)

            when (result) {
                is Result.Partial -> {}
                is Result.Failure -> {}
                is Result.Success -> {
                    bindLoyaltyData(result.data!!)
                }
            }
        }

        // Purchase results use the same flipper as the initial load but treat failure differently.
        observeLiveData(viewModel.buyCouponResult) { result: Result<UbLoyaltyData> ->

            when (result) {
                is Result.Partial -> {
                    binding.stateFlipper.setStateFromResult(result)
                }
                is Result.Failure -> {
                    // The flipper is given a successful Unit result in place of the failure, so
                    // the error reaches the user only as a snackbar.
                    binding.stateFlipper.setStateFromResult(Result.success(Unit))
                    showParsedErrorSnackbar(result.trace)
                }
                is Result.Success -> {
                    // After a purchase, the list is rebuilt from the returned data and a thank-you
                    // dialog opens; its close button has an empty handler.
                    val loyaltyData = result.data!!
                    binding.stateFlipper.setStateFromResult(result)
                    bindLoyaltyData(loyaltyData)

                    AlertDialogBuilder(requireContext()).apply {
                        setTitle(R.string.thank_you)
                        setMessage(R.string.coupon_success)
                        setPositiveButton(R.string.popup_close) { _, _ -> }
                        show()
                    }
                }
            }
        }

        // Each reminder request opens a confirmation dialog whose positive button gets a
        // DialogClickListener holding this fragment and the coupon.
        observeLiveData(viewModel.remindCouponResult) { activeCoupon: UbActiveCoupon ->
            AlertDialogBuilder(requireContext()).apply {
                setTitle(R.string.coupon_reminder)
                setMessage(R.string.coupon_confirm)
                setPositiveButton(R.string.coupon_enable, DialogClickListener(1, this@CouponsFragment, activeCoupon))
                show()
            }
        }

        // Progress for coupon actions is shown through the shared progress dialog, and only
        // failures add a snackbar.
        observeLiveData(viewModel.loadingState) { result: Result<UbActiveCoupon> ->
            progressDialog.handleResult(result)

            when (result) {
                is Result.Partial -> {}
                is Result.Failure -> showParsedErrorSnackbar(result.trace)
                is Result.Success -> {}
            }
        }

        // On Success, the coupon id, selected count and name go back to onBuyCouponNavigation, so
        // the navigation step runs through live data instead of a direct call.
        observeLiveData(viewModel.buyCouponNavigation) { result ->
            progressDialog.handleResult(result)

            when (result) {
                is Result.Partial -> {}
                is Result.Failure -> showParsedErrorSnackbar(result.trace)
                is Result.Success -> {
                    val data = result.data!!
                    viewModel.onBuyCouponNavigation(data.couponId, data.selectedCouponCount, data.couponName)
                }
            }
        }
    }

    override fun onSetupLayout(savedInstanceState: Bundle?) {
        with(binding) {
            setupInsets()

            // Both the title and the toolbar colour switch on membership: blue_10 for members and
            // orange_10 otherwise.
            toolbar.setTitle(getString(if (navArgs.isUserInLoyaltyProgram) {
                R.string.toolbar_promocodes_loyalty_program
            } else {
                R.string.toolbar_promocodes_not_loyalty_program
            }))
            toolbar.setBackgroundColor(ContextCompat.getColor(requireContext(), if (navArgs.isUserInLoyaltyProgram) {
                R.color.blue_10
            } else {
                R.color.orange_10
            }))
            toolbar.setNavigationOnClickListener { findNavController().popBackStack() }

            // Opens the verification dialog destination; returning true marks the menu click as
            // handled.
            toolbar.menu.findItem(R.id.action_verification_menu).setOnMenuItemClickListener {
                findNavController().navigate(R.id.verificationDialog2)
                true
            }

            stateFlipper.setRetryMethod {
                viewModel.getCouponsData(navArgs.isUserInLoyaltyProgram)
            }

            couponsDataAdapter.onAboutCouponsClick = {
                viewModel.onAboutCouponsClick()
            }

            // A buy click passes the item's type id, name and canBuy flag to the view model, then
            // logs an analytics event with the coupon name.
            couponsDataAdapter.onBuyCouponClick = { item ->
                viewModel.onBuyCouponClick(item.typeId, item.name, item.canBuy)

                analyticsManager.trackEvent(FbAmPromocodeGetClickEvent(item.name))
            }

            couponsDataAdapter.onRemindCouponClick = {
                viewModel.onRemindCouponClick(it)
            }

            recyclerViewCouponsData.adapter = couponsDataAdapter
        }

        // Both listeners are registered on every layout setup, after the adapter callbacks are
        // set.
        initChooseCouponCountResultListener()
        initBuyCouponResultListener()
    }

    // The toolbar takes the top system bar inset; the rest of the layout gets the insets without the top one.
    private fun setupInsets() {
        with(binding) {
            root.applyInsetsPadding { _, insets, _ ->
                val systemBarsInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                toolbar.updatePadding(top = systemBarsInsets.top)
                WindowInsetsCompat.Builder()
                    .setInsets(
                        WindowInsetsCompat.Type.systemBars(),
                        Insets.of(systemBarsInsets.left, 0, systemBarsInsets.right, systemBarsInsets.bottom)
                    )
                    .build()
            }
        }
    }

    private fun initChooseCouponCountResultListener() {
        // Handles the count dialog's result. A missing coupon id drops the result, a missing count
        // reads as 0 through Bundle.getInt, and a null name is passed on as it is.
        setFragmentResultListener("choose_coupon_count_request_key") { _, bundle ->
            val selectedCouponId = bundle.getString("choose_coupon_count_coupon_id")
            val selectedCouponCount = bundle.getInt("choose_coupon_count_request_result")
            val couponName = bundle.getString("choose_coupon_count_coupon_name")
            if (selectedCouponId != null) {
                viewModel.onCouponCountToBuySelected(
                    selectedCouponId,
                    selectedCouponCount, couponName
                )
            }
        }
    }

    private fun initBuyCouponResultListener() {
        // Any result under the verification key triggers a reload through getCouponsDataAfterBuy;
        // the bundle is ignored.
        setFragmentResultListener(verificationResult.requestKey) { _, _ ->
            viewModel.getCouponsDataAfterBuy(navArgs.isUserInLoyaltyProgram)
        }
    }

    private fun bindLoyaltyData(
        item: UbLoyaltyData,
        ) = with(binding) {

        // When all three coupon lists are empty, only the empty text is shown, and the adapter
        // keeps whatever items it already held.
        if (item.coupons.active.isEmpty() && item.coupons.available.isEmpty() && item.coupons.unavailable.isEmpty()) {
            recyclerViewCouponsData.hide()
            textViewEmpty.show()
        } else {
            recyclerViewCouponsData.show()
            textViewEmpty.hide()

            couponsDataAdapter.setItems(mutableListOf<CouponsDataListItem>().apply {
                val isUserInLoyaltyProgram = navArgs.isUserInLoyaltyProgram

                // Members get a balance row first, with the balance passed through intOrDefault
                // with 0; non-members get a loading row only while the adapter's showLoadingItem
                // is set.
                if (isUserInLoyaltyProgram) {
                    val balance = item.balance
                    add(CouponsDataListItem.BonusBalanceItem(intOrDefault(0, balance)))
                } else if (couponsDataAdapter.showLoadingItem) {
                    add(CouponsDataListItem.LoadingItem)
                }

                // Headers are added only for members, so non-members see a flat run of coupon
                // rows.
                if (item.coupons.active.isNotEmpty()) {
                    if (isUserInLoyaltyProgram) {
                        add(
                            CouponsDataListItem.HeaderItem(
                                titleResId = R.string.active_coupons_subtitle,
                                showAction = true,
                                topMargin = R.dimen.def_normal_margin
                            )
                        )
                    }
                    for (coupon in item.coupons.active) {
                        add(CouponsDataListItem.ActiveCouponItem(coupon))
                    }
                }

                if (item.coupons.available.isNotEmpty() || item.coupons.unavailable.isNotEmpty()) {
                    if (isUserInLoyaltyProgram) {
                        // The spacing and action of the second header depend on whether an active
                        // section exists. For example, a member with 2 active, 1 available and 0
                        // unavailable coupons gets: balance, active header (action,
                        // def_normal_margin), 2 active rows, new header (no action,
                        // medium_margin), 1 available row.
                        val headerTopPaddingResId =
                            if (item.coupons.active.isNotEmpty()) R.dimen.medium_margin else R.dimen.def_normal_margin
                        add(
                            CouponsDataListItem.HeaderItem(
                                titleResId = R.string.new_coupons_subtitle,
                                showAction = item.coupons.active.isEmpty(),
                                topMargin = headerTopPaddingResId
                            )
                        )
                    }
                    for (coupon in item.coupons.available) {
                        add(CouponsDataListItem.AvailableCouponItem(coupon))
                    }
                    for (coupon in item.coupons.unavailable) {
                        // Unlike the other coupon rows, unavailable rows also receive the balance
                        // and the membership flag.
                        add(CouponsDataListItem.UnavailableCouponItem(coupon, item.balance, isUserInLoyaltyProgram))
                    }
                }
            })
        }
    }

    /**
     * A static entry point that forwards a confirmed reminder's coupon id to the fragment's
     * private view model.
     */
    companion object {
        /** The reminder dialog's confirmation: the coupon's reminder is switched on. */
        fun remindCouponConfirm(fragment: CouponsFragment, coupon: UbActiveCoupon) =
            fragment.viewModel.onRemindCouponConfirmClick(coupon.id)
    }
}
