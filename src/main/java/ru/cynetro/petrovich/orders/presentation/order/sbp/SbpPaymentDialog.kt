/*
 * Bottom sheet that lists up to five SBP banks from its arguments. When one is tapped, it asks the
 * view model for a payment intent and opens the bank's app. initArguments passes the order guid to
 * the view model, initViews wires the adapter and the button, and observeViewModel reacts to the
 * result stream. The view model's updateRequested flag links the tap to onResume: once it is set,
 * coming back to the sheet reports UPDATE and closes it. The button reports ALL_BANKS instead, and
 * both results go out under the same request key.
 */
package ru.cynetro.petrovich.orders.presentation.order.sbp

import android.content.ActivityNotFoundException
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.ComponentActivity
import androidx.core.os.bundleOf
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.fragment.app.setFragmentResult
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import by.kirich1409.viewbindingdelegate.dialogViewBinding
import util.result.Result2
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseBottomSheetDialogFragment
import ru.cynetro.petrovich.commonui.extensions.showErrorSnackbarInDialog
import ru.cynetro.petrovich.orders.R
import ru.cynetro.petrovich.orders.databinding.DialogPaymentSbpBinding
import ru.cynetro.petrovich.orderscore.data.model.SbpBankMember

class SbpPaymentDialog :
    BaseBottomSheetDialogFragment(
        R.layout.dialog_payment_sbp
    ) {

    private val binding by dialogViewBinding(DialogPaymentSbpBinding::bind)

    companion object {
        private const val SBP_PAYMENT_DIALOG_ORDERS_GUID_KEY = "SBP_PAYMENT_DIALOG_ORDERS_GUID_KEY"
        private const val SBP_PAYMENT_DIALOG_BANKS_KEY = "SBP_PAYMENT_DIALOG_BANKS_KEY"

        const val SBP_PAYMENT_DIALOG_REQUEST_KEY = "SBP_PAYMENT_DIALOG_REQUEST_KEY"
        const val SBP_PAYMENT_DIALOG_RESULT_VALUE_KEY = "SBP_PAYMENT_DIALOG_RESULT_VALUE_KEY"

        // orderGuid throws on first read if it is absent, while a missing bank array only yields
        // an empty list.
        fun newInstance(orderGuid: String, banks: Array<SbpBankMember>) = SbpPaymentDialog().apply {
            arguments = bundleOf(SBP_PAYMENT_DIALOG_ORDERS_GUID_KEY to orderGuid, SBP_PAYMENT_DIALOG_BANKS_KEY to banks)
        }

        /** The dialog's result: all banks asked for, or the order to load again after the bank's app. */
        fun setResultListener(fragment: Fragment, action: (SbpResult) -> Unit) {
            // The listener is registered on the fragment's child manager, so a result arrives only
            // if the sheet was shown through that manager. A bundle without the string is ignored,
            // and an unknown name makes valueOf throw.
            fragment.childFragmentManager.setFragmentResultListener(SBP_PAYMENT_DIALOG_REQUEST_KEY, fragment) { _, bundle ->
                bundle.getString(SBP_PAYMENT_DIALOG_RESULT_VALUE_KEY)?.let { action(SbpResult.valueOf(it)) }
            }
        }
    }

    // Fragment's own store, activity's creation extras, factory from the base fragment
    private val viewModel: SbpPaymentViewModel by createViewModelLazy(
        SbpPaymentViewModel::class,
        { viewModelStore },
        { (requireActivity() as ComponentActivity).defaultViewModelCreationExtras },
        { viewModelFactory }
    )
    private val banks by lazy {
        arguments?.let { args ->
            val members = ArrayList<SbpBankMember>()
            if (args.containsKey(SBP_PAYMENT_DIALOG_BANKS_KEY)) {
                // API 33 and later use the typed getter. filterIsInstance drops any element that
                // is not an SbpBankMember.
                val parcelables: Array<out Parcelable> = if (Build.VERSION.SDK_INT >= 33) {
                    args.getParcelableArray(SBP_PAYMENT_DIALOG_BANKS_KEY, SbpBankMember::class.java)
                } else {
                    args.getParcelableArray(SBP_PAYMENT_DIALOG_BANKS_KEY)
                } ?: emptyArray()
                members.addAll(parcelables.filterIsInstance<SbpBankMember>())
            }
            members
        } ?: emptyList()
    }

    private val orderGuid by lazy {
        arguments?.getString(SBP_PAYMENT_DIALOG_ORDERS_GUID_KEY) ?: error("orderGuid mustn't be null")
    }

    /**
     * Must be assigned before initViews, which reads it to set the click listener.
     */
    lateinit var sbpBanksAdapter: SbpBanksAdapter

    override fun initArguments() {
        viewModel.orderGuid = orderGuid
    }

    override fun initViews(savedInstanceState: Bundle?) {
        (dialog as? BottomSheetDialog)?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
        // Set before the adapter is attached, because holders capture the listener when they are
        // created.
        sbpBanksAdapter.onBankClickListener = viewModel::openBankApp
        binding.recyclerView.adapter = sbpBanksAdapter
        // At most the first five banks are shown. For example, eight passed in give five rows, and
        // the button lets the caller handle all banks.
        sbpBanksAdapter.submitList(banks.take(5))
        binding.messageText.setText(R.string.activate_sbp_button_sub_title)
        binding.button.setText(R.string.activate_sbp_button_text)
        binding.button.setOnClickListener {
            parentFragmentManager.setFragmentResult(
                SBP_PAYMENT_DIALOG_REQUEST_KEY,
                bundleOf(SBP_PAYMENT_DIALOG_RESULT_VALUE_KEY to SbpResult.ALL_BANKS.name)
            )
            this.dismiss()
        }
    }

    override fun observeViewModel() {
        with(viewModel) {
            observeNavigationCommands()
            observeData(result) { sbpResult ->
                val isLoading = sbpResult is Result2.Partial
                binding.recyclerView.isInvisible = isLoading
                binding.button.isInvisible = isLoading
                binding.loader.isVisible = isLoading

                if (!isLoading) {
                    when (sbpResult) {
                        is Result2.Failure -> {
                            showErrorSnackbarInDialog(
                                sbpResult.trace.message
                            )
                        }
                        is Result2.Success -> {}
                        else -> {}
                    }
                }

                // Loading and failure stop here; of the remaining results, only Success launches
                // the intent.
                if (isLoading || sbpResult is Result2.Failure) return@observeData

                if (sbpResult is Result2.Success) {
                    try {
                        requireActivity().startActivity(sbpResult.data)
                    } catch (e: ActivityNotFoundException) {
                        showErrorSnackbarInDialog(getString(R.string.activate_no_bank_application))
                        // Clearing the flag keeps onResume from reporting UPDATE when no installed
                        // app handled the deep link.
                        viewModel.updateRequested = false
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The flag is set when the intent is built, so coming back from the bank app reports
        // UPDATE and closes the sheet; on the first resume it is still false.
        if (viewModel.updateRequested) {
            setFragmentResult(
                SBP_PAYMENT_DIALOG_REQUEST_KEY,
                bundleOf(SBP_PAYMENT_DIALOG_RESULT_VALUE_KEY to SbpResult.UPDATE.name)
            )
            this.dismiss()
        }
    }
}
