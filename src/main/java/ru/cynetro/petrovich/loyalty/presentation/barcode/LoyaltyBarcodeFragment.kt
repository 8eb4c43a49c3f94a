/*
 * Shows a loyalty card's barcode bitmap and formatted card number, both taken from a view model
 * that gets the card number from navigation arguments. While the fragment is resumed it forces the
 * window to full brightness, and on pause it restores the value it saved. For CLUB cards a delete
 * button opens a confirmation dialog and then asks the view model to delete the card. When
 * deletion succeeds, the fragment posts an empty fragment result under a fixed key and navigates
 * back, which runs the action of any caller registered through listenForDeleteResult.
 */
package ru.cynetro.petrovich.loyalty.presentation.barcode

import android.os.Bundle
import android.view.WindowManager
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.navArgs
import by.kirich1409.viewbindingdelegate.viewBinding
import dialog.AlertDialogBuilder
import app.loyalty2.CodeFormatter
import loyalty.barcode.LoyaltyBarcodeFragmentArgs
import loyalty.barcode.LoyaltyBarcodeViewModel as ClubLoyaltyBarcodeViewModel
import ru.cynetro.petrovich.commonmvvm.extensions.observeNavigationCommands
import ru.cynetro.petrovich.commonmvvm.presentation.base.appViewModels
import ru.cynetro.petrovich.loyalty.data.model.LoyaltyBarcodeType
import javax.inject.Inject
import util.result.Result2 as Result
import ru.cynetro.petrovich.commonmvvm.extensions.showParsedErrorSnackbar
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseFragment
import ru.cynetro.petrovich.commonui.extensions.fitVerticalInsetsWithPadding
import ru.cynetro.petrovich.commonui.extensions.hide
import ru.cynetro.petrovich.commonui.extensions.show
import ru.cynetro.petrovich.loyalty.R
import ru.cynetro.petrovich.loyalty.databinding.FragmentLoyaltyBarcodeBinding
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.FbAmAnalyticScreenName

internal class LoyaltyBarcodeFragment : BaseFragment(R.layout.fragment_loyalty_barcode) {

    val binding by viewBinding(FragmentLoyaltyBarcodeBinding::bind)

    private val viewModel: ClubLoyaltyBarcodeViewModel by appViewModels()
    private val args: LoyaltyBarcodeFragmentArgs by navArgs()

    @Inject
    lateinit var loyaltyCardNumberFormatter: CodeFormatter

    override fun getAnalyticsScreenName() = FbAmAnalyticScreenName.BARCODE

    private var savedScreenBrightness: Float? = null

    override fun injectDependencies() {
        // The view model is keyed to the card number passed through the navigation arguments
        // before any of its LiveData is observed in bindViewModel.
        viewModel.init(args.cardNumber)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        binding.root.fitVerticalInsetsWithPadding()

        binding.toolbar.setNavigationOnClickListener { viewModel.navigateBack() }

        // Only CLUB cards can be deleted here; for UB cards the delete button stays hidden.
        when (args.loyaltyBarcodeType) {
            LoyaltyBarcodeType.CLUB -> {
                binding.toolbar.setTitle(R.string.my_barcode_title)
                binding.statefulButtonDelete.apply {
                    show()
                    setOnClickListener { showDeleteConfirmation() }
                }
            }
            LoyaltyBarcodeType.UB -> {
                binding.toolbar.setTitle(R.string.ub_barcode_toolbar_title)
                binding.statefulButtonDelete.hide()
            }
        }
    }

    override fun bindViewModel() {
        observeNavigationCommands(viewModel)
        observeLiveData(viewModel.barcodeData) { barcodeData ->
            binding.iconImage.setImageBitmap(barcodeData.barcode)
            // The card number is formatted with the injected formatter and then placed into the
            // message string resource.
            binding.messageText.text = getString(R.string.barcode_number_message, loyaltyCardNumberFormatter.format(barcodeData.cardNumber))
        }
        observeLiveData(viewModel.deleteEvent) { dataResult ->
            binding.statefulButtonDelete.applyResult(dataResult)
            when (dataResult) {
                is Result.Success -> {
                    // The bundle is empty because listeners only need to know that the key fired.
                    setFragmentResult(CLUB_LOYALTY_BARCODE_REQUEST_CODE, bundleOf())
                    viewModel.navigateBack()
                }
                is Result.Error -> showParsedErrorSnackbar(dataResult.error)
                else -> Unit
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Restore initial brightness value on pause
        val saved = savedScreenBrightness
        // A null value means nothing was backed up, for example because there was no window at
        // resume. Clearing it afterwards lets the next onResume capture a fresh value.
        if (saved != null) {
            activity?.window?.let {
                val lp = it.attributes
                lp.screenBrightness = saved
                it.attributes = lp
            }
            savedScreenBrightness = null
        }
    }

    override fun onResume() {
        super.onResume()

        // Backup initial brightness and make barcode fully visible
        activity?.window?.let {
            val lp = it.attributes
            // This guard keeps the first saved value if onResume runs again before onPause.
            // Without it, the full-brightness override could be saved as the original and restored
            // later.
            if (savedScreenBrightness == null) {
                savedScreenBrightness = lp.screenBrightness
            }
            // The default screenBrightness is BRIGHTNESS_OVERRIDE_NONE, which follows the system
            // setting, so restoring that value hands control back to the user's setting.
            lp.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL
            it.attributes = lp
        }
    }

    private fun showDeleteConfirmation() {
        // The card is deleted only from the positive button; cancel just dismisses the dialog.
        AlertDialogBuilder(requireContext())
            .setMessage(R.string.delete_club_loyalty_card_confirmation_message)
            .setNegativeButton(R.string.cancel) { dialog, _ -> dialog.dismiss() }
            .setPositiveButton(R.string.delete) { _, _ -> viewModel.deleteCard() }
            .create()
            .show()
    }

    companion object {
        const val CLUB_LOYALTY_BARCODE_REQUEST_CODE = "club_loyalty_barcode_request_code"

        /**
         * The listener is registered on the given fragment under the same key that
         * setFragmentResult uses after a successful delete, so the action runs once per posted
         * result.
         */
        fun listenForDeleteResult(fragment: Fragment, action: () -> Unit) {
            fragment.setFragmentResultListener(CLUB_LOYALTY_BARCODE_REQUEST_CODE) { _, _ -> action() }
        }
    }
}
