/*
 * Shows a searchable list of SBP bank members and opens the chosen bank's app to pay for an order.
 * injectDependencies copies the navigation arguments into two shared view models: the bank list
 * goes to SbpAllBanksViewModel and the order GUID goes to SbpPaymentViewModel. Typing in search
 * writes a filtered copy of the seeded list into mutableBanks, and the observed banks list is sent
 * to the adapter. A bank click asks the payment view model for an Intent, and that Intent is
 * started once it arrives. Leaving the screen posts a fragment result holding an SbpResult name or
 * null, which callers receive through the companion's setFragmentResultListener.
 */
package ru.cynetro.petrovich.orders.presentation.order.sbp.all

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import androidx.core.graphics.Insets
import androidx.core.os.bundleOf
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.navArgs
import by.kirich1409.viewbindingdelegate.viewBinding
import javax.inject.Inject
import ru.cynetro.petrovich.commonmvvm.presentation.base.appViewModels
import ru.cynetro.petrovich.commonmvvm.extensions.showParsedErrorSnackbar
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseFragment
import ru.cynetro.petrovich.commonui.extensions.applyInsetsPadding
import ru.cynetro.petrovich.commonui.extensions.onTextChanged
import ru.cynetro.petrovich.orders.R
import ru.cynetro.petrovich.orders.databinding.FragmentPaymentSbpAllBanksBinding
import ru.cynetro.petrovich.orderscore.data.model.SbpBankMember
import ru.cynetro.petrovich.orders.presentation.order.sbp.SbpBanksAdapter
import ru.cynetro.petrovich.orders.presentation.order.sbp.SbpPaymentViewModel
import ru.cynetro.petrovich.orders.presentation.order.sbp.SbpResult
import sbp.SbpAllBanksFragmentArgs
import sbp.SbpAllBanksViewModel
import util.result.Result2 as LoadableResult

class SbpAllBanksFragment : BaseFragment(R.layout.fragment_payment_sbp_all_banks) {

    private val allBanksViewModel: SbpAllBanksViewModel by appViewModels()

    private val paymentViewModel: SbpPaymentViewModel by appViewModels()

    private val binding by viewBinding(FragmentPaymentSbpAllBanksBinding::bind)

    private val navArgs: SbpAllBanksFragmentArgs by navArgs()

    @Inject
    lateinit var sbpBanksAdapter: SbpBanksAdapter

    override fun injectDependencies() {
        allBanksViewModel.apply {
            // selectedBanks holds the full, unfiltered list, so each search filters from the
            // original list and not from the previous result.
            selectedBanks = navArgs.banks
            // Shows every bank before any query is typed.
            mutableBanks.value = navArgs.banks.toList()
        }
        paymentViewModel.apply {
            // This is set here, before any bank click can reach openBankApp.
            orderGuid = navArgs.orderGuid
        }
    }

    fun useDefaultInsets(): Boolean = false

    override fun bindViewModel() {
        with(allBanksViewModel) { observeNavigationCommands() }
        observeLiveData(allBanksViewModel.banks, ::bindSearchResult)
        // Partial shows the loader, Success carries the Intent to launch, and Failure restores the
        // list and shows a parsed error. Any other state is ignored.
        observeLiveData(paymentViewModel.result) { loadableResult ->
            when (loadableResult) {
                is LoadableResult.Partial -> binding.stateFlipper.showLoading()

                is LoadableResult.Success -> {
                    // The Success payload is cast to an Intent. A payload of any other type throws
                    // here.
                    val intent = loadableResult.data as Intent
                    try {
                        requireActivity().startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                        binding.stateFlipper.showContent()
                        showErrorSnackbar(getString(R.string.sbp_app_opening_error))
                        // Clearing the flag stops onResume from reporting UPDATE when no bank app
                        // was opened.
                        paymentViewModel.updateRequested = false
                    }
                }

                is LoadableResult.Failure -> {
                    binding.stateFlipper.showContent()
                    showParsedErrorSnackbar(loadableResult.trace)
                }

                else -> Unit
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // When the flag is still set on return, for example after the bank app was opened, the
        // screen reports UPDATE and closes itself.
        if (paymentViewModel.updateRequested) {
            setFragmentResult(SbpResult.UPDATE)
        }
    }

    override fun initViews(savedInstanceState: Bundle?) {
        setupInsets()
        setBackPressCallback {
            // Back press and toolbar navigation both post a null result, so the companion listener
            // never calls its action for them.
            setFragmentResult(null)
        }
        binding.toolbar.setNavigationOnClickListener {
            setFragmentResult(null)
        }
        // Clicks that deliver a null bank are ignored.
        sbpBanksAdapter.onBankClickListener = {
            if (it != null) {
                paymentViewModel.openBankApp(it)
            }
        }
        binding.itemList.apply {
            // With no item animator, the list is replaced on each keystroke without change
            // animations.
            itemAnimator = null
            adapter = sbpBanksAdapter
        }
        binding.textInputEditTextSearch.onTextChanged {
            val query = it?.toString()
            // A null or blank query restores the full list. Otherwise the match is a
            // case-insensitive substring of bankName, so the query "bank" keeps a member named
            // "Some Bank".
            if (query.isNullOrBlank()) {
                allBanksViewModel.mutableBanks.value = allBanksViewModel.selectedBanks.toList()
            } else {
                allBanksViewModel.mutableBanks.value =
                    allBanksViewModel.selectedBanks.filter { bank ->
                        bank.bankName.contains(query, ignoreCase = true)
                    }
            }
        }
    }

    // Top padding follows the system bars, bottom padding follows the keyboard;
    // children only receive the horizontal system bar insets.
    private fun setupInsets() {
        binding.root.applyInsetsPadding { _, insets, _ ->
            val systemBarsInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            val imeInsets = insets.getInsets(WindowInsetsCompat.Type.ime())
            binding.root.updatePadding(top = systemBarsInsets.top, bottom = imeInsets.bottom)
            // The insets returned to children keep only the left and right system bar values, for
            // both the system bar and IME types. This stops children from padding for the keyboard
            // a second time.
            WindowInsetsCompat.Builder()
                .setInsets(
                    WindowInsetsCompat.Type.systemBars(),
                    Insets.of(systemBarsInsets.left, 0, systemBarsInsets.right, 0),
                )
                .setInsets(
                    WindowInsetsCompat.Type.ime(),
                    Insets.of(systemBarsInsets.left, 0, systemBarsInsets.right, 0),
                )
                .build()
        }
    }

    private fun bindSearchResult(list: List<SbpBankMember>) {
        // emptyView is updated in the commit callback, after the adapter has applied the new list.
        sbpBanksAdapter.submitList(list) {
            binding.emptyView.isVisible = list.isEmpty()
        }
        // This runs at once and also replaces any loader shown for a Partial result.
        binding.stateFlipper.showContent()
    }

    private fun setFragmentResult(result: SbpResult?) {
        // The result is stored as the enum's name string, or as null when no result is given.
        setFragmentResult(
            SBP_ALL_BANKS_REQUEST_KEY,
            bundleOf(
                SBP_PAYMENT_DIALOG_RESULT_VALUE_KEY to result?.name,
            ),
        )
        // Navigation back happens after the result is posted, so the listener gets the bundle when
        // this screen closes.
        allBanksViewModel.navigateBack(null, null)
    }

    companion object {

        /**
         * The same key is used by setFragmentResult and by the companion listener. Both must match
         * for the result to be delivered.
         */
        private const val SBP_ALL_BANKS_REQUEST_KEY = "SBP_ALL_BANKS_REQUEST_KEY"

        private const val SBP_PAYMENT_DIALOG_RESULT_VALUE_KEY = "SBP_PAYMENT_DIALOG_RESULT_VALUE_KEY"

        /**
         * The caller registers this on its own fragment. A missing value skips the action, and a
         * name that is not an SbpResult makes valueOf throw.
         */
        fun setFragmentResultListener(fragment: Fragment, action: (SbpResult) -> Unit) {
            fragment.setFragmentResultListener(
                SBP_ALL_BANKS_REQUEST_KEY,
            ) { _, bundle ->
                bundle.getString(SBP_PAYMENT_DIALOG_RESULT_VALUE_KEY)?.let {
                    action(SbpResult.valueOf(it))
                }
            }
        }
    }
}
